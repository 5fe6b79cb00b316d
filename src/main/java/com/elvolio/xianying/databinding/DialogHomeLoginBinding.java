/*
 * Binds the dialog_home_login layout, giving typed access to nine required children of a
 * LinearLayout root: six TextViews, an ImageView, a nested LinearLayout, and ivUnchecked, held
 * only as a plain View. inflate builds the view tree and passes its root to bind. bind checks the
 * nine IDs in field order and either builds the holder or throws, naming the first ID not found.
 */
package com.elvolio.xianying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvolio.aiquba.R;

public final class DialogHomeLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Typed as View, so any view class in the layout satisfies this lookup, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View ivUnchecked;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; its ten arguments are the root and the nine children, each already checked non-null
   * by bind.
   */
  private DialogHomeLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose,
      @NonNull ImageView ivTitle, @NonNull View ivUnchecked, @NonNull LinearLayout llAgreement,
      @NonNull TextView tvAgreement, @NonNull TextView tvAmount, @NonNull TextView tvLogin,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.ivUnchecked = ivUnchecked;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvAmount = tvAmount;
    this.tvLogin = tvLogin;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root rather than parent; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.dialog_home_login, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeLoginBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in sequence, and the first null ends them. For example, with iv_close
    // through tv_amount found but tv_login missing, id stays at R.id.tv_login and tv_tip and
    // tv_title are not searched.
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_unchecked;
      View ivUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (ivUnchecked == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogHomeLoginBinding((LinearLayout) rootView, ivClose, ivTitle, ivUnchecked,
          llAgreement, tvAgreement, tvAmount, tvLogin, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
