/*
 * Wraps a list_item_room_online_user layout in typed, non-null fields for its avatar, avatar
 * frame, room voice icon, VIP view and rank mark layout. Both inflate overloads end in bind. bind
 * finds each child by id and builds the binding only when all five exist; otherwise it throws,
 * naming the first missing view.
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

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

/**
 * Instances are made only by bind, so each public field is set once and is never null.
 */
public final class ListItemRoomOnlineUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivRoomVoice;

  @NonNull
  public final MajlisSVGAImageView ivVip;

  @NonNull
  public final RoomUserMarkLayout layoutRank;

  private ListItemRoomOnlineUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
      @NonNull ImageView ivRoomVoice, @NonNull MajlisSVGAImageView ivVip,
      @NonNull RoomUserMarkLayout layoutRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivRoomVoice = ivRoomVoice;
    this.ivVip = ivVip;
    this.layoutRank = layoutRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root's XML layout params be resolved against it, while false keeps the
   * inflater from adding it. The add is done explicitly below. If attachToParent is true, parent
   * must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ListItemRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_room_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomOnlineUserBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if iv_avatar and
    // iv_avatar_frame are found but iv_room_voice is not, id stays R.id.iv_room_voice, and iv_vip
    // and layout_rank are never searched.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_room_voice;
      ImageView ivRoomVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomVoice == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      MajlisSVGAImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_rank;
      RoomUserMarkLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other type fails here with
      // ClassCastException even after every child was found.
      return new ListItemRoomOnlineUserBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarFrame,
          ivRoomVoice, ivVip, layoutRank);
    }
    // Only a break reaches this point. The full resource name of the missing view's id ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{ }, "").concat(missingId));
  }
}
