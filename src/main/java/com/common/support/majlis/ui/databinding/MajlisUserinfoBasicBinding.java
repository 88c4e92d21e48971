/*
 * Binds the basic user info header: avatar and frame, background, decoration, edit and more icons,
 * id and name texts, a bio, a user mark layout, a Barrier and one nested game info binding.
 * inflate builds the tree from R.layout.majlis_userinfo_basic and hands it to bind. bind resolves
 * fourteen entries by id in field order and builds the game info binding from its included view
 * along the way. It then wraps everything with the ConstraintLayout root. Any missing id aborts
 * the bind with an exception that names that id, so a holder always has every field set.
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
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.common.support.majlis.ui.widget.UserDecorateView;
import com.common.support.majlis.ui.widget.unique_id.UniqueIDView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisUserinfoBasicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout helper whose position comes from the views it references. It is
   * held so callers can reach it like any other view.
   */
  @NonNull
  public final Barrier barrierIdBottom;

  /**
   * This is a nested binding built from the view under R.id.include_game_info, not a view itself.
   */
  @NonNull
  public final IncludeUserinfoGameUserInfoBinding includeGameInfo;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final UserDecorateView ivDecorate;

  @NonNull
  public final ImageView ivDecorateEdit;

  @NonNull
  public final ImageView ivMineInfoEdit;

  @NonNull
  public final ImageView ivOtherMore;

  @NonNull
  public final UniqueIDView ivPremiumId;

  @NonNull
  public final EffectTextView tvId;

  @NonNull
  public final EffectTextView tvUserBio;

  @NonNull
  public final EffectTextView tvUsername;

  @NonNull
  public final RoomUserMarkLayout userMark;

  /**
   * This is private, and only bind calls it. bind has already checked every argument for null.
   */
  private MajlisUserinfoBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierIdBottom, @NonNull IncludeUserinfoGameUserInfoBinding includeGameInfo,
      @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
      @NonNull ImageView ivBg, @NonNull UserDecorateView ivDecorate,
      @NonNull ImageView ivDecorateEdit, @NonNull ImageView ivMineInfoEdit,
      @NonNull ImageView ivOtherMore, @NonNull UniqueIDView ivPremiumId, @NonNull EffectTextView tvId,
      @NonNull EffectTextView tvUserBio, @NonNull EffectTextView tvUsername,
      @NonNull RoomUserMarkLayout userMark) {
    this.rootView = rootView;
    this.barrierIdBottom = barrierIdBottom;
    this.includeGameInfo = includeGameInfo;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivBg = ivBg;
    this.ivDecorate = ivDecorate;
    this.ivDecorateEdit = ivDecorateEdit;
    this.ivMineInfoEdit = ivMineInfoEdit;
    this.ivOtherMore = ivOtherMore;
    this.ivPremiumId = ivPremiumId;
    this.tvId = tvId;
    this.tvUserBio = tvUserBio;
    this.tvUsername = tvUsername;
    this.userMark = userMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root has no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the header's own root. A given parent still
    // decides the root's layout params.
    View root = inflater.inflate(R.layout.majlis_userinfo_basic, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoBasicBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id, so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.barrier_id_bottom;
      // The lookups run in field order and stop at the first id that is not found.
      Barrier barrierIdBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierIdBottom == null) {
        break missingId;
      }

      id = R.id.include_game_info;
      View includeGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeGameInfo == null) {
        break missingId;
      }
      // The included game info view is bound at once. An exception from that bind leaves this
      // method before the remaining lookups.
      IncludeUserinfoGameUserInfoBinding binding_includeGameInfo = IncludeUserinfoGameUserInfoBinding.bind(includeGameInfo);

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

      // R.id.iv_bg is also looked up by MajlisUserinfoAchieveBinding. The search here is limited
      // to this rootView, so the other layout's view is never picked up.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_decorate;
      UserDecorateView ivDecorate = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorate == null) {
        break missingId;
      }

      id = R.id.iv_decorate_edit;
      ImageView ivDecorateEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorateEdit == null) {
        break missingId;
      }

      id = R.id.iv_mine_info_edit;
      ImageView ivMineInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMineInfoEdit == null) {
        break missingId;
      }

      id = R.id.iv_other_more;
      ImageView ivOtherMore = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherMore == null) {
        break missingId;
      }

      id = R.id.iv_premium_id;
      UniqueIDView ivPremiumId = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumId == null) {
        break missingId;
      }

      // From here on come the text views and the mark layout. A failure here means all the image
      // views before it were found.
      id = R.id.tv_id;
      EffectTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_user_bio;
      EffectTextView tvUserBio = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBio == null) {
        break missingId;
      }

      id = R.id.tv_username;
      EffectTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // This is the final lookup. Once it passes, the holder can be built with every field set.
      id = R.id.user_mark;
      RoomUserMarkLayout userMark = ViewBindings.findChildViewById(rootView, id);
      if (userMark == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new MajlisUserinfoBasicBinding((ConstraintLayout) rootView, barrierIdBottom,
          binding_includeGameInfo, ivAvatar, ivAvatarFrame, ivBg, ivDecorate, ivDecorateEdit,
          ivMineInfoEdit, ivOtherMore, ivPremiumId, tvId, tvUserBio, tvUsername, userMark);
    }
    // This runs only after a break. getResourceName turns the failed id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // The s.d result with that name added becomes the message. No holder is produced on failure.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
