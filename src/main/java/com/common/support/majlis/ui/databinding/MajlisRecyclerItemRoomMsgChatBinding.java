/*
 * Binds the two child views of the plain chat message item, tvChat and viewBg, from
 * R.layout.majlis_recycler_item_room_msg_chat. inflate builds the view tree and bind resolves both
 * views by id or throws.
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

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.msg.widget.ChatMsgEffectTextView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatMsgEffectTextView tvChat;

  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Only bind calls this, once both views have been found.
   */
  private MajlisRecyclerItemRoomMsgChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatMsgEffectTextView tvChat, @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.tvChat = tvChat;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; bind depends
    // on that.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_chat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgChatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // tv_chat is searched first. If it is missing, view_bg is never looked up and the error names
    // tv_chat even when both are absent.
    missingId: {
      id = R.id.tv_chat;
      ChatMsgEffectTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException.
      return new MajlisRecyclerItemRoomMsgChatBinding((ConstraintLayout) rootView, tvChat, viewBg);
    }
    // Reached only via break, so id holds the missing view's id and is turned into its full
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[] { }, "").concat(missingId));
  }
}
