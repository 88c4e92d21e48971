/*
 * Binds the majlis_chat_message_send_emoji_item layout to a holder with one child, ivEmoji, under
 * a ConstraintLayout root. inflate builds the view tree detached, adds it to parent only when
 * asked, and passes the root to bind, which finds the child by id. A missing child makes bind
 * throw NullPointerException carrying that id's resource name.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageSendEmojiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisSVGAImageView ivEmoji;

  private MajlisChatMessageSendEmojiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisSVGAImageView ivEmoji) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageSendEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageSendEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's root as the returned view; a non-null parent
    // supplies its layout params, and attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.majlis_chat_message_send_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageSendEmojiItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    missingId: {
      id = R.id.iv_emoji;
      // findChildViewById searches the root's descendants, not the root itself, so iv_emoji must
      // sit below the top view.
      MajlisSVGAImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new MajlisChatMessageSendEmojiItemBinding((ConstraintLayout) rootView, ivEmoji);
    }
    // Reached only when iv_emoji was not found, so the message always ends with that id's full
    // resource name.
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
