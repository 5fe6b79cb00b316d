/*
 * Binds the privacy settings layout, a LinearLayout root holding a nested LinearLayout, two
 * SwitchCompat toggles and a TitleBar. inflate creates the tree from the layout resource and
 * passes its root to bind. bind resolves the four children by ID in order and returns the holder
 * only when every one is present; otherwise it throws, naming the first absent ID.
 */
package com.elvolio.xianying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvolio.aiquba.R;
import com.elvolio.mylibrary.views.titltbar.TitleBar;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPureMode;

  @NonNull
  public final SwitchCompat sbPersonalization;

  @NonNull
  public final SwitchCompat sbPureMode;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so every instance comes from bind with all four children already checked non-null.
   */
  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPureMode, @NonNull SwitchCompat sbPersonalization,
      @NonNull SwitchCompat sbPureMode, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llPureMode = llPureMode;
    this.sbPersonalization = sbPersonalization;
    this.sbPureMode = sbPureMode;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root itself rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_pure_mode;
      LinearLayout llPureMode = ViewBindings.findChildViewById(rootView, id);
      if (llPureMode == null) {
        break missingId;
      }

      id = R.id.sb_personalization;
      SwitchCompat sbPersonalization = ViewBindings.findChildViewById(rootView, id);
      if (sbPersonalization == null) {
        break missingId;
      }

      id = R.id.sb_pure_mode;
      SwitchCompat sbPureMode = ViewBindings.findChildViewById(rootView, id);
      if (sbPureMode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // If the view under title_bar exists but is not a TitleBar, the implicit cast of the generic
      // result throws ClassCastException instead of the missing-view error.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPrivacySettingBinding((LinearLayout) rootView, llPureMode,
          sbPersonalization, sbPureMode, titleBar);
    }
    // The message uses the resource name of the ID held at the break, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
