/*
 * Gives typed access to the eight child views of the VIP upgrade dialog layout. inflate builds the
 * tree from R.layout.majlis_dialog_vip_upgrade and hands its root to bind, which can also be
 * called on a root inflated elsewhere. bind looks up each id in a fixed order and stops at the
 * first one that is absent, so the exception names only that first missing view.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

/**
 * Instances come only from bind, because the constructor is private, and every field is set once.
 */
public final class MajlisDialogVipUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgLight;

  @NonNull
  public final ImageView ivBgMain;

  @NonNull
  public final ImageView ivClose;

  /**
   * The iv_level element must be a MajlisSVGAImageView or a subclass, or the typed assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final MajlisSVGAImageView ivLevel;

  @NonNull
  public final EffectTextView tvCongratulations;

  @NonNull
  public final EffectTextView tvEffective;

  @NonNull
  public final EffectTextView tvUpgrade;

  @NonNull
  public final EffectTextView tvViewBenefits;

  private MajlisDialogVipUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgLight, @NonNull ImageView ivBgMain, @NonNull ImageView ivClose,
      @NonNull MajlisSVGAImageView ivLevel, @NonNull EffectTextView tvCongratulations,
      @NonNull EffectTextView tvEffective, @NonNull EffectTextView tvUpgrade,
      @NonNull EffectTextView tvViewBenefits) {
    this.rootView = rootView;
    this.ivBgLight = ivBgLight;
    this.ivBgMain = ivBgMain;
    this.ivClose = ivClose;
    this.ivLevel = ivLevel;
    this.tvCongratulations = tvCongratulations;
    this.tvEffective = tvEffective;
    this.tvUpgrade = tvUpgrade;
    this.tvViewBenefits = tvViewBenefits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogVipUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogVipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies LayoutParams and addView does
    // the attach; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_dialog_vip_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogVipUpgradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_bg_light;
      ImageView ivBgLight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLight == null) {
        break missingId;
      }

      id = R.id.iv_bg_main;
      ImageView ivBgMain = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_level;
      MajlisSVGAImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      EffectTextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_effective;
      EffectTextView tvEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvEffective == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      EffectTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_view_benefits;
      EffectTextView tvViewBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBenefits == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new MajlisDialogVipUpgradeBinding((ConstraintLayout) rootView, ivBgLight, ivBgMain,
          ivClose, ivLevel, tvCongratulations, tvEffective, tvUpgrade, tvViewBenefits);
    }
    // Example: if iv_bg_light and iv_bg_main are found but iv_close is not, id equals
    // R.id.iv_close and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
