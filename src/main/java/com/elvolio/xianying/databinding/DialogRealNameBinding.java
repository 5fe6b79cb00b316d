/*
 * Binds the dialog_real_name layout: a LinearLayout root holding a close TextView, four EditText
 * fields, two QkTextView views and a tip TextView. bind makes eight lookups by ID in order and
 * only builds an instance when all of them succeed. Each binding refers to the one view tree it
 * was built from, and inflating again yields a separate tree and binding.
 */
package com.elvolio.xianying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvolio.aiquba.R;
import com.elvolio.mylibrary.baseView.QkTextView;

public final class DialogRealNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final QkTextView tvSendCode;

  @NonNull
  public final QkTextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  /**
   * The four EditText parameters sit side by side, as do the two QkTextView ones. Passing them in
   * the wrong order in bind would still compile but would wire the fields to the wrong views, so
   * the call must keep this order.
   */
  private DialogRealNameBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull EditText etCode, @NonNull EditText etIdCard, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull QkTextView tvSendCode, @NonNull QkTextView tvSubmit,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etCode = etCode;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvSendCode = tvSendCode;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so that bind works on the layout's own root. parent is needed
    // only when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.dialog_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the unfound ID in it for the error message.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      // findChildViewById is generic, and its result is cast to QkTextView on assignment. If the
      // view with this ID is of another class, ClassCastException is thrown here instead of the
      // missing-view error.
      QkTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      QkTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new DialogRealNameBinding((LinearLayout) rootView, btnClose, etCode, etIdCard, etName,
          etPhone, tvSendCode, tvSubmit, tvTip);
    }
    // Example: if et_id_card is absent, the third break fires, the message names et_id_card, and
    // the five later IDs are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
