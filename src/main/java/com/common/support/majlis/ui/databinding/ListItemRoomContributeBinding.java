/*
 * Wires the room contribution list row to typed fields: an avatar with its frame, a rank image and
 * rank text, two mark layouts, and name and points text. Callers inflate the row with either
 * inflate overload or bind an existing view. bind searches the eight children one by one and
 * builds the binding when every lookup succeeds; otherwise it throws with the resource name of the
 * first missing one. All fields are final and set once in the private constructor, which only bind
 * calls.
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

public final class ListItemRoomContributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * A project widget type; the lookup in bind assigns to this type, so the view with this id must
   * be a UserAvatarFrameView or a subclass.
   */
  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivNum;

  /**
   * Two fields share the RoomUserMarkLayout type and are told apart only by their ids,
   * ll_bottom_mark and ll_mark.
   */
  @NonNull
  public final RoomUserMarkLayout llBottomMark;

  @NonNull
  public final RoomUserMarkLayout llMark;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvNum;

  @NonNull
  public final EffectTextView tvPoints;

  private ListItemRoomContributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
      @NonNull ImageView ivNum, @NonNull RoomUserMarkLayout llBottomMark,
      @NonNull RoomUserMarkLayout llMark, @NonNull EffectTextView tvName,
      @NonNull EffectTextView tvNum, @NonNull EffectTextView tvPoints) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivNum = ivNum;
    this.llBottomMark = llBottomMark;
    this.llMark = llMark;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomContributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not yet in
    // any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRoomContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToRoot false lets the inflater derive layout params from it
    // without adding the row.
    View root = inflater.inflate(R.layout.list_item_room_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomContributeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight lookups follow; a layout missing, say, both iv_num and tv_points would be reported
      // as missing iv_num, since iv_num is checked earlier.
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

      id = R.id.iv_num;
      ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.ll_bottom_mark;
      RoomUserMarkLayout llBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMark == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      RoomUserMarkLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      EffectTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_points;
      EffectTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      return new ListItemRoomContributeBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarFrame,
          ivNum, llBottomMark, llMark, tvName, tvNum, tvPoints);
    }
    // Only the first missing id is reported; once a break has occurred, the later views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
