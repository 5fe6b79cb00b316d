/*
 * Binds the dialog_change_input_content layout, exposing an EditText and a TextView under a
 * LinearLayout root. inflate produces the view tree and passes its root to bind. bind finds
 * et_content and then tv_confirm, and throws naming the first one it cannot find.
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

public final class DialogChangeInputContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Called only from bind, once both views are found.
   */
  private DialogChangeInputContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeInputContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeInputContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the new root itself for bind; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_change_input_content, parent, false);
    if (attachToParent) {
      // attachToParent true requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeInputContentBinding bind(@NonNull View rootView) {
    int id;
    // If et_content is missing, the break leaves id at et_content and tv_confirm is never
    // searched.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogChangeInputContentBinding((LinearLayout) rootView, etContent, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
