/*
 * Holds typed references to the activity_all_images layout's LinearLayout root and three children:
 * a ListView, a LinearLayout and a RecyclerView. inflate builds the view tree and passes it to
 * bind. bind finds each child by id under rootView in that order. When all three are present it
 * returns the binding; otherwise it throws a NullPointerException naming the missing id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class ActivityAllImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView activityAllImagesListView;

  @NonNull
  public final LinearLayout activityAllImagesListViewLayout;

  @NonNull
  public final RecyclerView activityAllImagesRecyclerView;

  private ActivityAllImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView activityAllImagesListView,
      @NonNull LinearLayout activityAllImagesListViewLayout,
      @NonNull RecyclerView activityAllImagesRecyclerView) {
    this.rootView = rootView;
    this.activityAllImagesListView = activityAllImagesListView;
    this.activityAllImagesListViewLayout = activityAllImagesListViewLayout;
    this.activityAllImagesRecyclerView = activityAllImagesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only serves to build the root's layout parameters; attaching is done by hand
    // below, so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_all_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllImagesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, so if several views are missing, only the first is reported.
    missingId: {
      id = R.id.activity_all_images_listView;
      ListView activityAllImagesListView = ViewBindings.findChildViewById(rootView, id);
      if (activityAllImagesListView == null) {
        break missingId;
      }

      id = R.id.activity_all_images_listView_layout;
      LinearLayout activityAllImagesListViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityAllImagesListViewLayout == null) {
        break missingId;
      }

      id = R.id.activity_all_images_recyclerView;
      RecyclerView activityAllImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityAllImagesRecyclerView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ActivityAllImagesBinding((LinearLayout) rootView, activityAllImagesListView,
          activityAllImagesListViewLayout, activityAllImagesRecyclerView);
    }
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
