/*
 * Binds the backpack magic item row layout to typed references for its ten child views, so callers
 * need no lookups of their own. Both inflate overloads end in bind, which looks up each id below
 * the root in a fixed order. It builds the binding only when every view is found; otherwise it
 * throws, naming the first id that failed. An instance keeps nothing but these final view fields.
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
import com.common.support.majlis.ui.room.magic.MagicCardImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemBackpackMagicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final MagicCardImageView ivMagicCard;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivPrice;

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

  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only from bind, after every view has been checked for null; readers
   * of the public fields need no null checks.
   */
  private MajlisRecyclerItemBackpackMagicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull MagicCardImageView ivMagicCard,
      @NonNull ImageView ivMark, @NonNull ImageView ivPrice, @NonNull EffectTextView tvNew,
      @NonNull EffectTextView tvPrice, @NonNull EffectTextView tvQuantity,
      @NonNull EffectTextView tvRemainTime, @NonNull EffectTextView tvValue,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMagicCard = ivMagicCard;
    this.ivMark = ivMark;
    this.ivPrice = ivPrice;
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
    // This is the same view that was handed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemBackpackMagicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies none of the root's layout_ params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemBackpackMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent then only supplies layout
    // params, and inflate returns the layout's own root instead of the parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.majlis_recycler_item_backpack_magic, parent, false);
    // Attaching is done by hand, so attachToParent true needs a non-null parent; with null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemBackpackMagicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error can name it.
    int id;
    // Lookups stop at the first miss. If both iv_mark and tv_value are absent, the error names
    // iv_mark, because it is checked third and tv_value ninth.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id; a view of another type fails the assignment with a
      // ClassCastException.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_magic_card;
      MagicCardImageView ivMagicCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMagicCard == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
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

      // Reached only when all ten views were found. The cast throws if the inflated root is not a
      // ConstraintLayout.
      return new MajlisRecyclerItemBackpackMagicBinding((ConstraintLayout) rootView, ivAvatar,
          ivMagicCard, ivMark, ivPrice, tvNew, tvPrice, tvQuantity, tvRemainTime, tvValue, viewBg);
    }
    // id still holds the id whose lookup failed, and getResourceName expands it to its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name. The exception is unchecked, so it propagates
    // through either inflate overload.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
