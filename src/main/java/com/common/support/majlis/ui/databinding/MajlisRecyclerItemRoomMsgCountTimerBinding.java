/*
 * Binds the count-timer message item, whose FrameLayout root holds an ImageView and a text view.
 * inflate loads majlis_recycler_item_room_msg_count_timer and calls bind. bind finds iv_time_icon,
 * then tv_msg_content, and builds the immutable binding only when both exist.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgCountTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final EffectTextView tvMsgContent;

  private MajlisRecyclerItemRoomMsgCountTimerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTimeIcon, @NonNull EffectTextView tvMsgContent) {
    this.rootView = rootView;
    this.ivTimeIcon = ivTimeIcon;
    this.tvMsgContent = tvMsgContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout on every call; this is the view to place in a list or
    // container.
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgCountTimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgCountTimerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_count_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgCountTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run in the written order, so with iv_time_icon missing the block exits at once and
    // tv_msg_content is never searched.
    missingId: {
      id = R.id.iv_time_icon;
      ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      EffectTextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MajlisRecyclerItemRoomMsgCountTimerBinding((FrameLayout) rootView, ivTimeIcon,
          tvMsgContent);
    }
    // The thrown message ends with the resource name of whichever id failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
