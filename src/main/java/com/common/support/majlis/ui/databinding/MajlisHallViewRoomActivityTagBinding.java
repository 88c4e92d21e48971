/*
 * Binds a small layout whose ConstraintLayout root holds a single background view. Besides
 * standalone inflation, MajlisHallListItemRoomBinding calls bind on its included tag view. bind
 * must therefore work on a view that sits inside another layout.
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

import ijiami_majlis.s.s.s;

public final class MajlisHallViewRoomActivityTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewBg;

  private MajlisHallViewRoomActivityTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisHallViewRoomActivityTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisHallViewRoomActivityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root is returned for bind. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.majlis_hall_view_room_activity_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisHallViewRoomActivityTagBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the code after this block always means view_bg was not found
    // under rootView.
    missingId: {
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws here, which also aborts any enclosing binding
      // that called this bind.
      return new MajlisHallViewRoomActivityTagBinding((ConstraintLayout) rootView, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
