/*
 * Holds the chat message status layout, whose root is itself the status ImageView, so both fields
 * point at one view. inflate always inflates detached, adds the root itself only when
 * attachToParent is true, and then hands it to bind.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageStatusBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivMessageStatus;

  private MajlisChatMessageStatusBinding(@NonNull ImageView rootView, @NonNull ImageView ivMessageStatus) {
    this.rootView = rootView;
    this.ivMessageStatus = ivMessageStatus;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_chat_message_status, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageStatusBinding bind(@NonNull View rootView) {
    // A null root throws at once, before the cast.
    if (rootView == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }

    // Casting the root means a layout whose root is not an ImageView fails here with
    // ClassCastException.
    ImageView ivMessageStatus = (ImageView) rootView;

    return new MajlisChatMessageStatusBinding((ImageView) rootView, ivMessageStatus);
  }
}
