/*
 * Binds the views of the avatar frame room message item. inflate builds
 * R.layout.majlis_recycler_item_room_msg_avatar_frame and passes the root to bind. bind resolves
 * seven child views by id and gives them to the private constructor. A missing view stops the
 * binding with an exception instead of leaving a field null.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgAvatarFrameBinding implements ViewBinding {
  /**
   * Root returned by getRoot; a different object from viewBg below even though both are
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBgEnd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBackpack;

  @NonNull
  public final MajlisSVGAImageView ivImage;

  @NonNull
  public final ShapeableImageView ivTargetNameBg;

  @NonNull
  public final EffectTextView tvTargetName;

  /**
   * Nested ConstraintLayout found by id view_bg below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Only bind calls this, and only after every one of the seven lookups found its view.
   */
  private MajlisRecyclerItemRoomMsgAvatarFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBgEnd, @NonNull ImageView ivArrow, @NonNull ImageView ivBackpack,
      @NonNull MajlisSVGAImageView ivImage, @NonNull ShapeableImageView ivTargetNameBg,
      @NonNull EffectTextView tvTargetName, @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.barrierBgEnd = barrierBgEnd;
    this.ivArrow = ivArrow;
    this.ivBackpack = ivBackpack;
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
  public static MajlisRecyclerItemRoomMsgAvatarFrameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgAvatarFrameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the inflater returns the layout root, not parent.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_avatar_frame, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, where parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgAvatarFrameBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Worked case: if iv_backpack is absent, id equals R.id.iv_backpack at the break. iv_image and
    // the three views after it are then not searched, and the exception names iv_backpack.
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

      id = R.id.iv_backpack;
      ImageView ivBackpack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackpack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      MajlisSVGAImageView ivImage = ViewBindings.findChildViewById(rootView, id);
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

      // Casting assumes a ConstraintLayout root; another root type fails here with
      // ClassCastException.
      return new MajlisRecyclerItemRoomMsgAvatarFrameBinding((ConstraintLayout) rootView,
          barrierBgEnd, ivArrow, ivBackpack, ivImage, ivTargetNameBg, tvTargetName, viewBg);
    }
    // Only reached by a break, so id is the id of the missing view; its full resource name goes
    // into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[] { }, "").concat(missingId));
  }
}
