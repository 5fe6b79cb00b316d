/*
 * Binds the dialog_lottery layout, exposing a TextView and a WheelSurfView under a LinearLayout
 * root. inflate turns the layout resource into views and passes the root to bind. bind looks up
 * dialog_btn_close and then wheel_surf_view2, building the holder only if both exist and otherwise
 * throwing a NullPointerException naming the missing ID.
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
import com.elvolio.mylibrary.views.wheelsruflibrary.view.WheelSurfView;

public final class DialogLotteryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogBtnClose;

  @NonNull
  public final WheelSurfView wheelSurfView2;

  private DialogLotteryBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogBtnClose,
      @NonNull WheelSurfView wheelSurfView2) {
    this.rootView = rootView;
    this.dialogBtnClose = dialogBtnClose;
    this.wheelSurfView2 = wheelSurfView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root, not parent, so bind always searches the layout's own tree.
    View root = inflater.inflate(R.layout.dialog_lottery, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_btn_close;
      TextView dialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnClose == null) {
        break missingId;
      }

      id = R.id.wheel_surf_view2;
      // A view under wheel_surf_view2 that is not a WheelSurfView fails with ClassCastException on
      // assignment, rather than with the missing-view error.
      WheelSurfView wheelSurfView2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelSurfView2 == null) {
        break missingId;
      }

      return new DialogLotteryBinding((LinearLayout) rootView, dialogBtnClose, wheelSurfView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
