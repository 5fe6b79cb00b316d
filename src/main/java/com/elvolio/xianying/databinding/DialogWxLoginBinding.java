/*
 * Binds the dialog_wx_login layout: a LinearLayout root holding a nested LinearLayout, a view of
 * any type, and three TextViews. inflate builds the tree and passes it to bind, which finds the
 * five children by ID in order. bind either returns a binding holding all of them or throws,
 * naming the first one it could not find.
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

public final class DialogWxLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout agreeLayout;

  /**
   * Typed as plain View, so the view with ID agree_tip may be of any class without causing a cast
   * failure.
   */
  @NonNull
  public final View agreeTip;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView protocolText;

  /**
   * Argument order must match bind. The three TextViews are adjacent, so swapping them would
   * compile but bind the wrong fields.
   */
  private DialogWxLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agreeLayout,
      @NonNull View agreeTip, @NonNull TextView closeButton, @NonNull TextView loginButton,
      @NonNull TextView protocolText) {
    this.rootView = rootView;
    this.agreeLayout = agreeLayout;
    this.agreeTip = agreeTip;
    this.closeButton = closeButton;
    this.loginButton = loginButton;
    this.protocolText = protocolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind works on the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_wx_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first. A null result breaks out with that ID, which is used
    // for the error.
    missingId: {
      id = R.id.agree_layout;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.agree_tip;
      // Since the target type is View, this lookup can fail only by finding nothing, never by a
      // cast.
      View agreeTip = ViewBindings.findChildViewById(rootView, id);
      if (agreeTip == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.protocol_text;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogWxLoginBinding((LinearLayout) rootView, agreeLayout, agreeTip, closeButton,
          loginButton, protocolText);
    }
    // Example: if login_button is missing, the fourth lookup breaks, the message names
    // login_button, and protocol_text is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
