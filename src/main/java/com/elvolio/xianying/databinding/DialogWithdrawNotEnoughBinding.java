/*
 * Binds the dialog_withdraw_not_enough layout, a LinearLayout root with four TextViews found by
 * the IDs amount, close, nickname and shortfall. bind runs the four lookups in that order and
 * returns a binding only if none of them is null. Otherwise it throws, naming the first missing
 * ID.
 */
package com.elvolio.xianying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvolio.aiquba.R;

public final class DialogWithdrawNotEnoughBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView shortfall;

  /**
   * All four children are TextViews, so the argument order in bind is the only thing tying each
   * field to its view.
   */
  private DialogWithdrawNotEnoughBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView close, @NonNull TextView nickname, @NonNull TextView shortfall) {
    this.rootView = rootView;
    this.amount = amount;
    this.close = close;
    this.nickname = nickname;
    this.shortfall = shortfall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_withdraw_not_enough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawNotEnoughBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so breaking out of the block reports the
    // right view.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.shortfall;
      TextView shortfall = ViewBindings.findChildViewById(rootView, id);
      if (shortfall == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogWithdrawNotEnoughBinding((LinearLayout) rootView, amount, close, nickname,
          shortfall);
    }
    // Example: a tree lacking nickname fails on the third lookup, so the message names nickname
    // and shortfall is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
