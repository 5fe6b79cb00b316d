/*
 * Binds the dialog_poster layout: a LinearLayout root with a close TextView, a poster ImageView,
 * and save and share TextViews. inflate builds the tree and hands it to bind. bind checks the four
 * children in order and either wraps them with the root in a new instance or throws, naming the
 * first ID it could not find.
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

public final class DialogPosterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView shareButton;

  private DialogPosterBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull ImageView posterImage, @NonNull TextView saveButton, @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.posterImage = posterImage;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so parent is used only for layout params and bind gets the
    // layout's root rather than parent. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.dialog_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPosterBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so a break out of this block reports exactly the view
    // that was missing.
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPosterBinding((LinearLayout) rootView, closeButton, posterImage, saveButton,
          shareButton);
    }
    // Example: a tree with close_button and poster_image but no save_button fails on the third
    // lookup. The message names save_button, and share_button is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
