/*
 * Binds the seventeen views of the new-user rewards dialog layout: ImageViews, LinearLayouts,
 * EffectTextViews and plain Views. The inflate overloads create the tree from the layout resource
 * and pass its root to bind, which fetches each view by id in field order. The first failed lookup
 * ends the search and throws; otherwise all views go, with the root, into the private constructor.
 * Every field is final and set once, and getRoot returns the same root bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogNewUserRewardsGetBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivXGift;

  @NonNull
  public final ImageView ivXGold;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass, or bind
   * throws ClassCastException at its lookup. The same applies to the other three LinearLayout
   * fields.
   */
  @NonNull
  public final LinearLayout llGiftNumber;

  @NonNull
  public final LinearLayout llGiftNumberWrapper;

  @NonNull
  public final LinearLayout llGoldNumber;

  @NonNull
  public final LinearLayout llGoldNumberWrapper;

  @NonNull
  public final EffectTextView tvGetRewards;

  @NonNull
  public final EffectTextView tvGiftName;

  @NonNull
  public final EffectTextView tvGoldName;

  @NonNull
  public final EffectTextView tvTip;

  @NonNull
  public final EffectTextView tvTitle;

  /**
   * Plain View fields accept any view class with the matching id.
   */
  @NonNull
  public final View vGiftBg;

  @NonNull
  public final View vGoldBg;

  @NonNull
  public final View viewBg;

  /**
   * Declared as ImageView, unlike the plain View fields vGiftBg, vGoldBg and viewBg, so the view
   * with id view_top must be an ImageView.
   */
  @NonNull
  public final ImageView viewTop;

  private MajlisDialogNewUserRewardsGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGift, @NonNull ImageView ivGold, @NonNull ImageView ivXGift,
      @NonNull ImageView ivXGold, @NonNull LinearLayout llGiftNumber,
      @NonNull LinearLayout llGiftNumberWrapper, @NonNull LinearLayout llGoldNumber,
      @NonNull LinearLayout llGoldNumberWrapper, @NonNull EffectTextView tvGetRewards,
      @NonNull EffectTextView tvGiftName, @NonNull EffectTextView tvGoldName,
      @NonNull EffectTextView tvTip, @NonNull EffectTextView tvTitle, @NonNull View vGiftBg,
      @NonNull View vGoldBg, @NonNull View viewBg, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGold = ivGold;
    this.ivXGift = ivXGift;
    this.ivXGold = ivXGold;
    this.llGiftNumber = llGiftNumber;
    this.llGiftNumberWrapper = llGiftNumberWrapper;
    this.llGoldNumber = llGoldNumber;
    this.llGoldNumberWrapper = llGoldNumberWrapper;
    this.tvGetRewards = tvGetRewards;
    this.tvGiftName = tvGiftName;
    this.tvGoldName = tvGoldName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vGiftBg = vGiftBg;
    this.vGoldBg = vGoldBg;
    this.viewBg = viewBg;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogNewUserRewardsGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogNewUserRewardsGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. The parent only
    // provides layout params, and the root is added to it by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_dialog_new_user_rewards_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogNewUserRewardsGetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A missing view stops the search at its step. If iv_gift through tv_tip are found but
    // tv_title is not, id holds R.id.tv_title, and v_gift_bg, v_gold_bg, view_bg and view_top are
    // never looked up.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_x_gift;
      ImageView ivXGift = ViewBindings.findChildViewById(rootView, id);
      if (ivXGift == null) {
        break missingId;
      }

      id = R.id.iv_x_gold;
      ImageView ivXGold = ViewBindings.findChildViewById(rootView, id);
      if (ivXGold == null) {
        break missingId;
      }

      id = R.id.ll_gift_number;
      LinearLayout llGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (llGiftNumber == null) {
        break missingId;
      }

      id = R.id.ll_gift_number_wrapper;
      LinearLayout llGiftNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llGiftNumberWrapper == null) {
        break missingId;
      }

      id = R.id.ll_gold_number;
      LinearLayout llGoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (llGoldNumber == null) {
        break missingId;
      }

      id = R.id.ll_gold_number_wrapper;
      LinearLayout llGoldNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llGoldNumberWrapper == null) {
        break missingId;
      }

      // From here the lookups expect EffectTextView, so a view under one of these five ids must be
      // an EffectTextView or a subclass of it.
      id = R.id.tv_get_rewards;
      EffectTextView tvGetRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvGetRewards == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      EffectTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gold_name;
      EffectTextView tvGoldName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      EffectTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gift_bg;
      View vGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (vGiftBg == null) {
        break missingId;
      }

      id = R.id.v_gold_bg;
      View vGoldBg = ViewBindings.findChildViewById(rootView, id);
      if (vGoldBg == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. Many share a type, so a swapped pair would
      // compile but bind fields to the wrong views. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new MajlisDialogNewUserRewardsGetBinding((ConstraintLayout) rootView, ivGift, ivGold,
          ivXGift, ivXGold, llGiftNumber, llGiftNumberWrapper, llGoldNumber, llGoldNumberWrapper,
          tvGetRewards, tvGiftName, tvGoldName, tvTip, tvTitle, vGiftBg, vGoldBg, viewBg, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of id, in package:id/entry form, is concatenated after the result of s.d
    // to make the exception message.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
