/*
 * Binds the views of the reply variant of the avatar frame room message item. inflate builds
 * R.layout.majlis_recycler_item_room_msg_avatar_frame_reply, and bind resolves eight child views
 * by id into final fields. Chat text goes into tvChat, a ChatMsgEffectTextView, while tvSrcName
 * and tvTargetName are plain EffectTextView instances. viewReplyBg is held only as a View, so any
 * type-specific API needs a cast.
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
import com.common.support.majlis.ui.room.msg.widget.ChatMsgEffectTextView;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding implements ViewBinding {
  /**
   * Root returned by getRoot; viewBg is a separate nested ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisSVGAImageView ivImage;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ChatMsgEffectTextView tvChat;

  @NonNull
  public final EffectTextView tvSrcName;

  @NonNull
  public final EffectTextView tvTargetName;

  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Typed as View, so the lookup accepts whatever view class the layout declares for
   * view_reply_bg.
   */
  @NonNull
  public final View viewReplyBg;

  /**
   * Reached only from bind after all eight lookups found their views, so every field is non-null.
   */
  private MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisSVGAImageView ivImage, @NonNull ImageView ivSend,
      @NonNull LinearLayout llLayout, @NonNull ChatMsgEffectTextView tvChat,
      @NonNull EffectTextView tvSrcName, @NonNull EffectTextView tvTargetName,
      @NonNull ConstraintLayout viewBg, @NonNull View viewReplyBg) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSend = ivSend;
    this.llLayout = llLayout;
    this.tvChat = tvChat;
    this.tvSrcName = tvSrcName;
    this.tvTargetName = tvTargetName;
    this.viewBg = viewBg;
    this.viewReplyBg = viewReplyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Overload for callers with no container: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root rather than
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_avatar_frame_reply, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Lookups run in declaration order and stop at the first miss. If tv_chat and view_bg were
    // both missing, id would hold R.id.tv_chat and only that view would be reported.
    missingId: {
      id = R.id.iv_image;
      MajlisSVGAImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      ChatMsgEffectTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_src_name;
      EffectTextView tvSrcName = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcName == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      EffectTextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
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

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding((ConstraintLayout) rootView,
          ivImage, ivSend, llLayout, tvChat, tvSrcName, tvTargetName, viewBg, viewReplyBg);
    }
    // id still names the first missing view here; its full resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding.
    throw new NullPointerException(s.d(new byte[] { }, "").concat(missingId));
  }
}
