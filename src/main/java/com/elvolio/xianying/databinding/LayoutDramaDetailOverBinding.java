/*
 * Holds typed references to the five child views of the layout_drama_detail_over layout plus its
 * ConstraintLayout root. inflate builds the tree, optionally adds it to the parent, and hands it
 * to bind; bind finds each child by id in a fixed order and constructs the binding only when all
 * are present, otherwise throwing a NullPointerException that names the first missing id.
 */
package com.elvolio.xianying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvolio.aiquba.R;
import com.elvolio.mylibrary.baseView.QkConstraintLayout;

public final class LayoutDramaDetailOverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageZhuiju;

  @NonNull
  public final QkConstraintLayout layoutBottom;

  @NonNull
  public final TextView textIndex;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textZhuiju;

  public LayoutDramaDetailOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageZhuiju, @NonNull QkConstraintLayout layoutBottom,
      @NonNull TextView textIndex, @NonNull TextView textTitle, @NonNull TextView textZhuiju) {
    this.rootView = rootView;
    this.imageZhuiju = imageZhuiju;
    this.layoutBottom = layoutBottom;
    this.textIndex = textIndex;
    this.textTitle = textTitle;
    this.textZhuiju = textZhuiju;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDramaDetailOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; a null parent is
    // allowed only with attachToParent false, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_drama_detail_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDramaDetailOverBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view, reaching the
    // error code; a full set of views returns from inside.
    missingId: {
      id = R.id.image_zhuiju;
      ImageView imageZhuiju = ViewBindings.findChildViewById(rootView, id);
      if (imageZhuiju == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      QkConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.text_index;
      TextView textIndex = ViewBindings.findChildViewById(rootView, id);
      if (textIndex == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_zhuiju;
      TextView textZhuiju = ViewBindings.findChildViewById(rootView, id);
      if (textZhuiju == null) {
        break missingId;
      }

      // Casts the given root to ConstraintLayout, so binding a tree whose root is another type
      // throws ClassCastException.
      return new LayoutDramaDetailOverBinding((ConstraintLayout) rootView, imageZhuiju, layoutBottom,
          textIndex, textTitle, textZhuiju);
    }
    // Reached only after a break, turning the failed id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
