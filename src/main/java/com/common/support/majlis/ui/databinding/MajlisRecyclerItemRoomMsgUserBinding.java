/*
 * Binds the majlis_recycler_item_room_msg_user layout, whose root is a MsgMoveLayout, and exposes
 * ten children: a guideline, an avatar image and its frame, three RoomUserMarkLayouts, the name
 * text and three plain views. inflate builds the tree and delegates to bind. bind looks up each
 * child by id in a fixed order inside one labeled block and constructs the binding only once all
 * are found. The first missing id aborts the block and becomes a NullPointerException naming that
 * resource, so a layout edit that drops or renames any of these ids fails in bind.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.room.msg.widget.MsgMoveLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgUserBinding implements ViewBinding {
  /**
   * Typed as MsgMoveLayout because bind casts the inflated root to it, so a layout whose root is
   * another class throws ClassCastException in bind.
   */
  @NonNull
  private final MsgMoveLayout rootView;

  @NonNull
  public final Guideline guideLineName;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final RoomUserMarkLayout llMark;

  @NonNull
  public final RoomUserMarkLayout llMarkBottom;

  @NonNull
  public final RoomUserMarkLayout llRole;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottomSpace;

  @NonNull
  public final View viewContent;

  private MajlisRecyclerItemRoomMsgUserBinding(@NonNull MsgMoveLayout rootView,
      @NonNull Guideline guideLineName, @NonNull ShapeableImageView ivAvatar,
      @NonNull UserAvatarFrameView ivAvatarFrame, @NonNull RoomUserMarkLayout llMark,
      @NonNull RoomUserMarkLayout llMarkBottom, @NonNull RoomUserMarkLayout llRole,
      @NonNull EffectTextView tvName, @NonNull View viewBg, @NonNull View viewBottomSpace,
      @NonNull View viewContent) {
    this.rootView = rootView;
    this.guideLineName = guideLineName;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.llMark = llMark;
    this.llMarkBottom = llMarkBottom;
    this.llRole = llRole;
    this.tvName = tvName;
    this.viewBg = viewBg;
    this.viewBottomSpace = viewBottomSpace;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public MsgMoveLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root keeps layout params built from parent;
    // attaching is done by addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgUserBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the first child
    // that was not found.
    int id;
    // Leaving this block by break skips the constructor and falls through to the exception, while
    // finishing every lookup returns from inside it.
    missingId: {
      id = R.id.guide_line_name;
      Guideline guideLineName = ViewBindings.findChildViewById(rootView, id);
      if (guideLineName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Example: if guide_line_name and iv_avatar resolve but iv_avatar_frame does not, id stays
      // R.id.iv_avatar_frame, the later lookups never run, and the exception reports that name.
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

      id = R.id.ll_mark_bottom;
      RoomUserMarkLayout llMarkBottom = ViewBindings.findChildViewById(rootView, id);
      if (llMarkBottom == null) {
        break missingId;
      }

      id = R.id.ll_role;
      RoomUserMarkLayout llRole = ViewBindings.findChildViewById(rootView, id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bottom_space;
      View viewBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSpace == null) {
        break missingId;
      }

      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new MajlisRecyclerItemRoomMsgUserBinding((MsgMoveLayout) rootView, guideLineName,
          ivAvatar, ivAvatarFrame, llMark, llMarkBottom, llRole, tvName, viewBg, viewBottomSpace,
          viewContent);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
