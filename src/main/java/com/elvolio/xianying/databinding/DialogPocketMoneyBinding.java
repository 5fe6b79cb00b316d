/*
 * Gives typed access to the views of the dialog_pocket_money layout: a LinearLayout root holding
 * two TextView buttons, a RecyclerView and three more TextViews. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by ID in a fixed order and creates
 * an instance only when all six are found; otherwise it throws an exception that names the first
 * missing ID. Callers show getRoot and reach the children through the public final fields, which
 * are set once in the constructor and never change.
 */
package com.elvolio.xianying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvolio.aiquba.R;

public final class DialogPocketMoneyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExpireTips;

  @NonNull
  public final TextView tvWithdrawCount;

  /**
   * Private, so bind is the only place instances are made, and that is why every field can be
   * marked non-null.
   */
  private DialogPocketMoneyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnWithdraw, @NonNull RecyclerView recyclerView, @NonNull TextView tvAmount,
      @NonNull TextView tvExpireTips, @NonNull TextView tvWithdrawCount) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnWithdraw = btnWithdraw;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvExpireTips = tvExpireTips;
    this.tvWithdrawCount = tvWithdrawCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPocketMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPocketMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent then
    // only supplies layout params, the root is added below, and bind receives the layout's own
    // root instead of parent. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pocket_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPocketMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code. id is
    // assigned before every lookup, so after a break it still holds the ID that was not found.
    // Example: if btn_close is present but btn_withdraw is absent, the second break leaves id
    // equal to R.id.btn_withdraw, and the remaining four are never searched.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_expire_tips;
      TextView tvExpireTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTips == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_count;
      TextView tvWithdrawCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DialogPocketMoneyBinding((LinearLayout) rootView, btnClose, btnWithdraw,
          recyclerView, tvAmount, tvExpireTips, tvWithdrawCount);
    }
    // getResourceName turns the int ID into its full resource name for the message. This local and
    // the label can both be called missingId because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
