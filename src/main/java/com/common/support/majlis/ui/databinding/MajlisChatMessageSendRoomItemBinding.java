/*
 * Binds the majlis_chat_message_send_room_item layout's seven child views to typed fields under a
 * ConstraintLayout root. inflate builds the view tree detached, adds it to parent only when
 * attachToParent is true, and passes the root to bind. bind looks up each child by id in a fixed
 * order and constructs the holder only after all seven are found; the first missing child makes it
 * throw NullPointerException with that id's resource name, so no partly filled binding is
 * returned.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageSendRoomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivChatShareRoomImg;

  @NonNull
  public final ImageView ivChatShareRoomTapIcon;

  @NonNull
  public final LinearLayout llNameId;

  @NonNull
  public final EffectTextView tvChatShareRoomId;

  @NonNull
  public final EffectTextView tvChatShareRoomName;

  @NonNull
  public final EffectTextView tvChatShareRoomTapContent;

  @NonNull
  public final View vChatShareRoomLine;

  private MajlisChatMessageSendRoomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivChatShareRoomImg, @NonNull ImageView ivChatShareRoomTapIcon,
      @NonNull LinearLayout llNameId, @NonNull EffectTextView tvChatShareRoomId,
      @NonNull EffectTextView tvChatShareRoomName,
      @NonNull EffectTextView tvChatShareRoomTapContent, @NonNull View vChatShareRoomLine) {
    this.rootView = rootView;
    this.ivChatShareRoomImg = ivChatShareRoomImg;
    this.ivChatShareRoomTapIcon = ivChatShareRoomTapIcon;
    this.llNameId = llNameId;
    this.tvChatShareRoomId = tvChatShareRoomId;
    this.tvChatShareRoomName = tvChatShareRoomName;
    this.tvChatShareRoomTapContent = tvChatShareRoomTapContent;
    this.vChatShareRoomLine = vChatShareRoomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageSendRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageSendRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout's own root, which bind needs;
    // attaching happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.majlis_chat_message_send_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageSendRoomItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so each of these ids must
      // belong to a descendant view.
      id = R.id.iv_chat_share_room_img;
      ShapeableImageView ivChatShareRoomImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChatShareRoomImg == null) {
        break missingId;
      }

      id = R.id.iv_chat_share_room_tap_icon;
      ImageView ivChatShareRoomTapIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatShareRoomTapIcon == null) {
        break missingId;
      }

      // ll_name_id is required even though it is searched separately from the name and id text
      // views it precedes.
      id = R.id.ll_name_id;
      LinearLayout llNameId = ViewBindings.findChildViewById(rootView, id);
      if (llNameId == null) {
        break missingId;
      }

      id = R.id.tv_chat_share_room_id;
      EffectTextView tvChatShareRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvChatShareRoomId == null) {
        break missingId;
      }

      id = R.id.tv_chat_share_room_name;
      EffectTextView tvChatShareRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatShareRoomName == null) {
        break missingId;
      }

      id = R.id.tv_chat_share_room_tap_content;
      EffectTextView tvChatShareRoomTapContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatShareRoomTapContent == null) {
        break missingId;
      }

      id = R.id.v_chat_share_room_line;
      View vChatShareRoomLine = ViewBindings.findChildViewById(rootView, id);
      if (vChatShareRoomLine == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException after every lookup has succeeded.
      return new MajlisChatMessageSendRoomItemBinding((ConstraintLayout) rootView,
          ivChatShareRoomImg, ivChatShareRoomTapIcon, llNameId, tvChatShareRoomId,
          tvChatShareRoomName, tvChatShareRoomTapContent, vChatShareRoomLine);
    }
    // Reached only after a break; if, say, the first five views exist but
    // tv_chat_share_room_tap_content does not, the message ends with that id's full resource name
    // and v_chat_share_room_line is never searched.
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
