/*
 * Binds the dialog_withdraw_success layout: a FrameLayout root holding two TextView buttons, a
 * background ImageView, eight numbered ImageViews and a tips TextView. bind makes thirteen lookups
 * by ID in a fixed order and builds an instance only when all of them return a view. Otherwise it
 * throws, naming the first missing ID. getRoot returns the FrameLayout, so callers that need the
 * root's type see FrameLayout rather than LinearLayout.
 */
package com.elvolio.xianying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvolio.aiquba.R;

public final class DialogWithdrawSuccessBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike most of the sibling bindings, which use LinearLayout roots. The cast in
   * bind depends on this.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView imageBg;

  /**
   * The eight numbered ImageViews share one type. Each field's number matches the digit in its ID,
   * for example imgVRed1 to img_v_red1.
   */
  @NonNull
  public final ImageView imgVRed1;

  @NonNull
  public final ImageView imgVRed2;

  @NonNull
  public final ImageView imgVRed3;

  @NonNull
  public final ImageView imgVRed4;

  @NonNull
  public final ImageView imgVRed5;

  @NonNull
  public final ImageView imgVRed6;

  @NonNull
  public final ImageView imgVRed7;

  @NonNull
  public final ImageView imgVRed8;

  @NonNull
  public final TextView tvTips;

  /**
   * The nine ImageView parameters are adjacent and of the same type. A reordering in the call from
   * bind would compile but would attach fields to the wrong images.
   */
  private DialogWithdrawSuccessBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnConfirm, @NonNull ImageView imageBg, @NonNull ImageView imgVRed1,
      @NonNull ImageView imgVRed2, @NonNull ImageView imgVRed3, @NonNull ImageView imgVRed4,
      @NonNull ImageView imgVRed5, @NonNull ImageView imgVRed6, @NonNull ImageView imgVRed7,
      @NonNull ImageView imgVRed8, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.imageBg = imageBg;
    this.imgVRed1 = imgVRed1;
    this.imgVRed2 = imgVRed2;
    this.imgVRed3 = imgVRed3;
    this.imgVRed4 = imgVRed4;
    this.imgVRed5 = imgVRed5;
    this.imgVRed6 = imgVRed6;
    this.imgVRed7 = imgVRed7;
    this.imgVRed8 = imgVRed8;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so bind gets the FrameLayout
    // itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      // The numbered images are looked up from 1 to 8. If several are missing, the lowest-numbered
      // one is the one reported.
      id = R.id.img_v_red1;
      ImageView imgVRed1 = ViewBindings.findChildViewById(rootView, id);
      if (imgVRed1 == null) {
        break missingId;
      }

      id = R.id.img_v_red2;
      ImageView imgVRed2 = ViewBindings.findChildViewById(rootView, id);
      if (imgVRed2 == null) {
        break missingId;
      }

      id = R.id.img_v_red3;
      ImageView imgVRed3 = ViewBindings.findChildViewById(rootView, id);
      if (imgVRed3 == null) {
        break missingId;
      }

      id = R.id.img_v_red4;
      ImageView imgVRed4 = ViewBindings.findChildViewById(rootView, id);
      if (imgVRed4 == null) {
        break missingId;
      }

      id = R.id.img_v_red5;
      ImageView imgVRed5 = ViewBindings.findChildViewById(rootView, id);
      if (imgVRed5 == null) {
        break missingId;
      }

      id = R.id.img_v_red6;
      ImageView imgVRed6 = ViewBindings.findChildViewById(rootView, id);
      if (imgVRed6 == null) {
        break missingId;
      }

      id = R.id.img_v_red7;
      ImageView imgVRed7 = ViewBindings.findChildViewById(rootView, id);
      if (imgVRed7 == null) {
        break missingId;
      }

      id = R.id.img_v_red8;
      ImageView imgVRed8 = ViewBindings.findChildViewById(rootView, id);
      if (imgVRed8 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. Throws ClassCastException if the root is
      // not a FrameLayout.
      return new DialogWithdrawSuccessBinding((FrameLayout) rootView, btnClose, btnConfirm, imageBg,
          imgVRed1, imgVRed2, imgVRed3, imgVRed4, imgVRed5, imgVRed6, imgVRed7, imgVRed8, tvTips);
    }
    // Example: if img_v_red5 is the first absent ID, the break after its lookup leaves id at
    // R.id.img_v_red5, and img_v_red6 through tv_tips are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
