/*
 * Binds the views of the wallet goods list item layout to typed fields, so callers can reach them
 * without doing their own lookups. Both inflate methods build the view tree from the layout
 * resource and pass it to bind. bind looks up ten required children by id and stops at the first
 * one that is missing. bind can also be called directly on a tree that was inflated elsewhere, but
 * its root must be a ConstraintLayout because bind casts it. Every field is final and is set once
 * in the private constructor, so a binding either holds all of its views or is never created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemWalletGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group passes its visibility to the views it references in the layout, so
   * one call on this field shows or hides those views together.
   */
  @NonNull
  public final Group extraGroup;

  @NonNull
  public final EffectTextView majlisItemDiamondsExtraTotalTv;

  @NonNull
  public final EffectTextView majlisItemDiamondsExtraTv;

  @NonNull
  public final ImageView majlisItemDiamondsIv;

  @NonNull
  public final EffectTextView majlisItemDiamondsPriceTv;

  @NonNull
  public final View majlisItemDiamondsQuantityBackground;

  @NonNull
  public final ImageView majlisItemDiamondsTagIv;

  @NonNull
  public final EffectTextView majlisItemDiamondsTvQuantity;

  @NonNull
  public final View majlisItemDividerView;

  @NonNull
  public final View majlisWalletDiamondShapeView;

  private MajlisRecyclerItemWalletGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group extraGroup, @NonNull EffectTextView majlisItemDiamondsExtraTotalTv,
      @NonNull EffectTextView majlisItemDiamondsExtraTv, @NonNull ImageView majlisItemDiamondsIv,
      @NonNull EffectTextView majlisItemDiamondsPriceTv,
      @NonNull View majlisItemDiamondsQuantityBackground, @NonNull ImageView majlisItemDiamondsTagIv,
      @NonNull EffectTextView majlisItemDiamondsTvQuantity, @NonNull View majlisItemDividerView,
      @NonNull View majlisWalletDiamondShapeView) {
    this.rootView = rootView;
    this.extraGroup = extraGroup;
    this.majlisItemDiamondsExtraTotalTv = majlisItemDiamondsExtraTotalTv;
    this.majlisItemDiamondsExtraTv = majlisItemDiamondsExtraTv;
    this.majlisItemDiamondsIv = majlisItemDiamondsIv;
    this.majlisItemDiamondsPriceTv = majlisItemDiamondsPriceTv;
    this.majlisItemDiamondsQuantityBackground = majlisItemDiamondsQuantityBackground;
    this.majlisItemDiamondsTagIv = majlisItemDiamondsTagIv;
    this.majlisItemDiamondsTvQuantity = majlisItemDiamondsTvQuantity;
    this.majlisItemDividerView = majlisItemDividerView;
    this.majlisWalletDiamondShapeView = majlisWalletDiamondShapeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemWalletGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemWalletGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by addView below, which means bind receives the inflated item root and not the parent.
    View root = inflater.inflate(R.layout.majlis_recycler_item_wallet_goods, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    // Passing no parent is only valid together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemWalletGoodsBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each null result breaks out of this labelled block, which skips the constructor and falls
    // through to the throw. Lookups run in field order, so if extra_group and the price text are
    // both missing, only extra_group is reported.
    missingId: {
      id = R.id.extra_group;
      Group extraGroup = ViewBindings.findChildViewById(rootView, id);
      if (extraGroup == null) {
        break missingId;
      }

      id = R.id.majlis_item_diamonds_extra_total_tv;
      EffectTextView majlisItemDiamondsExtraTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemDiamondsExtraTotalTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_diamonds_extra_tv;
      EffectTextView majlisItemDiamondsExtraTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemDiamondsExtraTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_diamonds_iv;
      ImageView majlisItemDiamondsIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemDiamondsIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_diamonds_price_tv;
      EffectTextView majlisItemDiamondsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemDiamondsPriceTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_diamonds_quantity_background;
      View majlisItemDiamondsQuantityBackground = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemDiamondsQuantityBackground == null) {
        break missingId;
      }

      id = R.id.majlis_item_diamonds_tag_iv;
      ImageView majlisItemDiamondsTagIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemDiamondsTagIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_diamonds_tv_quantity;
      EffectTextView majlisItemDiamondsTvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemDiamondsTvQuantity == null) {
        break missingId;
      }

      id = R.id.majlis_item_divider_view;
      View majlisItemDividerView = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemDividerView == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_diamond_shape_view;
      View majlisWalletDiamondShapeView = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletDiamondShapeView == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed. It throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new MajlisRecyclerItemWalletGoodsBinding((ConstraintLayout) rootView, extraGroup,
          majlisItemDiamondsExtraTotalTv, majlisItemDiamondsExtraTv, majlisItemDiamondsIv,
          majlisItemDiamondsPriceTv, majlisItemDiamondsQuantityBackground, majlisItemDiamondsTagIv,
          majlisItemDiamondsTvQuantity, majlisItemDividerView, majlisWalletDiamondShapeView);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, and that
    // name is appended to the message. It throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(resourceName));
  }
}
