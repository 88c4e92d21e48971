/*
 * Holds typed references to eighteen children of the include_room_top_function layout, whose root
 * is a ConstraintLayout. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves every child by id in a fixed sequence and builds the binding only when all of them are
 * present; a single missing child aborts with an exception naming it, so a constructed binding
 * never holds a null field. Callers reach the whole layout through getRoot and each child through
 * its public field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.unique_id.UniqueIDView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class IncludeRoomTopFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper objects that are themselves Views, so bind looks
   * them up and null-checks them exactly like the visible children.
   */
  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final Barrier barrierRole;

  @NonNull
  public final Group groupSilence;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivFun;

  @NonNull
  public final ImageView ivFunUnread;

  @NonNull
  public final ImageView ivMemberGroupJoin;

  @NonNull
  public final ImageView ivMemberGroupJoined;

  @NonNull
  public final ShapeableImageView ivRoomImage;

  /**
   * Typed as a plain View, unlike the ImageView fields around it, so image methods need a cast.
   */
  @NonNull
  public final View ivRoomInfoBg;

  @NonNull
  public final ImageView ivShareToGame;

  @NonNull
  public final ImageView ivSilence;

  @NonNull
  public final ShapeableImageView ivSilenceBg;

  @NonNull
  public final EffectTextView tvRoomId;

  @NonNull
  public final EffectTextView tvRoomName;

  @NonNull
  public final UniqueIDView uniqueIdView;

  /**
   * Private so that instances come only from bind, after all eighteen lookups have succeeded.
   */
  private IncludeRoomTopFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContent, @NonNull Barrier barrierRole, @NonNull Group groupSilence,
      @NonNull ImageView ivExit, @NonNull ImageView ivFollow, @NonNull ImageView ivFun,
      @NonNull ImageView ivFunUnread, @NonNull ImageView ivMemberGroupJoin,
      @NonNull ImageView ivMemberGroupJoined, @NonNull ShapeableImageView ivRoomImage,
      @NonNull View ivRoomInfoBg, @NonNull ImageView ivShareToGame, @NonNull ImageView ivSilence,
      @NonNull ShapeableImageView ivSilenceBg, @NonNull EffectTextView tvRoomId,
      @NonNull EffectTextView tvRoomName, @NonNull UniqueIDView uniqueIdView) {
    this.rootView = rootView;
    this.barrierContent = barrierContent;
    this.barrierRole = barrierRole;
    this.groupSilence = groupSilence;
    this.ivExit = ivExit;
    this.ivFollow = ivFollow;
    this.ivFun = ivFun;
    this.ivFunUnread = ivFunUnread;
    this.ivMemberGroupJoin = ivMemberGroupJoin;
    this.ivMemberGroupJoined = ivMemberGroupJoined;
    this.ivRoomImage = ivRoomImage;
    this.ivRoomInfoBg = ivRoomInfoBg;
    this.ivShareToGame = ivShareToGame;
    this.ivSilence = ivSilence;
    this.ivSilenceBg = ivSilenceBg;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.uniqueIdView = uniqueIdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRoomTopFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRoomTopFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind needs. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.include_room_top_function, parent, false);
    if (attachToParent) {
      // Only valid when a non-null parent was passed together with attachToParent true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRoomTopFunctionBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception that names its resource id.
    int id;
    // id is updated before every lookup, so on a break it names the first child in this order that
    // is absent. For example, if iv_fun_unread is missing, the six lookups before it succeed and
    // the exception reports iv_fun_unread. Lookups stop at that point, so a second missing child
    // further down is reported only after the first one is restored.
    missingId: {
      id = R.id.barrier_content;
      Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

      id = R.id.barrier_role;
      Barrier barrierRole = ViewBindings.findChildViewById(rootView, id);
      if (barrierRole == null) {
        break missingId;
      }

      id = R.id.group_silence;
      Group groupSilence = ViewBindings.findChildViewById(rootView, id);
      if (groupSilence == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_fun;
      ImageView ivFun = ViewBindings.findChildViewById(rootView, id);
      if (ivFun == null) {
        break missingId;
      }

      id = R.id.iv_fun_unread;
      ImageView ivFunUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivFunUnread == null) {
        break missingId;
      }

      id = R.id.iv_member_group_join;
      ImageView ivMemberGroupJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberGroupJoin == null) {
        break missingId;
      }

      id = R.id.iv_member_group_joined;
      ImageView ivMemberGroupJoined = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberGroupJoined == null) {
        break missingId;
      }

      id = R.id.iv_room_image;
      ShapeableImageView ivRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomImage == null) {
        break missingId;
      }

      id = R.id.iv_room_info_bg;
      View ivRoomInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomInfoBg == null) {
        break missingId;
      }

      id = R.id.iv_share_to_game;
      ImageView ivShareToGame = ViewBindings.findChildViewById(rootView, id);
      if (ivShareToGame == null) {
        break missingId;
      }

      id = R.id.iv_silence;
      ImageView ivSilence = ViewBindings.findChildViewById(rootView, id);
      if (ivSilence == null) {
        break missingId;
      }

      id = R.id.iv_silence_bg;
      ShapeableImageView ivSilenceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSilenceBg == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      EffectTextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      EffectTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.unique_id_view;
      UniqueIDView uniqueIdView = ViewBindings.findChildViewById(rootView, id);
      if (uniqueIdView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many of these values share
      // the ImageView type, so swapping two of them would still compile but bind the wrong view to
      // a field. The cast requires the root to be a ConstraintLayout.
      return new IncludeRoomTopFunctionBinding((ConstraintLayout) rootView, barrierContent,
          barrierRole, groupSilence, ivExit, ivFollow, ivFun, ivFunUnread, ivMemberGroupJoin,
          ivMemberGroupJoined, ivRoomImage, ivRoomInfoBg, ivShareToGame, ivSilence, ivSilenceBg,
          tvRoomId, tvRoomName, uniqueIdView);
    }
    // Reached only through a break; the message ends with the resource name of the last id tried.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id)));
  }
}
