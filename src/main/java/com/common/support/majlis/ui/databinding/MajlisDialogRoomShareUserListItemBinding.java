/*
 * Binds one row of the room share user list layout: inflate builds the view tree from the layout
 * resource, and bind looks up the seven child views by id and keeps them in final public fields,
 * so callers reach them without repeated lookups. Both inflate overloads end in bind, so a binding
 * exists only once every child was found; otherwise construction stops with a NullPointerException
 * naming the first absent id. The root must be a ConstraintLayout, and getRoot hands it back for
 * attaching or for use as an adapter's item view.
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

public final class MajlisDialogRoomShareUserListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ShapeableImageView ivShareUserAvatar;

  @NonNull
  public final ImageView ivShareUserSelected;

  @NonNull
  public final RoomUserMarkLayout llMark;

  @NonNull
  public final EffectTextView tvShareUserName;

  @NonNull
  public final EffectTextView tvShareUserOnline;

  @NonNull
  public final View vShareUserLine;

  /**
   * Only bind calls this, after every lookup succeeded, so each field is non-null for the life of
   * the binding.
   */
  private MajlisDialogRoomShareUserListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarFrameView ivAvatarFrame, @NonNull ShapeableImageView ivShareUserAvatar,
      @NonNull ImageView ivShareUserSelected, @NonNull RoomUserMarkLayout llMark,
      @NonNull EffectTextView tvShareUserName, @NonNull EffectTextView tvShareUserOnline,
      @NonNull View vShareUserLine) {
    this.rootView = rootView;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivShareUserAvatar = ivShareUserAvatar;
    this.ivShareUserSelected = ivShareUserSelected;
    this.llMark = llMark;
    this.tvShareUserName = tvShareUserName;
    this.tvShareUserOnline = tvShareUserOnline;
    this.vShareUserLine = vShareUserLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomShareUserListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller
    // attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomShareUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root;
    // attachToRoot stays false so that bind receives the layout root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.majlis_dialog_room_share_user_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRoomShareUserListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this block leaves id
    // set to the first view that was not found; for example, if iv_avatar_frame is found but
    // iv_share_user_avatar is missing, the exception names iv_share_user_avatar and the later ids
    // are never searched.
    missingId: {
      id = R.id.iv_avatar_frame;
      UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_share_user_avatar;
      ShapeableImageView ivShareUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivShareUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_share_user_selected;
      ImageView ivShareUserSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivShareUserSelected == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      RoomUserMarkLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.tv_share_user_name;
      EffectTextView tvShareUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUserName == null) {
        break missingId;
      }

      id = R.id.tv_share_user_online;
      EffectTextView tvShareUserOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUserOnline == null) {
        break missingId;
      }

      id = R.id.v_share_user_line;
      View vShareUserLine = ViewBindings.findChildViewById(rootView, id);
      if (vShareUserLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MajlisDialogRoomShareUserListItemBinding((ConstraintLayout) rootView,
          ivAvatarFrame, ivShareUserAvatar, ivShareUserSelected, llMark, tvShareUserName,
          tvShareUserOnline, vShareUserLine);
    }
    // Resolves the id to its full resource name, in the form package:id/entry, and appends it to
    // the message so the failing layout entry can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
