/*
 * Binds the majlis_recycler_item_backpack_gift layout: a ConstraintLayout root with ten named
 * children, made up of one ImageView, a BackpackGiftImageVIew, a MajlisSVGAImageView, six
 * EffectTextView fields and a plain View. Both inflate overloads feed bind, which resolves the ten
 * ids in a fixed order and constructs the binding only when all of them are present. The first
 * absent id ends the lookup with a NullPointerException that names it. Because the constructor is
 * private, every instance has all ten fields non-null.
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
import com.common.support.majlis.ui.backpack.BackpackGiftImageVIew;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemBackpackGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurrency;

  /**
   * Typed as the custom BackpackGiftImageVIew, so the layout's iv_image element must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BackpackGiftImageVIew ivImage;

  /**
   * Also a custom type; the same rule holds, so svga_image in the layout must be a
   * MajlisSVGAImageView.
   */
  @NonNull
  public final MajlisSVGAImageView svgaImage;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvNew;

  @NonNull
  public final EffectTextView tvPrice;

  @NonNull
  public final EffectTextView tvQuantity;

  @NonNull
  public final EffectTextView tvRemainTime;

  @NonNull
  public final EffectTextView tvValue;

  /**
   * A plain View, so only View-level calls such as background or visibility are reachable through
   * it without a cast.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private MajlisRecyclerItemBackpackGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCurrency, @NonNull BackpackGiftImageVIew ivImage,
      @NonNull MajlisSVGAImageView svgaImage, @NonNull EffectTextView tvName,
      @NonNull EffectTextView tvNew, @NonNull EffectTextView tvPrice,
      @NonNull EffectTextView tvQuantity, @NonNull EffectTextView tvRemainTime,
      @NonNull EffectTextView tvValue, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivCurrency = ivCurrency;
    this.ivImage = ivImage;
    this.svgaImage = svgaImage;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvRemainTime = tvRemainTime;
    this.tvValue = tvValue;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemBackpackGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not applied; callers that need them
    // should use the three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemBackpackGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // keeps the return value as the layout's root; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.majlis_recycler_item_backpack_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemBackpackGiftBinding bind(@NonNull View rootView) {
    // Look up each child; the first missing one breaks out and its id is reported.
    int id;
    // The lookup order decides which id is reported: if tv_price and view_bg are both missing, the
    // block exits at tv_price, and view_bg is never checked.
    missingId: {
      id = R.id.iv_currency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.iv_image;
      BackpackGiftImageVIew ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.svga_image;
      MajlisSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new;
      EffectTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_price;
      EffectTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      EffectTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      EffectTextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      EffectTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MajlisRecyclerItemBackpackGiftBinding((ConstraintLayout) rootView, ivCurrency,
          ivImage, svgaImage, tvName, tvNew, tvPrice, tvQuantity, tvRemainTime, tvValue, viewBg);
    }
    // Runs only on the failure path; the id left from the failed lookup is turned into its
    // resource name and appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
