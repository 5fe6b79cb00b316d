/*
 * Holds typed references to the views of the view_float_task layout: a FrameLayout root with an
 * icon, a container and a text view. Both inflate overloads end in bind, which looks each child up
 * by id and builds the binding only when all three are found.
 */
package com.elvolio.xianying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvolio.aiquba.R;

public final class ViewFloatTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView textContent;

  private ViewFloatTaskBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageIcon,
      @NonNull LinearLayout layoutContainer, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.layoutContainer = layoutContainer;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent; adding it by hand afterwards keeps that root as the binding's root.
    View root = inflater.inflate(R.layout.view_float_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatTaskBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break out of this labelled block leaves the missing
    // view's id for the error message.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // A root view that is not a FrameLayout fails on this cast.
      return new ViewFloatTaskBinding((FrameLayout) rootView, imageIcon, layoutContainer,
          textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
