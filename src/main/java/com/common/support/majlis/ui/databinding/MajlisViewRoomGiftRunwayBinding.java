/*
 * Turns one inflated layout, rooted at a ConstraintLayout, into an object holding twelve typed
 * child references, among them a Barrier, a ShapeableImageView, a MajlisSVGAImageView, a
 * LinearLayout, three EffectTextViews and a plain View. The inflate overloads build the view tree
 * and pass its root to bind, which can also be used on an existing root. bind resolves the ids in
 * a fixed order and constructs the object only if all are found. Otherwise the first missing id is
 * named in a NullPointerException.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisViewRoomGiftRunwayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a virtual ConstraintLayout helper positioned at the outermost edge of the views
   * it references. It draws nothing, yet bind still requires it, so a layout without it cannot be
   * bound.
   */
  @NonNull
  public final Barrier barrierBg;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * findChildViewById is generic, so the assignment in bind casts to this view class. A view of
   * another class under iv_bg throws ClassCastException instead of being treated as missing.
   */
  @NonNull
  public final MajlisSVGAImageView ivBg;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as plain View rather than ImageView, so image calls on it need a cast.
   */
  @NonNull
  public final View ivLuckStand;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final EffectTextView tvRunwayLuckGift;

  @NonNull
  public final EffectTextView tvSrcName;

  @NonNull
  public final EffectTextView tvTargetName;

  private MajlisViewRoomGiftRunwayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBg, @NonNull ImageView ivArrow, @NonNull ShapeableImageView ivAvatar,
      @NonNull MajlisSVGAImageView ivBg, @NonNull ImageView ivImage, @NonNull View ivLuckStand,
      @NonNull ImageView ivVipBg, @NonNull ImageView ivX, @NonNull LinearLayout llNumber,
      @NonNull EffectTextView tvRunwayLuckGift, @NonNull EffectTextView tvSrcName,
      @NonNull EffectTextView tvTargetName) {
    this.rootView = rootView;
    this.barrierBg = barrierBg;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivImage = ivImage;
    this.ivLuckStand = ivLuckStand;
    this.ivVipBg = ivVipBg;
    this.ivX = ivX;
    this.llNumber = llNumber;
    this.tvRunwayLuckGift = tvRunwayLuckGift;
    this.tvSrcName = tvSrcName;
    this.tvTargetName = tvTargetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisViewRoomGiftRunwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisViewRoomGiftRunwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the layout's own root comes back. That root is
    // attached by addView only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.majlis_view_room_gift_runway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisViewRoomGiftRunwayBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its id.
    int id;
    // A failed lookup breaks out with id left at the missing id. The return inside runs only when
    // all twelve views were found.
    missingId: {
      id = R.id.barrier_bg;
      Barrier barrierBg = ViewBindings.findChildViewById(rootView, id);
      if (barrierBg == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      MajlisSVGAImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_luck_stand;
      View ivLuckStand = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckStand == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tv_runway_luck_gift;
      EffectTextView tvRunwayLuckGift = ViewBindings.findChildViewById(rootView, id);
      if (tvRunwayLuckGift == null) {
        break missingId;
      }

      id = R.id.tv_src_name;
      EffectTextView tvSrcName = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcName == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      EffectTextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new MajlisViewRoomGiftRunwayBinding((ConstraintLayout) rootView, barrierBg, ivArrow,
          ivAvatar, ivBg, ivImage, ivLuckStand, ivVipBg, ivX, llNumber, tvRunwayLuckGift, tvSrcName,
          tvTargetName);
    }
    // Only reached via a break. The id becomes its full resource name, for example one ending in
    // id/tv_target_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
