/*
 * Turns the majlis_activity_vip_level_item layout into an object with one typed field for each
 * child view: the root ConstraintLayout plus 18 children. Among them are image views, two
 * MajlisSVGAImageView instances, a ProgressBar and eight EffectTextView labels. inflate creates
 * the view tree and hands its root to bind, which resolves every child by id in a fixed order and
 * stops at the first one it cannot find. Only a fully resolved tree yields a binding, so callers
 * may use any field without null checks, and a layout lacking any listed id fails at bind time
 * instead.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisActivityVipLevelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final ImageView ivLevelBg;

  @NonNull
  public final ImageView ivLevelInfo;

  @NonNull
  public final MajlisSVGAImageView ivLevelM;

  @NonNull
  public final MajlisSVGAImageView ivLevelS;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMaintain;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final EffectTextView tvEffective;

  @NonNull
  public final EffectTextView tvLevelInfo;

  @NonNull
  public final EffectTextView tvLevelInfoCount;

  @NonNull
  public final EffectTextView tvLevelName;

  @NonNull
  public final EffectTextView tvLevelTip;

  @NonNull
  public final EffectTextView tvMaintain;

  @NonNull
  public final EffectTextView tvUpgrade;

  @NonNull
  public final EffectTextView tvUsername;

  /**
   * Private so that bind is the only way in; it stores the views unchecked, relying on bind to
   * have rejected any null lookup.
   */
  private MajlisActivityVipLevelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLevel, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivCurrent, @NonNull ImageView ivLevelBg, @NonNull ImageView ivLevelInfo,
      @NonNull MajlisSVGAImageView ivLevelM, @NonNull MajlisSVGAImageView ivLevelS,
      @NonNull ImageView ivLock, @NonNull ImageView ivMaintain, @NonNull ProgressBar pbLevel,
      @NonNull EffectTextView tvEffective, @NonNull EffectTextView tvLevelInfo,
      @NonNull EffectTextView tvLevelInfoCount, @NonNull EffectTextView tvLevelName,
      @NonNull EffectTextView tvLevelTip, @NonNull EffectTextView tvMaintain,
      @NonNull EffectTextView tvUpgrade, @NonNull EffectTextView tvUsername) {
    this.rootView = rootView;
    this.clLevel = clLevel;
    this.ivAvatar = ivAvatar;
    this.ivCurrent = ivCurrent;
    this.ivLevelBg = ivLevelBg;
    this.ivLevelInfo = ivLevelInfo;
    this.ivLevelM = ivLevelM;
    this.ivLevelS = ivLevelS;
    this.ivLock = ivLock;
    this.ivMaintain = ivMaintain;
    this.pbLevel = pbLevel;
    this.tvEffective = tvEffective;
    this.tvLevelInfo = tvLevelInfo;
    this.tvLevelInfoCount = tvLevelInfoCount;
    this.tvLevelName = tvLevelName;
    this.tvLevelTip = tvLevelTip;
    this.tvMaintain = tvMaintain;
    this.tvUpgrade = tvUpgrade;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityVipLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container until a
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityVipLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by hand below so that bind always receives
    // the layout root rather than the parent, which is what inflate would return when attaching.
    View root = inflater.inflate(R.layout.majlis_activity_vip_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityVipLevelItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id most recently looked up, so when a lookup returns null and control
    // breaks out of this block, id names the missing view; for example, if cl_level and iv_avatar
    // resolve but iv_current does not, the error below reports iv_current and the later ids are
    // never checked.
    missingId: {
      id = R.id.cl_level;
      // The generic result is cast to ConstraintLayout on assignment, so a view of another type
      // under this id throws ClassCastException rather than breaking out to the missing-view
      // error.
      ConstraintLayout clLevel = ViewBindings.findChildViewById(rootView, id);
      if (clLevel == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_current;
      ImageView ivCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrent == null) {
        break missingId;
      }

      id = R.id.iv_level_bg;
      ImageView ivLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBg == null) {
        break missingId;
      }

      id = R.id.iv_level_info;
      ImageView ivLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelInfo == null) {
        break missingId;
      }

      // iv_level_m and iv_level_s are checked in turn, so if both are absent only iv_level_m is
      // reported.
      id = R.id.iv_level_m;
      MajlisSVGAImageView ivLevelM = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelM == null) {
        break missingId;
      }

      id = R.id.iv_level_s;
      MajlisSVGAImageView ivLevelS = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelS == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_maintain;
      ImageView ivMaintain = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintain == null) {
        break missingId;
      }

      id = R.id.pb_level;
      ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.tv_effective;
      EffectTextView tvEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvEffective == null) {
        break missingId;
      }

      id = R.id.tv_level_info;
      EffectTextView tvLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelInfo == null) {
        break missingId;
      }

      id = R.id.tv_level_info_count;
      EffectTextView tvLevelInfoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelInfoCount == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      EffectTextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_level_tip;
      EffectTextView tvLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTip == null) {
        break missingId;
      }

      id = R.id.tv_maintain;
      EffectTextView tvMaintain = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintain == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      EffectTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_username;
      EffectTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed; the cast requires the layout's root element to
      // be a ConstraintLayout, otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new MajlisActivityVipLevelItemBinding((ConstraintLayout) rootView, clLevel, ivAvatar,
          ivCurrent, ivLevelBg, ivLevelInfo, ivLevelM, ivLevelS, ivLock, ivMaintain, pbLevel,
          tvEffective, tvLevelInfo, tvLevelInfoCount, tvLevelName, tvLevelTip, tvMaintain, tvUpgrade,
          tvUsername);
    }
    // getResourceName gives the full package:type/entry form, such as a name ending in
    // id/iv_current, and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the result of s.d to form the message; a missing view
    // surfaces as a NullPointerException, not as a null field.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
