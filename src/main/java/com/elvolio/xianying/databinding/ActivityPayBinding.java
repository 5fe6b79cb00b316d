/*
 * Binds the pay layout: inflate builds its view tree, and bind looks up five required descendants
 * by ID in a fixed order. The holder that bind returns exposes them as final public fields next to
 * the root LinearLayout. If any ID is absent, bind stops at the first gap and throws a
 * NullPointerException that names it.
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

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final RecyclerView rvPayList;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvProtocol;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPay,
      @NonNull TextView ivBack, @NonNull RecyclerView rvPayList, @NonNull TextView tvAmount,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivBack = ivBack;
    this.rvPayList = rvPayList;
    this.tvAmount = tvAmount;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind; parent, when given, is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btn_pay and iv_back are found but rv_pay_list is not, the break leaves id at
    // R.id.rv_pay_list and the tv_amount and tv_protocol lookups never run.
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_pay_list;
      RecyclerView rvPayList = ViewBindings.findChildViewById(rootView, id);
      if (rvPayList == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      return new ActivityPayBinding((LinearLayout) rootView, btnPay, ivBack, rvPayList, tvAmount,
          tvProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
