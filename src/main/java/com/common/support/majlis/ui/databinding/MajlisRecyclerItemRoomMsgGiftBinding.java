/*
 * Binds the majlis_recycler_item_room_msg_gift layout to typed references for its thirteen child
 * views, which are held in public final fields. A caller either inflates the layout through one of
 * the two inflate overloads or passes an already inflated row to bind. Both paths end in bind,
 * which looks up every child by id and builds the holder only when all of them are found.
 * Otherwise it throws, naming the first id it could not find.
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
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgGiftBinding implements ViewBinding {
  /**
   * The inflated row itself. It is reachable only through getRoot, while the children are public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBgEnd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final ShapeableImageView ivTargetNameBg;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llNumberWrapper;

  @NonNull
  public final EffectTextView tvLuckGift;

  @NonNull
  public final EffectTextView tvTargetName;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final View viewNumberMargin;

  @NonNull
  public final View viewTargetNameMargin;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private MajlisRecyclerItemRoomMsgGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBgEnd, @NonNull ImageView ivArrow, @NonNull ImageView ivGift,
      @NonNull ImageView ivReply, @NonNull ShapeableImageView ivTargetNameBg,
      @NonNull ImageView ivX, @NonNull LinearLayout llNumber, @NonNull LinearLayout llNumberWrapper,
      @NonNull EffectTextView tvLuckGift, @NonNull EffectTextView tvTargetName,
      @NonNull ConstraintLayout viewBg, @NonNull View viewNumberMargin,
      @NonNull View viewTargetNameMargin) {
    this.rootView = rootView;
    this.barrierBgEnd = barrierBgEnd;
    this.ivArrow = ivArrow;
    this.ivGift = ivGift;
    this.ivReply = ivReply;
    this.ivTargetNameBg = ivTargetNameBg;
    this.ivX = ivX;
    this.llNumber = llNumber;
    this.llNumberWrapper = llNumberWrapper;
    this.tvLuckGift = tvLuckGift;
    this.tvTargetName = tvTargetName;
    this.viewBg = viewBg;
    this.viewNumberMargin = viewNumberMargin;
    this.viewTargetNameMargin = viewTargetNameMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached, so the root gets no layout params from
    // a container and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent's type. Attaching by hand afterwards keeps root pointing at the row, because an
    // inflate that attached would return the parent instead.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_gift, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgGiftBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching, so after a break this still holds the id of
    // the view that was not found.
    int id;
    // Any break leaves the labeled block, skipping the constructor and falling through to the
    // throw. Lookups run in a fixed order, so if both barrier_bg_end and iv_gift were absent, the
    // error would name barrier_bg_end.
    missingId: {
      id = R.id.barrier_bg_end;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id. The result type is inferred from the variable, so a child of
      // another class fails with a cast error rather than a null.
      Barrier barrierBgEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierBgEnd == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.iv_target_name_bg;
      ShapeableImageView ivTargetNameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetNameBg == null) {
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

      id = R.id.ll_number_wrapper;
      LinearLayout llNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llNumberWrapper == null) {
        break missingId;
      }

      id = R.id.tv_luck_gift;
      EffectTextView tvLuckGift = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckGift == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      EffectTextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_number_margin;
      View viewNumberMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberMargin == null) {
        break missingId;
      }

      id = R.id.view_target_name_margin;
      View viewTargetNameMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewTargetNameMargin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new MajlisRecyclerItemRoomMsgGiftBinding((ConstraintLayout) rootView, barrierBgEnd,
          ivArrow, ivGift, ivReply, ivTargetNameBg, ivX, llNumber, llNumberWrapper, tvLuckGift,
          tvTargetName, viewBg, viewNumberMargin, viewTargetNameMargin);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // points at the layout child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // That name is appended to the string returned by the s.d call. A NullPointerException is
    // thrown rather than null being returned, which keeps the @NonNull promise of bind.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
