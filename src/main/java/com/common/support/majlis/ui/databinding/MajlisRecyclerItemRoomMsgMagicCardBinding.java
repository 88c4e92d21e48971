/*
 * Gives typed access to the child views of the majlis_recycler_item_room_msg_magic_card layout.
 * Either inflate overload builds that layout and passes its root to bind. bind looks up six
 * children by id and hands them, with the root, to the private constructor. If any child is
 * absent, bind throws a NullPointerException naming it instead of returning a partial binding. All
 * fields are final, so one binding stays tied to one view tree.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class MajlisRecyclerItemRoomMsgMagicCardBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; bind requires the bound view to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, which only positions sibling views and draws nothing itself.
   */
  @NonNull
  public final Barrier barrierBgEnd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShapeableImageView ivTargetNameBg;

  @NonNull
  public final EffectTextView tvTargetName;

  @NonNull
  public final ConstraintLayout viewBg;

  private MajlisRecyclerItemRoomMsgMagicCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBgEnd, @NonNull ImageView ivArrow, @NonNull ImageView ivImage,
      @NonNull ShapeableImageView ivTargetNameBg, @NonNull EffectTextView tvTargetName,
      @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.barrierBgEnd = barrierBgEnd;
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
    this.ivTargetNameBg = ivTargetNameBg;
    this.tvTargetName = tvTargetName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgMagicCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-generated layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgMagicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so the root's layout
    // params are generated from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_magic_card, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgMagicCardBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failed
    // resource id. E.g. if iv_arrow is absent, barrier_bg_end was already found, id equals
    // R.id.iv_arrow and control skips to the error path.
    missingId: {
      id = R.id.barrier_bg_end;
      Barrier barrierBgEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierBgEnd == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_target_name_bg;
      ShapeableImageView ivTargetNameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetNameBg == null) {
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

      // Reached only if all six lookups succeeded; the cast throws ClassCastException when the
      // view given to bind is not a ConstraintLayout.
      return new MajlisRecyclerItemRoomMsgMagicCardBinding((ConstraintLayout) rootView,
          barrierBgEnd, ivArrow, ivImage, ivTargetNameBg, tvTargetName, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
