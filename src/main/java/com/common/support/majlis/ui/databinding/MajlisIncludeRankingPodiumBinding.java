/*
 * Binds the views of the majlis_include_ranking_podium layout for the top three places of a
 * ranking. Each place has its own group, avatar, avatar frame, avatar stroke, seat, two mark
 * layouts, name, points and name background, and first place alone also has a wing image. Unlike
 * the ranking row binding, the layout is inflated straight into a required parent, and that parent
 * becomes the binding's root. bind resolves all thirty-one child views in a fixed order, stops at
 * the first missing id and throws, so a returned instance holds no null fields.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisIncludeRankingPodiumBinding implements ViewBinding {
  /**
   * Holds the view passed to bind as a plain View, with no cast. When the binding comes from
   * inflate, this is the caller's parent rather than a view created from the layout file.
   */
  @NonNull
  private final View rootView;

  /**
   * ConstraintLayout Group for first place; changing its visibility applies to each view it
   * references in the layout.
   */
  @NonNull
  public final Group groupTop1;

  /**
   * Same role as groupTop1, for second place; groupTop3 below does the same for third.
   */
  @NonNull
  public final Group groupTop2;

  @NonNull
  public final Group groupTop3;

  /**
   * Typed as AppCompatImageView rather than ImageView, so AppCompat image methods can be called on
   * it without a cast; the second and third strokes use the same type.
   */
  @NonNull
  public final AppCompatImageView ivAvatarStrokeTop1;

  @NonNull
  public final AppCompatImageView ivAvatarStrokeTop2;

  @NonNull
  public final AppCompatImageView ivAvatarStrokeTop3;

  /**
   * 用户头像
   */
  @NonNull
  public final ShapeableImageView ivAvatarTop1;

  /**
   * 头像装扮
   */
  @NonNull
  public final UserAvatarFrameView ivAvatarTop1Frame;

  /**
   * 用户头像
   */
  @NonNull
  public final ShapeableImageView ivAvatarTop2;

  /**
   * 头像装扮
   */
  @NonNull
  public final UserAvatarFrameView ivAvatarTop2Frame;

  /**
   * 用户头像
   */
  @NonNull
  public final ShapeableImageView ivAvatarTop3;

  /**
   * 头像装扮
   */
  @NonNull
  public final UserAvatarFrameView ivAvatarTop3Frame;

  /**
   * top1座位
   */
  @NonNull
  public final ImageView ivSeatTop1;

  /**
   * top2座位
   */
  @NonNull
  public final ImageView ivSeatTop2;

  /**
   * top3座位
   */
  @NonNull
  public final ImageView ivSeatTop3;

  /**
   * Only first place has a wing view, and second and third have no matching field, so code that
   * handles the three places in a loop must treat this view separately.
   */
  @NonNull
  public final ImageView ivWingTop1;

  /**
   * 消息栏勋章
   */
  @NonNull
  public final RoomUserMarkLayout llMarkTop1;

  /**
   * 消息栏勋章
   */
  @NonNull
  public final RoomUserMarkLayout llMarkTop2;

  /**
   * 消息栏勋章
   */
  @NonNull
  public final RoomUserMarkLayout llMarkTop3;

  /**
   * top1名字勋章
   */
  @NonNull
  public final RoomUserMarkLayout nameMarkTop1;

  /**
   * top2名字勋章
   */
  @NonNull
  public final RoomUserMarkLayout nameMarkTop2;

  /**
   * top3名字勋章
   */
  @NonNull
  public final RoomUserMarkLayout nameMarkTop3;

  @NonNull
  public final EffectTextView tvNameTop1;

  @NonNull
  public final EffectTextView tvNameTop2;

  @NonNull
  public final EffectTextView tvNameTop3;

  @NonNull
  public final EffectTextView tvPointsTop1;

  @NonNull
  public final EffectTextView tvPointsTop2;

  @NonNull
  public final EffectTextView tvPointsTop3;

  /**
   * Typed as a plain View, so without a cast only generic View properties, such as background and
   * visibility, can be set through it.
   */
  @NonNull
  public final View viewNameBgTop1;

  @NonNull
  public final View viewNameBgTop2;

  @NonNull
  public final View viewNameBgTop3;

  /**
   * Private, so instances come only from bind. The thirty-one views follow one fixed order shared
   * with the call in bind. Many neighbouring parameters share a type, so a reordering would still
   * compile and could, for example, silently wire ivSeatTop2 into ivSeatTop1.
   */
  private MajlisIncludeRankingPodiumBinding(@NonNull View rootView, @NonNull Group groupTop1,
      @NonNull Group groupTop2, @NonNull Group groupTop3,
      @NonNull AppCompatImageView ivAvatarStrokeTop1,
      @NonNull AppCompatImageView ivAvatarStrokeTop2,
      @NonNull AppCompatImageView ivAvatarStrokeTop3, @NonNull ShapeableImageView ivAvatarTop1,
      @NonNull UserAvatarFrameView ivAvatarTop1Frame, @NonNull ShapeableImageView ivAvatarTop2,
      @NonNull UserAvatarFrameView ivAvatarTop2Frame, @NonNull ShapeableImageView ivAvatarTop3,
      @NonNull UserAvatarFrameView ivAvatarTop3Frame, @NonNull ImageView ivSeatTop1,
      @NonNull ImageView ivSeatTop2, @NonNull ImageView ivSeatTop3, @NonNull ImageView ivWingTop1,
      @NonNull RoomUserMarkLayout llMarkTop1, @NonNull RoomUserMarkLayout llMarkTop2,
      @NonNull RoomUserMarkLayout llMarkTop3, @NonNull RoomUserMarkLayout nameMarkTop1,
      @NonNull RoomUserMarkLayout nameMarkTop2, @NonNull RoomUserMarkLayout nameMarkTop3,
      @NonNull EffectTextView tvNameTop1, @NonNull EffectTextView tvNameTop2,
      @NonNull EffectTextView tvNameTop3, @NonNull EffectTextView tvPointsTop1,
      @NonNull EffectTextView tvPointsTop2, @NonNull EffectTextView tvPointsTop3,
      @NonNull View viewNameBgTop1, @NonNull View viewNameBgTop2, @NonNull View viewNameBgTop3) {
    this.rootView = rootView;
    this.groupTop1 = groupTop1;
    this.groupTop2 = groupTop2;
    this.groupTop3 = groupTop3;
    this.ivAvatarStrokeTop1 = ivAvatarStrokeTop1;
    this.ivAvatarStrokeTop2 = ivAvatarStrokeTop2;
    this.ivAvatarStrokeTop3 = ivAvatarStrokeTop3;
    this.ivAvatarTop1 = ivAvatarTop1;
    this.ivAvatarTop1Frame = ivAvatarTop1Frame;
    this.ivAvatarTop2 = ivAvatarTop2;
    this.ivAvatarTop2Frame = ivAvatarTop2Frame;
    this.ivAvatarTop3 = ivAvatarTop3;
    this.ivAvatarTop3Frame = ivAvatarTop3Frame;
    this.ivSeatTop1 = ivSeatTop1;
    this.ivSeatTop2 = ivSeatTop2;
    this.ivSeatTop3 = ivSeatTop3;
    this.ivWingTop1 = ivWingTop1;
    this.llMarkTop1 = llMarkTop1;
    this.llMarkTop2 = llMarkTop2;
    this.llMarkTop3 = llMarkTop3;
    this.nameMarkTop1 = nameMarkTop1;
    this.nameMarkTop2 = nameMarkTop2;
    this.nameMarkTop3 = nameMarkTop3;
    this.tvNameTop1 = tvNameTop1;
    this.tvNameTop2 = tvNameTop2;
    this.tvNameTop3 = tvNameTop3;
    this.tvPointsTop1 = tvPointsTop1;
    this.tvPointsTop2 = tvPointsTop2;
    this.tvPointsTop3 = tvPointsTop3;
    this.viewNameBgTop1 = viewNameBgTop1;
    this.viewNameBgTop2 = viewNameBgTop2;
    this.viewNameBgTop3 = viewNameBgTop3;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent that was passed in, not a view created from the layout
    // file.
    return rootView;
  }

  @NonNull
  public static MajlisIncludeRankingPodiumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked at run time because the NonNull annotation is not enforced; a null
    // parent throws a NullPointerException before anything is inflated.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // When the root is not null, the two-argument LayoutInflater.inflate attaches the inflated
    // views to it, so they become children of parent here and no separate addView is needed. The
    // return value is ignored because in this case it is parent itself.
    inflater.inflate(R.layout.majlis_include_ranking_podium, parent);
    // Binding the parent rather than a newly inflated root means every lookup searches the whole
    // parent, so a view with one of these ids that was already inside parent can be found as well
    // as the one just inflated.
    return bind(parent);
  }

  @NonNull
  public static MajlisIncludeRankingPodiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives one exit for all thirty-one checks: each step writes id, looks the
    // view up and breaks on null, so at the exit id is the first missing one. For example, if
    // group_top1 through iv_seat_top3 are present and iv_wing_top1 is absent, the break fires at
    // the sixteenth lookup, id is R.id.iv_wing_top1, and the fifteen later ids are never searched.
    missingId: {
      id = R.id.group_top1;
      Group groupTop1 = ViewBindings.findChildViewById(rootView, id);
      if (groupTop1 == null) {
        break missingId;
      }

      id = R.id.group_top2;
      Group groupTop2 = ViewBindings.findChildViewById(rootView, id);
      if (groupTop2 == null) {
        break missingId;
      }

      id = R.id.group_top3;
      Group groupTop3 = ViewBindings.findChildViewById(rootView, id);
      if (groupTop3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_stroke_top1;
      AppCompatImageView ivAvatarStrokeTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarStrokeTop1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_stroke_top2;
      AppCompatImageView ivAvatarStrokeTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarStrokeTop2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_stroke_top3;
      AppCompatImageView ivAvatarStrokeTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarStrokeTop3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top1;
      ShapeableImageView ivAvatarTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top1_frame;
      UserAvatarFrameView ivAvatarTop1Frame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop1Frame == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top2;
      ShapeableImageView ivAvatarTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top2_frame;
      UserAvatarFrameView ivAvatarTop2Frame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop2Frame == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top3;
      ShapeableImageView ivAvatarTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top3_frame;
      UserAvatarFrameView ivAvatarTop3Frame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop3Frame == null) {
        break missingId;
      }

      id = R.id.iv_seat_top1;
      ImageView ivSeatTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatTop1 == null) {
        break missingId;
      }

      id = R.id.iv_seat_top2;
      ImageView ivSeatTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatTop2 == null) {
        break missingId;
      }

      id = R.id.iv_seat_top3;
      ImageView ivSeatTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatTop3 == null) {
        break missingId;
      }

      id = R.id.iv_wing_top1;
      ImageView ivWingTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWingTop1 == null) {
        break missingId;
      }

      id = R.id.ll_mark_top1;
      RoomUserMarkLayout llMarkTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llMarkTop1 == null) {
        break missingId;
      }

      id = R.id.ll_mark_top2;
      RoomUserMarkLayout llMarkTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llMarkTop2 == null) {
        break missingId;
      }

      id = R.id.ll_mark_top3;
      RoomUserMarkLayout llMarkTop3 = ViewBindings.findChildViewById(rootView, id);
      if (llMarkTop3 == null) {
        break missingId;
      }

      id = R.id.name_mark_top1;
      RoomUserMarkLayout nameMarkTop1 = ViewBindings.findChildViewById(rootView, id);
      if (nameMarkTop1 == null) {
        break missingId;
      }

      id = R.id.name_mark_top2;
      RoomUserMarkLayout nameMarkTop2 = ViewBindings.findChildViewById(rootView, id);
      if (nameMarkTop2 == null) {
        break missingId;
      }

      id = R.id.name_mark_top3;
      RoomUserMarkLayout nameMarkTop3 = ViewBindings.findChildViewById(rootView, id);
      if (nameMarkTop3 == null) {
        break missingId;
      }

      id = R.id.tv_name_top1;
      EffectTextView tvNameTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop1 == null) {
        break missingId;
      }

      id = R.id.tv_name_top2;
      EffectTextView tvNameTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop2 == null) {
        break missingId;
      }

      id = R.id.tv_name_top3;
      EffectTextView tvNameTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop3 == null) {
        break missingId;
      }

      id = R.id.tv_points_top1;
      EffectTextView tvPointsTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTop1 == null) {
        break missingId;
      }

      id = R.id.tv_points_top2;
      EffectTextView tvPointsTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTop2 == null) {
        break missingId;
      }

      id = R.id.tv_points_top3;
      EffectTextView tvPointsTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTop3 == null) {
        break missingId;
      }

      id = R.id.view_name_bg_top1;
      View viewNameBgTop1 = ViewBindings.findChildViewById(rootView, id);
      if (viewNameBgTop1 == null) {
        break missingId;
      }

      id = R.id.view_name_bg_top2;
      View viewNameBgTop2 = ViewBindings.findChildViewById(rootView, id);
      if (viewNameBgTop2 == null) {
        break missingId;
      }

      id = R.id.view_name_bg_top3;
      View viewNameBgTop3 = ViewBindings.findChildViewById(rootView, id);
      if (viewNameBgTop3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null. rootView is passed
      // unchanged, unlike the ConstraintLayout cast in the ranking row binding.
      return new MajlisIncludeRankingPodiumBinding(rootView, groupTop1, groupTop2, groupTop3,
          ivAvatarStrokeTop1, ivAvatarStrokeTop2, ivAvatarStrokeTop3, ivAvatarTop1,
          ivAvatarTop1Frame, ivAvatarTop2, ivAvatarTop2Frame, ivAvatarTop3, ivAvatarTop3Frame,
          ivSeatTop1, ivSeatTop2, ivSeatTop3, ivWingTop1, llMarkTop1, llMarkTop2, llMarkTop3,
          nameMarkTop1, nameMarkTop2, nameMarkTop3, tvNameTop1, tvNameTop2, tvNameTop3, tvPointsTop1,
          tvPointsTop2, tvPointsTop3, viewNameBgTop1, viewNameBgTop2, viewNameBgTop3);
    }
    // getResourceName maps the failed id to its full resource name, and String.concat appends that
    // name to the message, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
