/*
 * Wraps one inflated reply-chat list item and exposes its six named child views as final fields,
 * so callers reach them without repeated lookups. Either inflate overload loads
 * majlis_recycler_item_room_msg_chat_reply and hands the root to bind. bind looks up each child by
 * id in a fixed order and builds the instance through the private constructor. Fields never change
 * once built. A layout lacking any of the ids, or whose root is not a ConstraintLayout, throws in
 * bind instead of producing a partial binding.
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
import com.common.support.majlis.ui.room.msg.widget.ChatMsgEffectTextView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgChatReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ChatMsgEffectTextView tvChat;

  @NonNull
  public final ChatMsgEffectTextView tvReplyMsg;

  @NonNull
  public final EffectTextView tvReplyName;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final View viewReplyBg;

  private MajlisRecyclerItemRoomMsgChatReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ChatMsgEffectTextView tvChat,
      @NonNull ChatMsgEffectTextView tvReplyMsg, @NonNull EffectTextView tvReplyName,
      @NonNull ConstraintLayout viewBg, @NonNull View viewReplyBg) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.tvChat = tvChat;
    this.tvReplyMsg = tvReplyMsg;
    this.tvReplyName = tvReplyName;
    this.viewBg = viewBg;
    this.viewReplyBg = viewReplyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgChatReplyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgChatReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's layout params; attaching happens separately
    // below so bind always receives the item root. A true attachToParent with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_chat_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgChatReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      ChatMsgEffectTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_reply_msg;
      ChatMsgEffectTextView tvReplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMsg == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      EffectTextView tvReplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_reply_bg;
      View viewReplyBg = ViewBindings.findChildViewById(rootView, id);
      if (viewReplyBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MajlisRecyclerItemRoomMsgChatReplyBinding((ConstraintLayout) rootView, clLayout,
          tvChat, tvReplyMsg, tvReplyName, viewBg, viewReplyBg);
    }
    // Reached only through a break, with id still holding the first absent view; if cl_layout is
    // found but tv_chat is not, the message ends with tv_chat's resource name and the last four
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
