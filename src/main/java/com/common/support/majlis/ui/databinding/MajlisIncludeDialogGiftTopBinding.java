/*
 * Holds typed references to fifteen child views of a ConstraintLayout-rooted layout: two Groups,
 * six ImageViews, a LinearLayout, four EffectTextViews and two plain Views. inflate builds the
 * tree, adds it to a parent if asked, and hands it to bind. bind checks every id in a fixed
 * sequence and returns a binding only when all fifteen are present. A missing view ends the
 * sequence with a NullPointerException naming that view, so no binding is ever built with an empty
 * field.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisIncludeDialogGiftTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupActivity;

  @NonNull
  public final Group groupWeekly;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivActivityBg;

  @NonNull
  public final ImageView ivGiftNoticeQuery;

  @NonNull
  public final ImageView ivWalletAdd;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final ImageView ivWeekly;

  @NonNull
  public final LinearLayout lnGiftNotice;

  @NonNull
  public final EffectTextView tvActivity;

  @NonNull
  public final EffectTextView tvGiftNotice;

  @NonNull
  public final EffectTextView tvWallet;

  @NonNull
  public final EffectTextView tvWeekly;

  @NonNull
  public final View viewWalletBg;

  @NonNull
  public final View viewWeeklyBg;

  /**
   * Reached only from bind, so all sixteen arguments, the root plus fifteen children, are non-null
   * when stored.
   */
  private MajlisIncludeDialogGiftTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupActivity, @NonNull Group groupWeekly, @NonNull ImageView ivActivity,
      @NonNull ImageView ivActivityBg, @NonNull ImageView ivGiftNoticeQuery,
      @NonNull ImageView ivWalletAdd, @NonNull ImageView ivWalletIcon,
      @NonNull ImageView ivWeekly, @NonNull LinearLayout lnGiftNotice,
      @NonNull EffectTextView tvActivity, @NonNull EffectTextView tvGiftNotice,
      @NonNull EffectTextView tvWallet, @NonNull EffectTextView tvWeekly,
      @NonNull View viewWalletBg, @NonNull View viewWeeklyBg) {
    this.rootView = rootView;
    this.groupActivity = groupActivity;
    this.groupWeekly = groupWeekly;
    this.ivActivity = ivActivity;
    this.ivActivityBg = ivActivityBg;
    this.ivGiftNoticeQuery = ivGiftNoticeQuery;
    this.ivWalletAdd = ivWalletAdd;
    this.ivWalletIcon = ivWalletIcon;
    this.ivWeekly = ivWeekly;
    this.lnGiftNotice = lnGiftNotice;
    this.tvActivity = tvActivity;
    this.tvGiftNotice = tvGiftNotice;
    this.tvWallet = tvWallet;
    this.tvWeekly = tvWeekly;
    this.viewWalletBg = viewWalletBg;
    this.viewWeeklyBg = viewWeeklyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisIncludeDialogGiftTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached root and must add it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisIncludeDialogGiftTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used only for layout params here, since attachToParent is
    // false; attaching is left to the check below.
    View root = inflater.inflate(R.layout.majlis_include_dialog_gift_top, parent, false);
    if (attachToParent) {
      // Adds the root after inflation when requested, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisIncludeDialogGiftTopBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its id for the error message.
    int id;
    // Lookups run top to bottom, and the first null breaks to the error path with id still holding
    // that view's id. For example, if group_weekly and tv_wallet were both missing, the break
    // occurs at group_weekly, the second lookup, and tv_wallet is never checked.
    missingId: {
      id = R.id.group_activity;
      Group groupActivity = ViewBindings.findChildViewById(rootView, id);
      if (groupActivity == null) {
        break missingId;
      }

      id = R.id.group_weekly;
      Group groupWeekly = ViewBindings.findChildViewById(rootView, id);
      if (groupWeekly == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_activity_bg;
      ImageView ivActivityBg = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_notice_query;
      ImageView ivGiftNoticeQuery = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftNoticeQuery == null) {
        break missingId;
      }

      id = R.id.iv_wallet_add;
      ImageView ivWalletAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAdd == null) {
        break missingId;
      }

      id = R.id.iv_wallet_icon;
      ImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.iv_weekly;
      ImageView ivWeekly = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekly == null) {
        break missingId;
      }

      id = R.id.ln_gift_notice;
      LinearLayout lnGiftNotice = ViewBindings.findChildViewById(rootView, id);
      if (lnGiftNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      EffectTextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_gift_notice;
      EffectTextView tvGiftNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNotice == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      EffectTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      EffectTextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.view_wallet_bg;
      View viewWalletBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletBg == null) {
        break missingId;
      }

      id = R.id.view_weekly_bg;
      View viewWeeklyBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWeeklyBg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new MajlisIncludeDialogGiftTopBinding((ConstraintLayout) rootView, groupActivity,
          groupWeekly, ivActivity, ivActivityBg, ivGiftNoticeQuery, ivWalletAdd, ivWalletIcon,
          ivWeekly, lnGiftNotice, tvActivity, tvGiftNotice, tvWallet, tvWeekly, viewWalletBg,
          viewWeeklyBg);
    }
    // Converts the numeric id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, so the thrown error points at the exact view the
    // layout lacks.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
