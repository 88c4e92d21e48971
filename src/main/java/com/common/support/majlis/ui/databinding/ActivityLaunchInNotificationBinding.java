/*
 * Binds the activity_launch_in_notification layout, which exposes no child views, only its
 * ConstraintLayout root; inflate builds that root and bind wraps it.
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

public final class ActivityLaunchInNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityLaunchInNotificationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchInNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchInNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; it is added to parent afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_launch_in_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchInNotificationBinding bind(@NonNull View rootView) {
    // With no children to look up, a null rootView is the one failure checked, and it is reported
    // as a NullPointerException with an s.d message.
    if (rootView == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityLaunchInNotificationBinding((ConstraintLayout) rootView);
  }
}
