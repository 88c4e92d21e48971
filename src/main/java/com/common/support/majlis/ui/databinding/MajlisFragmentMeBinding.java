/*
 * Gives typed access to thirty-eight views of the majlis_fragment_me layout under a
 * ConstraintLayout root. These include two ConstraintLayout sections, avatar views, image, text
 * and LinearLayout rows, a page header and a unique-id view. Both inflate overloads create the
 * layout from R.layout.majlis_fragment_me and hand its root to bind. bind resolves every child by
 * id in one fixed order, then calls the private constructor. If a child is absent, bind stops at
 * the first one and throws a NullPointerException naming it, so every public field of a returned
 * binding is non-null.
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
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.AutoMirrorImageView;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.common.support.majlis.ui.widget.unique_id.UniqueIDView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisFragmentMeBinding implements ViewBinding {
  /**
   * The layout root; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBasic;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Typed as UserAvatarFrameView, so the iv_avatar_frame element in the layout must be that class
   * or a subclass of it.
   */
  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Declared as EffectTextView although its name starts with iv, so callers must use it as that
   * type, and the iv_point element in the layout must match it.
   */
  @NonNull
  public final EffectTextView ivPoint;

  /**
   * ivPrivacyPolicy and ivUserAgree are AutoMirrorImageView, while the other image fields are
   * plain ImageView; the layout must keep these two as that class.
   */
  @NonNull
  public final AutoMirrorImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivPrivacyPolicyDivider;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final AutoMirrorImageView ivUserAgree;

  @NonNull
  public final ImageView ivUserAgreeDivider;

  @NonNull
  public final ImageView ivVerticalLine;

  /**
   * Typed as MajlisSVGAImageView; a layout element of another class under iv_vip fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final MajlisSVGAImageView ivVip;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llLevel;

  /**
   * Typed as RoomUserMarkLayout rather than LinearLayout, unlike the other fields with the ll
   * prefix.
   */
  @NonNull
  public final RoomUserMarkLayout llMarkCenter;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llStoreLevel;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final LinearLayout llUserAgree;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final LinearLayout llWealth;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final EffectTextView tvDiamond;

  @NonNull
  public final EffectTextView tvGold;

  @NonNull
  public final EffectTextView tvId;

  @NonNull
  public final EffectTextView tvLanguage;

  @NonNull
  public final EffectTextView tvLevel;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvVipTip;

  @NonNull
  public final EffectTextView tvVipTitle;

  /**
   * The last field resolved by bind; once this lookup succeeds, all thirty-eight children are
   * present.
   */
  @NonNull
  public final UniqueIDView uniqueIdView;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so
   * swapped arguments would still compile; the order in bind's return must match this parameter
   * list exactly.
   */
  private MajlisFragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBasic, @NonNull ConstraintLayout clVip,
      @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
      @NonNull ImageView ivFaq, @NonNull ImageView ivLanguage, @NonNull ImageView ivLevel,
      @NonNull EffectTextView ivPoint, @NonNull AutoMirrorImageView ivPrivacyPolicy,
      @NonNull ImageView ivPrivacyPolicyDivider, @NonNull ImageView ivSettings,
      @NonNull ImageView ivStore, @NonNull AutoMirrorImageView ivUserAgree,
      @NonNull ImageView ivUserAgreeDivider, @NonNull ImageView ivVerticalLine,
      @NonNull MajlisSVGAImageView ivVip, @NonNull LinearLayout llFaq,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llLevel,
      @NonNull RoomUserMarkLayout llMarkCenter, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llStoreLevel, @NonNull LinearLayout llTools,
      @NonNull LinearLayout llUserAgree, @NonNull LinearLayout llWallet,
      @NonNull LinearLayout llWealth, @NonNull PageHeader majlisPageHeader,
      @NonNull EffectTextView tvDiamond, @NonNull EffectTextView tvGold, @NonNull EffectTextView tvId,
      @NonNull EffectTextView tvLanguage, @NonNull EffectTextView tvLevel,
      @NonNull EffectTextView tvName, @NonNull EffectTextView tvVipTip,
      @NonNull EffectTextView tvVipTitle, @NonNull UniqueIDView uniqueIdView) {
    this.rootView = rootView;
    this.clBasic = clBasic;
    this.clVip = clVip;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivFaq = ivFaq;
    this.ivLanguage = ivLanguage;
    this.ivLevel = ivLevel;
    this.ivPoint = ivPoint;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivPrivacyPolicyDivider = ivPrivacyPolicyDivider;
    this.ivSettings = ivSettings;
    this.ivStore = ivStore;
    this.ivUserAgree = ivUserAgree;
    this.ivUserAgreeDivider = ivUserAgreeDivider;
    this.ivVerticalLine = ivVerticalLine;
    this.ivVip = ivVip;
    this.llFaq = llFaq;
    this.llLanguage = llLanguage;
    this.llLevel = llLevel;
    this.llMarkCenter = llMarkCenter;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llSettings = llSettings;
    this.llStore = llStore;
    this.llStoreLevel = llStoreLevel;
    this.llTools = llTools;
    this.llUserAgree = llUserAgree;
    this.llWallet = llWallet;
    this.llWealth = llWealth;
    this.majlisPageHeader = majlisPageHeader;
    this.tvDiamond = tvDiamond;
    this.tvGold = tvGold;
    this.tvId = tvId;
    this.tvLanguage = tvLanguage;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvVipTip = tvVipTip;
    this.tvVipTitle = tvVipTitle;
    this.uniqueIdView = uniqueIdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was given to bind, which is the inflated layout root when the binding
    // comes from inflate.
    return rootView;
  }

  @NonNull
  public static MajlisFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached layout with no parent; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params come from it, while false makes inflate return the layout
    // root that bind needs instead of parent. Attaching with a null parent would fail at addView,
    // so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.majlis_fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentMeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The lookups run in this order, from cl_basic to unique_id_view. When several ids are
      // missing, only the earliest one in this sequence is reported.
      id = R.id.cl_basic;
      // findChildViewById infers its return type from the assigned variable. A view with this id
      // but a different class fails with ClassCastException, not with the missing-id
      // NullPointerException.
      ConstraintLayout clBasic = ViewBindings.findChildViewById(rootView, id);
      if (clBasic == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_faq;
      ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_point;
      // The layout must declare iv_point as an EffectTextView or a subclass; an ImageView there
      // would fail at this assignment.
      EffectTextView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy;
      AutoMirrorImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy_divider;
      ImageView ivPrivacyPolicyDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicyDivider == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.iv_user_agree;
      AutoMirrorImageView ivUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAgree == null) {
        break missingId;
      }

      id = R.id.iv_user_agree_divider;
      ImageView ivUserAgreeDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAgreeDivider == null) {
        break missingId;
      }

      id = R.id.iv_vertical_line;
      ImageView ivVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalLine == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      MajlisSVGAImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_faq;
      LinearLayout llFaq = ViewBindings.findChildViewById(rootView, id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_mark_center;
      // ll_mark_center must be a RoomUserMarkLayout in the layout for this assignment to succeed.
      RoomUserMarkLayout llMarkCenter = ViewBindings.findChildViewById(rootView, id);
      if (llMarkCenter == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_store_level;
      LinearLayout llStoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (llStoreLevel == null) {
        break missingId;
      }

      id = R.id.ll_tools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.ll_user_agree;
      LinearLayout llUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgree == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.ll_wealth;
      LinearLayout llWealth = ViewBindings.findChildViewById(rootView, id);
      if (llWealth == null) {
        break missingId;
      }

      // The hall binding looks up the same id name, majlis_page_header. The search covers only
      // descendants of this rootView, so each binding finds the header inside its own layout.
      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      EffectTextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      EffectTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_id;
      EffectTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_language;
      EffectTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_level;
      EffectTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      EffectTextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      EffectTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // The final lookup; passing this check means every required child was found and the
      // constructor can run.
      id = R.id.unique_id_view;
      UniqueIDView uniqueIdView = ViewBindings.findChildViewById(rootView, id);
      if (uniqueIdView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The arguments follow the
      // constructor's parameter order, one per field.
      return new MajlisFragmentMeBinding((ConstraintLayout) rootView, clBasic, clVip, ivAvatar,
          ivAvatarFrame, ivFaq, ivLanguage, ivLevel, ivPoint, ivPrivacyPolicy,
          ivPrivacyPolicyDivider, ivSettings, ivStore, ivUserAgree, ivUserAgreeDivider,
          ivVerticalLine, ivVip, llFaq, llLanguage, llLevel, llMarkCenter, llPrivacyPolicy,
          llSettings, llStore, llStoreLevel, llTools, llUserAgree, llWallet, llWealth,
          majlisPageHeader, tvDiamond, tvGold, tvId, tvLanguage, tvLevel, tvName, tvVipTip,
          tvVipTitle, uniqueIdView);
    }
    // Each block assigns id before its lookup, and break skips the rest, so id here is the first
    // id that was not found. For example, if tv_gold is absent, id equals R.id.tv_gold, and every
    // lookup after it is never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing id. For tv_gold, getResourceName
    // gives a name ending in :id/tv_gold, which points the maintainer at the exact layout element.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
