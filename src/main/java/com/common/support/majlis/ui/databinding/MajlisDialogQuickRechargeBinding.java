/*
 * Maps the quick-recharge dialog layout onto fourteen typed fields. inflate builds the tree from
 * the layout resource and passes its root to bind. bind fetches each child by id in declaration
 * order and creates the binding only when every one exists. The first absent id aborts the lookups
 * with a NullPointerException that carries its resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

/**
 * The root is a ConstraintLayout. Each of its fourteen children is stored in a final field once
 * bind has verified it is present.
 */
public final class MajlisDialogQuickRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Toggling this one
   * field can therefore show or hide several views at once.
   */
  @NonNull
  public final Group extraGroup;

  @NonNull
  public final ImageView ivTitleClose;

  @NonNull
  public final View majlisDiamondExtraBg;

  /**
   * If the child with this id is not a MajlisSVGAImageView, the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MajlisSVGAImageView majlisDiamondExtraIv;

  @NonNull
  public final EffectTextView majlisDiamondExtraTv;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final EffectTextView tvBalanceLabel;

  @NonNull
  public final EffectTextView tvBalanceTip;

  @NonNull
  public final EffectTextView tvBalanceValue;

  @NonNull
  public final EffectTextView tvFeedback;

  @NonNull
  public final EffectTextView tvRecharge;

  @NonNull
  public final EffectTextView tvTitle;

  @NonNull
  public final EffectTextView tvUnit;

  /**
   * Declared as plain View, so this lookup accepts whatever widget carries the id.
   */
  @NonNull
  public final View viewRecharge;

  /**
   * The constructor is private. bind is the only path to an instance, so every field is checked
   * non-null before it is stored.
   */
  private MajlisDialogQuickRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group extraGroup, @NonNull ImageView ivTitleClose, @NonNull View majlisDiamondExtraBg,
      @NonNull MajlisSVGAImageView majlisDiamondExtraIv,
      @NonNull EffectTextView majlisDiamondExtraTv, @NonNull RecyclerView rvGoods,
      @NonNull EffectTextView tvBalanceLabel, @NonNull EffectTextView tvBalanceTip,
      @NonNull EffectTextView tvBalanceValue, @NonNull EffectTextView tvFeedback,
      @NonNull EffectTextView tvRecharge, @NonNull EffectTextView tvTitle,
      @NonNull EffectTextView tvUnit, @NonNull View viewRecharge) {
    this.rootView = rootView;
    this.extraGroup = extraGroup;
    this.ivTitleClose = ivTitleClose;
    this.majlisDiamondExtraBg = majlisDiamondExtraBg;
    this.majlisDiamondExtraIv = majlisDiamondExtraIv;
    this.majlisDiamondExtraTv = majlisDiamondExtraTv;
    this.rvGoods = rvGoods;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBalanceTip = tvBalanceTip;
    this.tvBalanceValue = tvBalanceValue;
    this.tvFeedback = tvFeedback;
    this.tvRecharge = tvRecharge;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.viewRecharge = viewRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogQuickRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached. Its layout_* attributes go unused
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogQuickRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog root rather than the parent.
    // Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.majlis_dialog_quick_recharge, parent, false);
    // A null parent combined with attachToParent true throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout fails if rootView is the root of a different layout.
   */
  @NonNull
  public static MajlisDialogQuickRechargeBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block so its id can be reported.
    int id;
    // Lookups run in declaration order, and id tracks the one in progress. A break therefore
    // reports the earliest missing child.
    missingId: {
      id = R.id.extra_group;
      Group extraGroup = ViewBindings.findChildViewById(rootView, id);
      if (extraGroup == null) {
        break missingId;
      }

      id = R.id.iv_title_close;
      ImageView ivTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleClose == null) {
        break missingId;
      }

      id = R.id.majlis_diamond_extra_bg;
      View majlisDiamondExtraBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisDiamondExtraBg == null) {
        break missingId;
      }

      id = R.id.majlis_diamond_extra_iv;
      MajlisSVGAImageView majlisDiamondExtraIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisDiamondExtraIv == null) {
        break missingId;
      }

      id = R.id.majlis_diamond_extra_tv;
      EffectTextView majlisDiamondExtraTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisDiamondExtraTv == null) {
        break missingId;
      }

      // For example, if every view up to and including majlisDiamondExtraTv is found but rv_goods
      // is absent, id still equals R.id.rv_goods when the break runs.
      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_balance_label;
      EffectTextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_balance_tip;
      EffectTextView tvBalanceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTip == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      EffectTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      EffectTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      EffectTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      EffectTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_recharge;
      View viewRecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewRecharge == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups have succeeded.
      return new MajlisDialogQuickRechargeBinding((ConstraintLayout) rootView, extraGroup,
          ivTitleClose, majlisDiamondExtraBg, majlisDiamondExtraIv, majlisDiamondExtraTv, rvGoods,
          tvBalanceLabel, tvBalanceTip, tvBalanceValue, tvFeedback, tvRecharge, tvTitle, tvUnit,
          viewRecharge);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{},"").concat(missingId));
  }
}
