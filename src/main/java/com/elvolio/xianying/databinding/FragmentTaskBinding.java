/*
 * Holds typed references to the views of the fragment_task layout, so callers reach them through
 * fields instead of repeated id lookups. inflate builds the view tree from that layout, optionally
 * adds it to a parent, and passes the root to bind. bind looks up each required child by id below
 * that root, and only when all are found calls the constructor, which stores every reference in a
 * final field. A missing child stops bind with a NullPointerException naming the resource, so a
 * built instance never holds a null view. getRoot hands back the top ConstraintLayout of the tree.
 */
package com.elvolio.xianying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvolio.aiquba.R;
import com.elvolio.mylibrary.baseView.QkConstraintLayout;
import com.elvolio.mylibrary.baseView.QkFrameLayout;
import com.elvolio.mylibrary.baseView.QkTextView;
import com.elvolio.xianying.view.HomeFloatView;

/**
 * Implements ViewBinding so generic code can take the root through getRoot; instances are normally
 * made through inflate or bind, which check every view before the public constructor runs.
 */
public final class FragmentTaskBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the view it is given to ConstraintLayout, so the layout's root
   * element must be that type or a subclass, or the cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like every field below, set once in the constructor and marked NonNull because bind refuses to
   * build an instance when the matching view is absent.
   */
  @NonNull
  public final HomeFloatView homeFloatView;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageTask;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final ImageView imageWithdraw;

  @NonNull
  public final QkFrameLayout layoutFrameRecord;

  @NonNull
  public final QkConstraintLayout layoutLeft;

  @NonNull
  public final QkConstraintLayout layoutLeft1;

  @NonNull
  public final QkConstraintLayout layoutMoneyCount;

  @NonNull
  public final QkConstraintLayout layoutMoneyTips;

  @NonNull
  public final QkConstraintLayout layoutRight;

  @NonNull
  public final QkConstraintLayout layoutRight1;

  @NonNull
  public final FrameLayout layoutRuleRoot;

  @NonNull
  public final QkConstraintLayout layoutRules;

  /**
   * Three top-area containers share one name and differ only by suffix; each is looked up under
   * its own id, so all three must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout layoutTaskTopVersion;

  @NonNull
  public final ConstraintLayout layoutTaskTopVersion1;

  @NonNull
  public final ConstraintLayout layoutTaskTopVersion2;

  @NonNull
  public final QkConstraintLayout layoutWithdrawRecord;

  /**
   * Both lists are only located here; this class sets no adapter or layout manager on either of
   * them, nor on any other view it holds.
   */
  @NonNull
  public final RecyclerView recyclerviewWithdrawPerson;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final RecyclerView taskRecyclerView;

  /**
   * Declared as QkTextView, so the view under this id must be that class or a subclass, while the
   * fields typed as plain TextView accept any TextView.
   */
  @NonNull
  public final QkTextView textFillInviteCode;

  @NonNull
  public final TextView textInviteCode;

  @NonNull
  public final TextView textMoney;

  @NonNull
  public final TextView textMoneyCount;

  @NonNull
  public final TextView textMoneyCountTip;

  @NonNull
  public final TextView textMoneySimpleRule;

  @NonNull
  public final TextView textMoneyTitle;

  @NonNull
  public final TextView textMonthWithdrawal;

  @NonNull
  public final TextView textMonthWithdrawalKey;

  @NonNull
  public final TextView textMonthWithdrawalUnit;

  @NonNull
  public final TextView textMoreRule;

  @NonNull
  public final TextView textName;

  @NonNull
  public final QkTextView textRules;

  @NonNull
  public final TextView textTask;

  @NonNull
  public final QkTextView textTaskButton;

  @NonNull
  public final TextView textTotalWithdrawal;

  @NonNull
  public final TextView textTotalWithdrawalKey;

  @NonNull
  public final TextView textTotalWithdrawalUnit;

  @NonNull
  public final TextView textVipTime;

  @NonNull
  public final QkTextView textWithdrawButton;

  @NonNull
  public final TextView textWithdrawMoney;

  @NonNull
  public final QkTextView textWithdrawPerson;

  @NonNull
  public final QkTextView textWithdrawPersonTip;

  /**
   * Held by reference only; this class loads no content into the WebView and changes none of its
   * settings.
   */
  @NonNull
  public final WebView webviewRule;

  /**
   * Takes every view already found and does no lookup or null check of its own, so calling it
   * directly skips the checks bind performs and relies on the NonNull contract alone.
   */
  public FragmentTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeFloatView homeFloatView, @NonNull ImageView imageHead,
      @NonNull ImageView imageSetting, @NonNull ImageView imageTask, @NonNull ImageView imageVip,
      @NonNull ImageView imageWithdraw, @NonNull QkFrameLayout layoutFrameRecord,
      @NonNull QkConstraintLayout layoutLeft, @NonNull QkConstraintLayout layoutLeft1,
      @NonNull QkConstraintLayout layoutMoneyCount, @NonNull QkConstraintLayout layoutMoneyTips,
      @NonNull QkConstraintLayout layoutRight, @NonNull QkConstraintLayout layoutRight1,
      @NonNull FrameLayout layoutRuleRoot, @NonNull QkConstraintLayout layoutRules,
      @NonNull ConstraintLayout layoutTaskTopVersion,
      @NonNull ConstraintLayout layoutTaskTopVersion1,
      @NonNull ConstraintLayout layoutTaskTopVersion2,
      @NonNull QkConstraintLayout layoutWithdrawRecord,
      @NonNull RecyclerView recyclerviewWithdrawPerson, @NonNull NestedScrollView scrollLayout,
      @NonNull RecyclerView taskRecyclerView, @NonNull QkTextView textFillInviteCode,
      @NonNull TextView textInviteCode, @NonNull TextView textMoney,
      @NonNull TextView textMoneyCount, @NonNull TextView textMoneyCountTip,
      @NonNull TextView textMoneySimpleRule, @NonNull TextView textMoneyTitle,
      @NonNull TextView textMonthWithdrawal, @NonNull TextView textMonthWithdrawalKey,
      @NonNull TextView textMonthWithdrawalUnit, @NonNull TextView textMoreRule,
      @NonNull TextView textName, @NonNull QkTextView textRules, @NonNull TextView textTask,
      @NonNull QkTextView textTaskButton, @NonNull TextView textTotalWithdrawal,
      @NonNull TextView textTotalWithdrawalKey, @NonNull TextView textTotalWithdrawalUnit,
      @NonNull TextView textVipTime, @NonNull QkTextView textWithdrawButton,
      @NonNull TextView textWithdrawMoney, @NonNull QkTextView textWithdrawPerson,
      @NonNull QkTextView textWithdrawPersonTip, @NonNull WebView webviewRule) {
    // Plain assignments in declaration order; adding a view means adding a field, a parameter, an
    // assignment here, and a lookup in bind whose result is passed in the same argument position.
    this.rootView = rootView;
    this.homeFloatView = homeFloatView;
    this.imageHead = imageHead;
    this.imageSetting = imageSetting;
    this.imageTask = imageTask;
    this.imageVip = imageVip;
    this.imageWithdraw = imageWithdraw;
    this.layoutFrameRecord = layoutFrameRecord;
    this.layoutLeft = layoutLeft;
    this.layoutLeft1 = layoutLeft1;
    this.layoutMoneyCount = layoutMoneyCount;
    this.layoutMoneyTips = layoutMoneyTips;
    this.layoutRight = layoutRight;
    this.layoutRight1 = layoutRight1;
    this.layoutRuleRoot = layoutRuleRoot;
    this.layoutRules = layoutRules;
    this.layoutTaskTopVersion = layoutTaskTopVersion;
    this.layoutTaskTopVersion1 = layoutTaskTopVersion1;
    this.layoutTaskTopVersion2 = layoutTaskTopVersion2;
    this.layoutWithdrawRecord = layoutWithdrawRecord;
    this.recyclerviewWithdrawPerson = recyclerviewWithdrawPerson;
    this.scrollLayout = scrollLayout;
    this.taskRecyclerView = taskRecyclerView;
    this.textFillInviteCode = textFillInviteCode;
    this.textInviteCode = textInviteCode;
    this.textMoney = textMoney;
    this.textMoneyCount = textMoneyCount;
    this.textMoneyCountTip = textMoneyCountTip;
    this.textMoneySimpleRule = textMoneySimpleRule;
    this.textMoneyTitle = textMoneyTitle;
    this.textMonthWithdrawal = textMonthWithdrawal;
    this.textMonthWithdrawalKey = textMonthWithdrawalKey;
    this.textMonthWithdrawalUnit = textMonthWithdrawalUnit;
    this.textMoreRule = textMoreRule;
    this.textName = textName;
    this.textRules = textRules;
    this.textTask = textTask;
    this.textTaskButton = textTaskButton;
    this.textTotalWithdrawal = textTotalWithdrawal;
    this.textTotalWithdrawalKey = textTotalWithdrawalKey;
    this.textTotalWithdrawalUnit = textTotalWithdrawalUnit;
    this.textVipTime = textVipTime;
    this.textWithdrawButton = textWithdrawButton;
    this.textWithdrawMoney = textWithdrawMoney;
    this.textWithdrawPerson = textWithdrawPerson;
    this.textWithdrawPersonTip = textWithdrawPersonTip;
    this.webviewRule = webviewRule;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, narrowing the View return type of
   * ViewBinding.getRoot so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a fresh view tree from R.layout.fragment_task on each call and binds it; parent may be
   * null only when attachToParent is false, since the attach step calls parent.addView.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it, so attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    // addView puts the root after the parent's existing children, and it runs before bind, so a
    // missing view still throws after the root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the tree just inflated, so the returned binding holds the very views now in
    // that tree.
    return bind(root);
  }

  /**
   * Works on any view whose tree came from this layout, including one inflated elsewhere; lookups
   * go one id at a time in a fixed order and the first missing id ends the search.
   */
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id that
    // failed and can be turned into a readable name below.
    int id;
    // Labelled block used as a forward jump: each failed lookup breaks out to the error code after
    // the block, while the success path returns from inside it and never reaches that code.
    missingId: {
      // Example: if image_head were absent, this lookup succeeds, the next one sets id to
      // R.id.image_head, gets null and breaks, and the message below names image_head.
      id = R.id.homeFloatView;
      // ViewBindings.findChildViewById searches below rootView for the id and returns the view
      // cast to the declared type, so a view with the right id but a different class fails with
      // ClassCastException here rather than yielding null.
      HomeFloatView homeFloatView = ViewBindings.findChildViewById(rootView, id);
      // Each lookup pairs with an identical null check; a view added to the layout is only bound
      // once it gets its own lookup and check in this block.
      if (homeFloatView == null) {
        break missingId;
      }

      id = R.id.image_head;
      ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.image_task;
      ImageView imageTask = ViewBindings.findChildViewById(rootView, id);
      if (imageTask == null) {
        break missingId;
      }

      id = R.id.image_vip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.image_withdraw;
      ImageView imageWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (imageWithdraw == null) {
        break missingId;
      }

      id = R.id.layout_frame_record;
      QkFrameLayout layoutFrameRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrameRecord == null) {
        break missingId;
      }

      id = R.id.layout_left;
      QkConstraintLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_left1;
      QkConstraintLayout layoutLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft1 == null) {
        break missingId;
      }

      id = R.id.layout_money_count;
      QkConstraintLayout layoutMoneyCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoneyCount == null) {
        break missingId;
      }

      id = R.id.layout_money_tips;
      QkConstraintLayout layoutMoneyTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoneyTips == null) {
        break missingId;
      }

      id = R.id.layout_right;
      QkConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layout_right1;
      QkConstraintLayout layoutRight1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight1 == null) {
        break missingId;
      }

      id = R.id.layout_rule_root;
      FrameLayout layoutRuleRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRuleRoot == null) {
        break missingId;
      }

      id = R.id.layout_rules;
      QkConstraintLayout layoutRules = ViewBindings.findChildViewById(rootView, id);
      if (layoutRules == null) {
        break missingId;
      }

      id = R.id.layout_task_top_version;
      ConstraintLayout layoutTaskTopVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskTopVersion == null) {
        break missingId;
      }

      id = R.id.layout_task_top_version1;
      ConstraintLayout layoutTaskTopVersion1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskTopVersion1 == null) {
        break missingId;
      }

      id = R.id.layout_task_top_version2;
      ConstraintLayout layoutTaskTopVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskTopVersion2 == null) {
        break missingId;
      }

      id = R.id.layout_withdraw_record;
      QkConstraintLayout layoutWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawRecord == null) {
        break missingId;
      }

      id = R.id.recyclerview_withdraw_person;
      RecyclerView recyclerviewWithdrawPerson = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewWithdrawPerson == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.task_recyclerView;
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_fill_invite_code;
      QkTextView textFillInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (textFillInviteCode == null) {
        break missingId;
      }

      id = R.id.text_invite_code;
      TextView textInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (textInviteCode == null) {
        break missingId;
      }

      id = R.id.text_money;
      TextView textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.text_money_count;
      TextView textMoneyCount = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyCount == null) {
        break missingId;
      }

      id = R.id.text_money_count_tip;
      TextView textMoneyCountTip = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyCountTip == null) {
        break missingId;
      }

      id = R.id.text_money_simple_rule;
      TextView textMoneySimpleRule = ViewBindings.findChildViewById(rootView, id);
      if (textMoneySimpleRule == null) {
        break missingId;
      }

      id = R.id.text_money_title;
      TextView textMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyTitle == null) {
        break missingId;
      }

      id = R.id.text_month_withdrawal;
      TextView textMonthWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (textMonthWithdrawal == null) {
        break missingId;
      }

      id = R.id.text_month_withdrawal_key;
      TextView textMonthWithdrawalKey = ViewBindings.findChildViewById(rootView, id);
      if (textMonthWithdrawalKey == null) {
        break missingId;
      }

      id = R.id.text_month_withdrawal_unit;
      TextView textMonthWithdrawalUnit = ViewBindings.findChildViewById(rootView, id);
      if (textMonthWithdrawalUnit == null) {
        break missingId;
      }

      id = R.id.text_more_rule;
      TextView textMoreRule = ViewBindings.findChildViewById(rootView, id);
      if (textMoreRule == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_rules;
      QkTextView textRules = ViewBindings.findChildViewById(rootView, id);
      if (textRules == null) {
        break missingId;
      }

      id = R.id.text_task;
      TextView textTask = ViewBindings.findChildViewById(rootView, id);
      if (textTask == null) {
        break missingId;
      }

      id = R.id.text_task_button;
      QkTextView textTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (textTaskButton == null) {
        break missingId;
      }

      id = R.id.text_total_withdrawal;
      TextView textTotalWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (textTotalWithdrawal == null) {
        break missingId;
      }

      id = R.id.text_total_withdrawal_key;
      TextView textTotalWithdrawalKey = ViewBindings.findChildViewById(rootView, id);
      if (textTotalWithdrawalKey == null) {
        break missingId;
      }

      id = R.id.text_total_withdrawal_unit;
      TextView textTotalWithdrawalUnit = ViewBindings.findChildViewById(rootView, id);
      if (textTotalWithdrawalUnit == null) {
        break missingId;
      }

      id = R.id.text_vip_time;
      TextView textVipTime = ViewBindings.findChildViewById(rootView, id);
      if (textVipTime == null) {
        break missingId;
      }

      id = R.id.text_withdraw_button;
      QkTextView textWithdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (textWithdrawButton == null) {
        break missingId;
      }

      id = R.id.text_withdraw_money;
      TextView textWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (textWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.text_withdraw_person;
      QkTextView textWithdrawPerson = ViewBindings.findChildViewById(rootView, id);
      if (textWithdrawPerson == null) {
        break missingId;
      }

      id = R.id.text_withdraw_person_tip;
      QkTextView textWithdrawPersonTip = ViewBindings.findChildViewById(rootView, id);
      if (textWithdrawPersonTip == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.webview_rule;
      WebView webviewRule = ViewBindings.findChildViewById(rootView, id);
      if (webviewRule == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast of rootView relies on
      // the layout's root being a ConstraintLayout.
      return new FragmentTaskBinding((ConstraintLayout) rootView, homeFloatView, imageHead,
          imageSetting, imageTask, imageVip, imageWithdraw, layoutFrameRecord, layoutLeft,
          layoutLeft1, layoutMoneyCount, layoutMoneyTips, layoutRight, layoutRight1, layoutRuleRoot,
          layoutRules, layoutTaskTopVersion, layoutTaskTopVersion1, layoutTaskTopVersion2,
          layoutWithdrawRecord, recyclerviewWithdrawPerson, scrollLayout, taskRecyclerView,
          textFillInviteCode, textInviteCode, textMoney, textMoneyCount, textMoneyCountTip,
          textMoneySimpleRule, textMoneyTitle, textMonthWithdrawal, textMonthWithdrawalKey,
          textMonthWithdrawalUnit, textMoreRule, textName, textRules, textTask, textTaskButton,
          textTotalWithdrawal, textTotalWithdrawalKey, textTotalWithdrawalUnit, textVipTime,
          textWithdrawButton, textWithdrawMoney, textWithdrawPerson, textWithdrawPersonTip,
          webviewRule);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of inflate and bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
