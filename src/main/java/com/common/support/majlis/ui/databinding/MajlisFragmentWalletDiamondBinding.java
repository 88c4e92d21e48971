/*
 * Wraps the wallet-diamond layout. inflate loads the layout detached, optionally adds its root to
 * the parent, and hands it to bind. bind resolves a Group, a background View, an SVGA image view,
 * two EffectTextViews and a RecyclerView by id, checking them in field order. It returns a binding
 * only when all six exist, so every public field is non-null. The first child not found ends the
 * search, and its resource name goes into a NullPointerException.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class MajlisFragmentWalletDiamondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * changing it moves several views together rather than one.
   */
  @NonNull
  public final Group extraGroup;

  /**
   * Typed as plain View, so any view class with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View majlisDiamondExtraBg;

  @NonNull
  public final MajlisSVGAImageView majlisDiamondExtraIv;

  @NonNull
  public final EffectTextView majlisDiamondExtraTv;

  @NonNull
  public final EffectTextView majlisWalletDiamondEt;

  @NonNull
  public final RecyclerView majlisWalletDiamondRv;

  /**
   * Private, so that only bind can create an instance, and only after every lookup has succeeded.
   */
  private MajlisFragmentWalletDiamondBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group extraGroup, @NonNull View majlisDiamondExtraBg,
      @NonNull MajlisSVGAImageView majlisDiamondExtraIv,
      @NonNull EffectTextView majlisDiamondExtraTv, @NonNull EffectTextView majlisWalletDiamondEt,
      @NonNull RecyclerView majlisWalletDiamondRv) {
    this.rootView = rootView;
    this.extraGroup = extraGroup;
    this.majlisDiamondExtraBg = majlisDiamondExtraBg;
    this.majlisDiamondExtraIv = majlisDiamondExtraIv;
    this.majlisDiamondExtraTv = majlisDiamondExtraTv;
    this.majlisWalletDiamondEt = majlisWalletDiamondEt;
    this.majlisWalletDiamondRv = majlisWalletDiamondRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentWalletDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentWalletDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the result is the layout root, not
    // the parent. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.majlis_fragment_wallet_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentWalletDiamondBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after a break id names the missing view. For example, if
    // majlis_diamond_extra_iv is absent, the group and background are found, the search stops
    // there, and the exception names majlis_diamond_extra_iv without trying the later three.
    missingId: {
      id = R.id.extra_group;
      Group extraGroup = ViewBindings.findChildViewById(rootView, id);
      if (extraGroup == null) {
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

      id = R.id.majlis_wallet_diamond_et;
      EffectTextView majlisWalletDiamondEt = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletDiamondEt == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_diamond_rv;
      RecyclerView majlisWalletDiamondRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletDiamondRv == null) {
        break missingId;
      }

      return new MajlisFragmentWalletDiamondBinding((ConstraintLayout) rootView, extraGroup,
          majlisDiamondExtraBg, majlisDiamondExtraIv, majlisDiamondExtraTv, majlisWalletDiamondEt,
          majlisWalletDiamondRv);
    }
    // getResourceName turns the failed id into its readable resource name, which ends the
    // exception message.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id)));
  }
}
