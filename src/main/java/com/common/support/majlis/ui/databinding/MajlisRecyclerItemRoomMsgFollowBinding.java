/*
 * Binds the follow message item: a ShapeableImageView, two ImageViews, a text view and a plain
 * background View under a ConstraintLayout root. inflate loads
 * majlis_recycler_item_room_msg_follow and hands the root to bind. bind resolves five ids in order
 * and returns an immutable binding only when every one is found.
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
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivFollowed;

  @NonNull
  public final ShapeableImageView ivRoomImage;

  @NonNull
  public final EffectTextView tvContent;

  @NonNull
  public final View viewBg;

  private MajlisRecyclerItemRoomMsgFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFollow, @NonNull ImageView ivFollowed,
      @NonNull ShapeableImageView ivRoomImage, @NonNull EffectTextView tvContent,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.ivFollowed = ivFollowed;
    this.ivRoomImage = ivRoomImage;
    this.tvContent = tvContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; a true attachToParent needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_followed;
      ImageView ivFollowed = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowed == null) {
        break missingId;
      }

      id = R.id.iv_room_image;
      // The lookup is generic, so a view of another type at this id throws ClassCastException at
      // this assignment instead of returning null.
      ShapeableImageView ivRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise this cast throws ClassCastException.
      return new MajlisRecyclerItemRoomMsgFollowBinding((ConstraintLayout) rootView, ivFollow,
          ivFollowed, ivRoomImage, tvContent, viewBg);
    }
    // For instance, if iv_follow and iv_followed exist but iv_room_image does not, id is
    // R.id.iv_room_image here, and tv_content and view_bg were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
