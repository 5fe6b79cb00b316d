/*
 * Binds the dialog_unlock_incite_video layout, a LinearLayout root with five TextViews. inflate
 * creates the tree and hands it to bind. bind finds each TextView by ID in order and either wraps
 * them all in a new instance or throws, naming the first one it could not find. Fields are final,
 * so a binding always refers to the views it was built with.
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

public final class DialogUnlockInciteVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view with ID iv_close in the layout has to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvSubTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlock;

  private DialogUnlockInciteVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose,
      @NonNull TextView tvSubTip, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSubTip = tvSubTip;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockInciteVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockInciteVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always unattached here, so that bind sees the layout root. parent is required only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unlock_incite_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockInciteVideoBinding bind(@NonNull View rootView) {
    int id;
    // id holds whichever ID is being looked up. Because it is assigned before each lookup, a break
    // leaves the missing ID in it.
    missingId: {
      id = R.id.iv_close;
      // If the view with this ID is not a TextView, the cast on assignment throws
      // ClassCastException rather than the missing-view exception.
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_sub_tip;
      TextView tvSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTip == null) {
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

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogUnlockInciteVideoBinding((LinearLayout) rootView, ivClose, tvSubTip, tvTip,
          tvTitle, tvUnlock);
    }
    // Example: with tv_tip absent, the third lookup breaks and the message names tv_tip, while
    // tv_title and tv_unlock are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
