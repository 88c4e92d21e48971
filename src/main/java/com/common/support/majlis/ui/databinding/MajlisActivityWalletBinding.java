/*
 * Turns the majlis_activity_wallet layout into an object exposing its root ConstraintLayout and 11
 * children: six EffectTextView labels, two plain View fields, a PageHeader, a MajlisSVGAImageView
 * and a ViewPager2. inflate creates the tree, attaches it only on request, and passes the root to
 * bind. bind looks each child up in declaration order and throws on the first id it cannot find.
 * Since the constructor is private and only bind calls it, a returned binding has all 12
 * references non-null.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_majlis.s.s.s;

public final class MajlisActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView majlisEtDiamond;

  @NonNull
  public final EffectTextView majlisEtGold;

  /**
   * Held as a plain View, so code using it gets only base View methods without a cast.
   */
  @NonNull
  public final View majlisPageEffective;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final MajlisSVGAImageView majlisRoyalLevelIv;

  @NonNull
  public final EffectTextView majlisRoyalLevelTv;

  @NonNull
  public final EffectTextView majlisWalletTabDiamond;

  @NonNull
  public final EffectTextView majlisWalletTabGold;

  @NonNull
  public final View majlisWalletTabView;

  @NonNull
  public final ViewPager2 majlisWalletVp;

  @NonNull
  public final EffectTextView tvRefundFrozenTip;

  /**
   * Stores the references without checks; bind has already rejected each null lookup before
   * calling this.
   */
  private MajlisActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView majlisEtDiamond, @NonNull EffectTextView majlisEtGold,
      @NonNull View majlisPageEffective, @NonNull PageHeader majlisPageHeader,
      @NonNull MajlisSVGAImageView majlisRoyalLevelIv, @NonNull EffectTextView majlisRoyalLevelTv,
      @NonNull EffectTextView majlisWalletTabDiamond, @NonNull EffectTextView majlisWalletTabGold,
      @NonNull View majlisWalletTabView, @NonNull ViewPager2 majlisWalletVp,
      @NonNull EffectTextView tvRefundFrozenTip) {
    this.rootView = rootView;
    this.majlisEtDiamond = majlisEtDiamond;
    this.majlisEtGold = majlisEtGold;
    this.majlisPageEffective = majlisPageEffective;
    this.majlisPageHeader = majlisPageHeader;
    this.majlisRoyalLevelIv = majlisRoyalLevelIv;
    this.majlisRoyalLevelTv = majlisRoyalLevelTv;
    this.majlisWalletTabDiamond = majlisWalletTabDiamond;
    this.majlisWalletTabGold = majlisWalletTabGold;
    this.majlisWalletTabView = majlisWalletTabView;
    this.majlisWalletVp = majlisWalletVp;
    this.tvRefundFrozenTip = tvRefundFrozenTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with true it would return the parent, whereas bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.majlis_activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to the missing view; for example, if majlis_et_diamond and majlis_et_gold resolve but
    // majlis_page_effective does not, only majlis_page_effective is reported and the remaining
    // eight ids are not searched.
    missingId: {
      id = R.id.majlis_et_diamond;
      EffectTextView majlisEtDiamond = ViewBindings.findChildViewById(rootView, id);
      if (majlisEtDiamond == null) {
        break missingId;
      }

      id = R.id.majlis_et_gold;
      EffectTextView majlisEtGold = ViewBindings.findChildViewById(rootView, id);
      if (majlisEtGold == null) {
        break missingId;
      }

      id = R.id.majlis_page_effective;
      View majlisPageEffective = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageEffective == null) {
        break missingId;
      }

      // majlis_page_header is also looked up by the VIP main and chat activities bindings, each
      // only below its own root, so the same id can appear in several layouts without one binding
      // finding another's view.
      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.majlis_royal_level_iv;
      MajlisSVGAImageView majlisRoyalLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisRoyalLevelIv == null) {
        break missingId;
      }

      id = R.id.majlis_royal_level_tv;
      EffectTextView majlisRoyalLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisRoyalLevelTv == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_tab_diamond;
      EffectTextView majlisWalletTabDiamond = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletTabDiamond == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_tab_gold;
      EffectTextView majlisWalletTabGold = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletTabGold == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_tab_view;
      View majlisWalletTabView = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletTabView == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_vp;
      ViewPager2 majlisWalletVp = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletVp == null) {
        break missingId;
      }

      id = R.id.tv_refund_frozen_tip;
      EffectTextView tvRefundFrozenTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFrozenTip == null) {
        break missingId;
      }

      // Reached only when all 11 lookups succeed; the layout root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new MajlisActivityWalletBinding((ConstraintLayout) rootView, majlisEtDiamond,
          majlisEtGold, majlisPageEffective, majlisPageHeader, majlisRoyalLevelIv,
          majlisRoyalLevelTv, majlisWalletTabDiamond, majlisWalletTabGold, majlisWalletTabView,
          majlisWalletVp, tvRefundFrozenTip);
    }
    // getResourceName turns the id into package:id/entry form for the message, and would itself
    // throw Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
