/*
 * Binds the fragment_my layout: a ScrollView root containing a LinearLayout header, eight
 * TextViews and an ImageView. Because a ScrollView hosts a single direct child, these views sit
 * deeper in the tree. findChildViewById still reaches them, since it searches below each child of
 * the root. bind looks up all ten by ID in order and returns an instance only if every lookup
 * succeeds; otherwise it throws, naming the first missing ID.
 */
package com.elvolio.xianying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvolio.aiquba.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * A ScrollView, so getRoot returns that type and bind casts the given view to it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout defaultHeader;

  @NonNull
  public final TextView followItem;

  @NonNull
  public final TextView historyItem;

  @NonNull
  public final TextView payItem;

  @NonNull
  public final TextView posterItem;

  @NonNull
  public final TextView settingButton;

  @NonNull
  public final TextView settingItem;

  @NonNull
  public final ImageView styleImage;

  @NonNull
  public final TextView userInfoItem;

  @NonNull
  public final TextView withdrawRecordItem;

  /**
   * Eight of the ten child parameters are TextViews. The argument order in bind is what ties each
   * one to its view, and a swap would compile unnoticed.
   */
  private FragmentMyBinding(@NonNull ScrollView rootView, @NonNull LinearLayout defaultHeader,
      @NonNull TextView followItem, @NonNull TextView historyItem, @NonNull TextView payItem,
      @NonNull TextView posterItem, @NonNull TextView settingButton, @NonNull TextView settingItem,
      @NonNull ImageView styleImage, @NonNull TextView userInfoItem,
      @NonNull TextView withdrawRecordItem) {
    this.rootView = rootView;
    this.defaultHeader = defaultHeader;
    this.followItem = followItem;
    this.historyItem = historyItem;
    this.payItem = payItem;
    this.posterItem = posterItem;
    this.settingButton = settingButton;
    this.settingItem = settingItem;
    this.styleImage = styleImage;
    this.userInfoItem = userInfoItem;
    this.withdrawRecordItem = withdrawRecordItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root. For example, a fragment
    // returns it as its view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always unattached here, so bind gets the ScrollView root and not parent. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the unfound ID in it for the error message.
    // The lookup order decides which ID is reported when several are missing.
    missingId: {
      id = R.id.default_header;
      LinearLayout defaultHeader = ViewBindings.findChildViewById(rootView, id);
      if (defaultHeader == null) {
        break missingId;
      }

      id = R.id.follow_item;
      TextView followItem = ViewBindings.findChildViewById(rootView, id);
      if (followItem == null) {
        break missingId;
      }

      id = R.id.history_item;
      TextView historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }

      id = R.id.pay_item;
      TextView payItem = ViewBindings.findChildViewById(rootView, id);
      if (payItem == null) {
        break missingId;
      }

      id = R.id.poster_item;
      TextView posterItem = ViewBindings.findChildViewById(rootView, id);
      if (posterItem == null) {
        break missingId;
      }

      id = R.id.setting_button;
      TextView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.setting_item;
      TextView settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }

      id = R.id.style_image;
      // styleImage is the only ImageView. If the view with this ID is of another class, the cast
      // on assignment throws ClassCastException.
      ImageView styleImage = ViewBindings.findChildViewById(rootView, id);
      if (styleImage == null) {
        break missingId;
      }

      id = R.id.user_info_item;
      TextView userInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (userInfoItem == null) {
        break missingId;
      }

      id = R.id.withdraw_record_item;
      TextView withdrawRecordItem = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecordItem == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned a view. The cast requires the root to be a
      // ScrollView.
      return new FragmentMyBinding((ScrollView) rootView, defaultHeader, followItem, historyItem,
          payItem, posterItem, settingButton, settingItem, styleImage, userInfoItem,
          withdrawRecordItem);
    }
    // Example: if setting_button is the first absent ID, the sixth lookup breaks, the message
    // names setting_button, and the four IDs after it are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
