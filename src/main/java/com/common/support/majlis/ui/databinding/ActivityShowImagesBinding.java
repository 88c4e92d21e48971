/*
 * Wraps the activity_show_images layout, whose LinearLayout root holds a count text view and a
 * recycler view. Both inflate overloads build the view tree and pass it to bind, which finds each
 * child by id once and keeps it in a final field. bind either returns a binding with every child
 * present or throws, so callers never see a half-filled instance.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class ActivityShowImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EffectTextView activityShowImagesNum;

  @NonNull
  public final RecyclerView activityShowImagesRecyclerView;

  private ActivityShowImagesBinding(@NonNull LinearLayout rootView,
      @NonNull EffectTextView activityShowImagesNum,
      @NonNull RecyclerView activityShowImagesRecyclerView) {
    this.rootView = rootView;
    this.activityShowImagesNum = activityShowImagesNum;
    this.activityShowImagesRecyclerView = activityShowImagesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can still supply the root's layout parameters;
    // attaching is then done only through addView, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_show_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImagesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break out of this block leaves id naming
    // the first child not found. If the count view is present but the recycler view is missing, id
    // holds activity_show_images_recyclerView.
    missingId: {
      id = R.id.activity_show_images_num;
      EffectTextView activityShowImagesNum = ViewBindings.findChildViewById(rootView, id);
      if (activityShowImagesNum == null) {
        break missingId;
      }

      id = R.id.activity_show_images_recyclerView;
      RecyclerView activityShowImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityShowImagesRecyclerView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityShowImagesBinding((LinearLayout) rootView, activityShowImagesNum,
          activityShowImagesRecyclerView);
    }
    // getResourceName gives the full package:type/entry name of the missing id, and this name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
