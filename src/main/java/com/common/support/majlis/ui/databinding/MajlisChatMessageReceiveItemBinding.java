/*
 * Inflates or binds the majlis_chat_message_receive_item layout and keeps direct references to its
 * ConstraintLayout root and three descendant views, so callers can reach them without repeated
 * lookups. Both inflate overloads end in bind, which is the only place an instance is built. bind
 * throws a NullPointerException naming the first id it cannot find, so any instance that exists
 * holds every view.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageReceiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMessageContent;

  @NonNull
  public final ShapeableImageView ivMessageAvatar;

  @NonNull
  public final UserAvatarFrameView ivMessageAvatarFrame;

  private MajlisChatMessageReceiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMessageContent, @NonNull ShapeableImageView ivMessageAvatar,
      @NonNull UserAvatarFrameView ivMessageAvatarFrame) {
    this.rootView = rootView;
    this.flMessageContent = flMessageContent;
    this.ivMessageAvatar = ivMessageAvatar;
    this.ivMessageAvatarFrame = ivMessageAvatarFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageReceiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageReceiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: the parent, when given, only supplies layout params, and the
    // single attach happens below. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.majlis_chat_message_receive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageReceiveItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so leaving this block early leaves id at the
    // first view not found. For example, if fl_message_content is found but iv_message_avatar is
    // not, the frame lookup is skipped and the avatar id is the one reported.
    missingId: {
      id = R.id.fl_message_content;
      FrameLayout flMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (flMessageContent == null) {
        break missingId;
      }

      id = R.id.iv_message_avatar;
      ShapeableImageView ivMessageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAvatar == null) {
        break missingId;
      }

      id = R.id.iv_message_avatar_frame;
      UserAvatarFrameView ivMessageAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAvatarFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new MajlisChatMessageReceiveItemBinding((ConstraintLayout) rootView, flMessageContent,
          ivMessageAvatar, ivMessageAvatarFrame);
    }
    // getResourceName turns the numeric id into its full resource name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
