/*
 * Binds the dialog_home_bind layout: closeButton, codeInput, confirmButton and helpButton under a
 * LinearLayout root, with codeInput the only EditText. inflate builds the views from the layout
 * resource and hands the root to bind. bind resolves the four IDs in that order and returns the
 * holder when all exist; otherwise it throws a NullPointerException that names the first absent
 * one.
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

public final class DialogHomeBindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView helpButton;

  /**
   * Private constructor; bind calls it only after every lookup has returned a view.
   */
  private DialogHomeBindBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull EditText codeInput, @NonNull TextView confirmButton, @NonNull TextView helpButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.codeInput = codeInput;
    this.confirmButton = confirmButton;
    this.helpButton = helpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation means this returns the layout root, not parent, as bind
    // requires.
    View root = inflater.inflate(R.layout.dialog_home_bind, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeBindBinding bind(@NonNull View rootView) {
    int id;
    // Example: with close_button and code_input present but confirm_button missing, id ends at
    // R.id.confirm_button and help_button is not looked up.
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.help_button;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      return new DialogHomeBindBinding((LinearLayout) rootView, closeButton, codeInput,
          confirmButton, helpButton);
    }
    // The resource name of the saved ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
