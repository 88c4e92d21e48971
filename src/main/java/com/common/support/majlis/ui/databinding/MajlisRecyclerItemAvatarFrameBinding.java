/*
 * Wraps the majlis_recycler_item_avatar_frame layout, whose root is itself an AvatarFrameViewGroup
 * with no child ids to resolve. bind only null-checks the root and casts it, so the binding
 * exposes nothing but getRoot.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.avatarframe.AvatarFrameViewGroup;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemAvatarFrameBinding implements ViewBinding {
  @NonNull
  private final AvatarFrameViewGroup rootView;

  private MajlisRecyclerItemAvatarFrameBinding(@NonNull AvatarFrameViewGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AvatarFrameViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemAvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_recycler_item_avatar_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemAvatarFrameBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check; a null root throws NullPointerException
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }

    // Throws ClassCastException if the view passed in is not an AvatarFrameViewGroup, for example
    // when bind is given a view from a different layout.
    return new MajlisRecyclerItemAvatarFrameBinding((AvatarFrameViewGroup) rootView);
  }
}
