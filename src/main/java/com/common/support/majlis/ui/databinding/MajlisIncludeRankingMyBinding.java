/*
 * Binds the views of the majlis_include_ranking_my layout into typed fields, so callers can fill
 * in the current user's own ranking row without repeating lookups. Both inflate overloads end in
 * bind, which resolves each child id once and passes the results to the private constructor, so a
 * finished instance never holds a null view. The root is cast to ConstraintLayout, so the layout's
 * top element must be one, or bind fails with a ClassCastException.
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
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

/**
 * 您的排名
 */
public final class MajlisIncludeRankingMyBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value getRoot returns; it is the view that bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  /**
   * 用户头像
   */
  @NonNull
  public final ShapeableImageView ivMyAvatar;

  /**
   * 用户头像装扮
   */
  @NonNull
  public final UserAvatarFrameView ivMyAvatarFrame;

  /**
   * 消息栏勋章
   */
  @NonNull
  public final RoomUserMarkLayout llMyMark;

  /**
   * 名字栏勋章
   */
  @NonNull
  public final RoomUserMarkLayout nameMyMark;

  @NonNull
  public final EffectTextView tvMyGrowth;

  @NonNull
  public final EffectTextView tvMyName;

  @NonNull
  public final EffectTextView tvMyPoints;

  @NonNull
  public final EffectTextView tvMyRanking;

  @NonNull
  public final EffectTextView tvNoRoom;

  /**
   * Private, so only bind can build an instance, and only after it has checked every view. The
   * argument order must match the call in bind: several parameters share a type, so a swap would
   * still compile and wire the wrong view to a field.
   */
  private MajlisIncludeRankingMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCountry, @NonNull ShapeableImageView ivMyAvatar,
      @NonNull UserAvatarFrameView ivMyAvatarFrame, @NonNull RoomUserMarkLayout llMyMark,
      @NonNull RoomUserMarkLayout nameMyMark, @NonNull EffectTextView tvMyGrowth,
      @NonNull EffectTextView tvMyName, @NonNull EffectTextView tvMyPoints,
      @NonNull EffectTextView tvMyRanking, @NonNull EffectTextView tvNoRoom) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.ivMyAvatar = ivMyAvatar;
    this.ivMyAvatarFrame = ivMyAvatarFrame;
    this.llMyMark = llMyMark;
    this.nameMyMark = nameMyMark;
    this.tvMyGrowth = tvMyGrowth;
    this.tvMyName = tvMyName;
    this.tvMyPoints = tvMyPoints;
    this.tvMyRanking = tvMyRanking;
    this.tvNoRoom = tvNoRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisIncludeRankingMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisIncludeRankingMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent is used only to build layout params, and
    // attachment happens by hand below, so the inflated root rather than the parent reaches bind.
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.majlis_include_ranking_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisIncludeRankingMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so on a miss id still holds the first id that
    // was not found. For example, if iv_country and iv_my_avatar resolve but iv_my_avatar_frame
    // does not, the break leaves id at R.id.iv_my_avatar_frame, and later ids are never looked up.
    missingId: {
      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_my_avatar;
      ShapeableImageView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_my_avatar_frame;
      UserAvatarFrameView ivMyAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ll_my_mark;
      RoomUserMarkLayout llMyMark = ViewBindings.findChildViewById(rootView, id);
      if (llMyMark == null) {
        break missingId;
      }

      id = R.id.name_my_mark;
      RoomUserMarkLayout nameMyMark = ViewBindings.findChildViewById(rootView, id);
      if (nameMyMark == null) {
        break missingId;
      }

      id = R.id.tv_my_growth;
      EffectTextView tvMyGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGrowth == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      EffectTextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_my_points;
      EffectTextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tv_my_ranking;
      EffectTextView tvMyRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRanking == null) {
        break missingId;
      }

      id = R.id.tv_no_room;
      EffectTextView tvNoRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRoom == null) {
        break missingId;
      }

      return new MajlisIncludeRankingMyBinding((ConstraintLayout) rootView, ivCountry, ivMyAvatar,
          ivMyAvatarFrame, llMyMark, nameMyMark, tvMyGrowth, tvMyName, tvMyPoints, tvMyRanking,
          tvNoRoom);
    }
    // Turns the numeric id into its resource name, so the exception message ends with the name of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
