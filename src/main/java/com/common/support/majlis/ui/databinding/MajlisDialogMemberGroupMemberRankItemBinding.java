/*
 * Gives typed access to the member rank item layout. The two inflate overloads build the view tree
 * from R.layout.majlis_dialog_member_group_member_rank_item and pass its root to bind. bind looks
 * up ten child views by id in a fixed order and passes them to the private constructor only when
 * every lookup has succeeded. The first id that is not found stops the lookups and ends in a
 * NullPointerException that names that id, so a caller gets either a fully populated binding or
 * none.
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

public final class MajlisDialogMemberGroupMemberRankItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dashedView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ShapeableImageView ivCountry;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RoomUserMarkLayout tagView;

  @NonNull
  public final EffectTextView tvGrowth;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvRankNum;

  @NonNull
  public final View viewBg;

  /**
   * Private, so that instances come only from bind, which has already null-checked every argument
   * before calling it.
   */
  private MajlisDialogMemberGroupMemberRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dashedView, @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame, @NonNull ShapeableImageView ivCountry, @NonNull ImageView ivSex, @NonNull RoomUserMarkLayout tagView, @NonNull EffectTextView tvGrowth, @NonNull EffectTextView tvName, @NonNull EffectTextView tvRankNum, @NonNull View viewBg) {
    this.rootView = rootView;
    this.dashedView = dashedView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCountry = ivCountry;
    this.ivSex = ivSex;
    this.tagView = tagView;
    this.tvGrowth = tvGrowth;
    this.tvName = tvName;
    this.tvRankNum = tvRankNum;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupMemberRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupMemberRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params for
    // the root while still returning the root itself rather than the parent. Attaching, when asked
    // for, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_member_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupMemberRankItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    // The labelled block is a single exit for failures: a successful pass returns from inside it,
    // so reaching the code after it always means a lookup returned null.
    missingId: {
      id = R.id.dashed_view;
      View dashedView = ViewBindings.findChildViewById(rootView, id);
      if (dashedView == null) {
        break missingId;
      }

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

      id = R.id.iv_country;
      ShapeableImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tag_view;
      RoomUserMarkLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_growth;
      EffectTextView tvGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      EffectTextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after all ten views were found.
      return new MajlisDialogMemberGroupMemberRankItemBinding((ConstraintLayout) rootView, dashedView, ivAvatar, ivAvatarFrame, ivCountry, ivSex, tagView, tvGrowth, tvName, tvRankNum, viewBg);
    }
    // For example, if iv_sex is absent, dashed_view through iv_country were found and id still
    // holds R.id.iv_sex. The message then ends with that id's full resource name, in the form
    // package:id/iv_sex.
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
