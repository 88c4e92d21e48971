/*
 * Binds the room activity item layout, exposing a banner image and two text views from a
 * ConstraintLayout root. inflate builds the tree from the layout resource and passes it to bind.
 * bind finds the three children by id in field order and throws a NullPointerException naming the
 * first missing one; otherwise it casts the root and builds the binding.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisRoomActivityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView activityAction;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final EffectTextView tvActivities;

  private MajlisRoomActivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView activityAction, @NonNull ImageView ivBanner,
      @NonNull EffectTextView tvActivities) {
    this.rootView = rootView;
    this.activityAction = activityAction;
    this.ivBanner = ivBanner;
    this.tvActivities = tvActivities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRoomActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root has no container layout params until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRoomActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root, which is what bind
    // expects. The parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.majlis_room_activity_item, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRoomActivityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activity_action is checked first, so a layout missing all three views reports
      // activity_action.
      id = R.id.activity_action;
      EffectTextView activityAction = ViewBindings.findChildViewById(rootView, id);
      if (activityAction == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_activities;
      EffectTextView tvActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvActivities == null) {
        break missingId;
      }

      // The ConstraintLayout cast is only reached once every child has been found.
      return new MajlisRoomActivityItemBinding((ConstraintLayout) rootView, activityAction, ivBanner,
          tvActivities);
    }
    // The resource name of the id that failed is appended to the exception message, so the error
    // points at the exact view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(resourceName));
  }
}
