/*
 * Binds the withdraw log layout: seven required children, among them a RecyclerView and a
 * SmartRefreshLayout, under a LinearLayout root. inflate builds the view tree from the layout
 * resource and passes the root to bind. bind looks each child up by ID in field order and returns
 * the holder only when all seven are found. Both layoutContent and layoutEmpty are required, so
 * the layout must contain both at once.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWithdrawLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textMonthRmb;

  @NonNull
  public final TextView textTotalRmb;

  @NonNull
  public final TextView viewFollow;

  /**
   * Private; bind is the only caller, and it passes each argument only after that argument's
   * lookup returned non-null.
   */
  private ActivityWithdrawLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull TextView layoutEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView textMonthRmb, @NonNull TextView textTotalRmb,
      @NonNull TextView viewFollow) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textMonthRmb = textMonthRmb;
    this.textTotalRmb = textTotalRmb;
    this.viewFollow = viewFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root, not parent; the parent, if any, is
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_withdraw_log, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawLogBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order. For example, if the first four resolve and text_month_rmb does
    // not, id stays at R.id.text_month_rmb and text_total_rmb and view_follow are never searched.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      TextView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // refresh_layout must hold a SmartRefreshLayout; a view of another class there throws
      // ClassCastException on this assignment.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_month_rmb;
      TextView textMonthRmb = ViewBindings.findChildViewById(rootView, id);
      if (textMonthRmb == null) {
        break missingId;
      }

      id = R.id.text_total_rmb;
      TextView textTotalRmb = ViewBindings.findChildViewById(rootView, id);
      if (textTotalRmb == null) {
        break missingId;
      }

      id = R.id.view_follow;
      TextView viewFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewFollow == null) {
        break missingId;
      }

      return new ActivityWithdrawLogBinding((LinearLayout) rootView, layoutContent, layoutEmpty,
          recyclerView, refreshLayout, textMonthRmb, textTotalRmb, viewFollow);
    }
    // getResourceName converts the saved ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
