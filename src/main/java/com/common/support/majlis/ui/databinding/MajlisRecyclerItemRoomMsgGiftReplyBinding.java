/*
 * Binds the majlis_recycler_item_room_msg_gift_reply layout to eleven typed child references. Both
 * inflate overloads funnel into bind, which resolves each id in a fixed order and constructs the
 * holder only when every lookup succeeds. On the first failed lookup it throws an exception
 * carrying that id's resource name.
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

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgGiftReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llNumberWrapper;

  /**
   * Typed as ChatMsgEffectTextView, not EffectTextView, so the view with id tv_chat must be of
   * that class or bind fails with a cast error.
   */
  @NonNull
  public final ChatMsgEffectTextView tvChat;

  @NonNull
  public final EffectTextView tvSrcName;

  @NonNull
  public final EffectTextView tvTargetName;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final View viewReplyBg;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private MajlisRecyclerItemRoomMsgGiftReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivGift, @NonNull ImageView ivSend,
      @NonNull ImageView ivX, @NonNull LinearLayout llNumber, @NonNull LinearLayout llNumberWrapper,
      @NonNull ChatMsgEffectTextView tvChat, @NonNull EffectTextView tvSrcName,
      @NonNull EffectTextView tvTargetName, @NonNull ConstraintLayout viewBg,
      @NonNull View viewReplyBg) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivGift = ivGift;
    this.ivSend = ivSend;
    this.ivX = ivX;
    this.llNumber = llNumber;
    this.llNumberWrapper = llNumberWrapper;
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
  public static MajlisRecyclerItemRoomMsgGiftReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller is left to place
    // getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgGiftReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from the parent type while
    // the returned view is still the row root that bind expects.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_gift_reply, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgGiftReplyBinding bind(@NonNull View rootView) {
    // Updated before each search, so on a break it names the id that failed.
    int id;
    // A break from anywhere in this block jumps past the return to the throw. Lookups run in a
    // fixed order, so if cl_layout and tv_chat are both missing, cl_layout is reported.
    missingId: {
      id = R.id.cl_layout;
      // Returns null if no descendant of rootView has this id; a match of the wrong class throws
      // ClassCastException at this assignment.
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_number_wrapper;
      LinearLayout llNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llNumberWrapper == null) {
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

      // rootView must be a ConstraintLayout; otherwise this cast throws even though all children
      // resolved.
      return new MajlisRecyclerItemRoomMsgGiftReplyBinding((ConstraintLayout) rootView, clLayout,
          ivGift, ivSend, ivX, llNumber, llNumberWrapper, tvChat, tvSrcName, tvTargetName, viewBg,
          viewReplyBg);
    }
    // Converts the failing numeric id into its readable resource name, which ends the exception
    // message built from the s.d call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
