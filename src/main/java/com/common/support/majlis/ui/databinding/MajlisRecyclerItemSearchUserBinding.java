/*
 * Binds the majlis_recycler_item_search_user layout: a ConstraintLayout holding a UniqueIDView, a
 * ShapeableImageView with a UserAvatarFrameView, one RoomUserMarkLayout, and id and name text
 * views. Both inflate overloads end in bind. bind searches the root for each of the six ids in a
 * fixed order and returns a binding only if none is missing. Apart from a wrong root class, the
 * only way bind fails is the exception naming the first absent id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.common.support.majlis.ui.widget.unique_id.UniqueIDView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UniqueIDView idView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final RoomUserMarkLayout llMark;

  @NonNull
  public final EffectTextView tvId;

  @NonNull
  public final EffectTextView tvName;

  private MajlisRecyclerItemSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull UniqueIDView idView, @NonNull ShapeableImageView ivAvatar,
      @NonNull UserAvatarFrameView ivAvatarFrame, @NonNull RoomUserMarkLayout llMark,
      @NonNull EffectTextView tvId, @NonNull EffectTextView tvName) {
    this.rootView = rootView;
    this.idView = idView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.llMark = llMark;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.majlis_recycler_item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemSearchUserBinding bind(@NonNull View rootView) {
    // Carries the current id out of the labeled block so the failure path can name it.
    int id;
    missingId: {
      id = R.id.id_view;
      UniqueIDView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both iv_avatar and tv_id are missing, only
      // iv_avatar is reported because the block stops at the first null.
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

      id = R.id.ll_mark;
      RoomUserMarkLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.tv_id;
      EffectTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and any other root class throws
      // ClassCastException here.
      return new MajlisRecyclerItemSearchUserBinding((ConstraintLayout) rootView, idView, ivAvatar,
          ivAvatarFrame, llMark, tvId, tvName);
    }
    // The message ends with the resource name of the missing id, for example the name of
    // R.id.ll_mark when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
