/*
 * Binds the dialog_task_tip layout: a LinearLayout root holding seven TextViews and a nested
 * LinearLayout named lottery. bind looks up all eight children by ID in a fixed order. It returns
 * an instance only when every lookup succeeds, and otherwise throws, naming the first missing ID.
 * The IDs close and title are also looked up by other bindings, but each bind searches only the
 * tree it is given, so sharing an ID does not mix views between layouts.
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

public final class DialogTaskTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView award;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView invite;

  @NonNull
  public final LinearLayout lottery;

  @NonNull
  public final TextView lotteryText;

  @NonNull
  public final TextView primary;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments must follow the order used in bind. Most are TextViews, so a swap would compile and
   * silently bind the wrong view.
   */
  private DialogTaskTipBinding(@NonNull LinearLayout rootView, @NonNull TextView award,
      @NonNull TextView close, @NonNull TextView invite, @NonNull LinearLayout lottery,
      @NonNull TextView lotteryText, @NonNull TextView primary, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.award = award;
    this.close = close;
    this.invite = invite;
    this.lottery = lottery;
    this.lotteryText = lotteryText;
    this.primary = primary;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, for the caller to place, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind gets the layout's root. When attachToParent is true, it is
    // added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_task_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A null result breaks to the code after the block,
    // where that ID is turned into the error message.
    missingId: {
      id = R.id.award;
      TextView award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.lottery;
      // lottery is a LinearLayout, so the view with this ID must be one, or the cast on assignment
      // throws ClassCastException.
      LinearLayout lottery = ViewBindings.findChildViewById(rootView, id);
      if (lottery == null) {
        break missingId;
      }

      id = R.id.lottery_text;
      TextView lotteryText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryText == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeeded. The root must be a LinearLayout.
      return new DialogTaskTipBinding((LinearLayout) rootView, award, close, invite, lottery,
          lotteryText, primary, subTitle, title);
    }
    // Example: if lottery_text is missing, id is R.id.lottery_text when the break happens, and
    // primary, sub_title and title are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
