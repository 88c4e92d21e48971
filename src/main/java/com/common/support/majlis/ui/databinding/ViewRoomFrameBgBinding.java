/*
 * Binds the view_room_frame_bg layout, whose root is a ConstraintLayout and which exposes no child
 * views. The inflate overloads create that root, and bind only checks it for null and casts it.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class ViewRoomFrameBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewRoomFrameBgBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomFrameBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomFrameBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the ConstraintLayout root, which is added to parent
    // afterwards when requested.
    View root = inflater.inflate(R.layout.view_room_frame_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomFrameBgBinding bind(@NonNull View rootView) {
    // Because no children are looked up, a null root is caught here rather than at a lookup.
    if (rootView == null) {
      throw new NullPointerException(s.d(new byte[0], ""));
    }

    // The cast throws ClassCastException when the given view is not a ConstraintLayout.
    return new ViewRoomFrameBgBinding((ConstraintLayout) rootView);
  }
}
