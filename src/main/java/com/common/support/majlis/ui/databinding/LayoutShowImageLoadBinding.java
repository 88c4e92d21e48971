/*
 * Gives typed access to the layout_show_image_load tree: a LinearLayout root with a RelativeLayout
 * and a PhotoView inside it. Callers either inflate the layout, optionally adding it to a parent,
 * or pass an existing root to bind. Both paths check the two ids in order and throw, naming the
 * missing id, before any binding is built.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.selectPicture.view.photoview.PhotoView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class LayoutShowImageLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutShowImageLoadLayout;

  /**
   * The view found under this id is cast to PhotoView on lookup, so the layout must declare that
   * class or a subclass.
   */
  @NonNull
  public final PhotoView layoutShowImageLoadPicIv;

  private LayoutShowImageLoadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutShowImageLoadLayout,
      @NonNull PhotoView layoutShowImageLoadPicIv) {
    this.rootView = rootView;
    this.layoutShowImageLoadLayout = layoutShowImageLoadLayout;
    this.layoutShowImageLoadPicIv = layoutShowImageLoadPicIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowImageLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached with no parent, so the root has no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowImageLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false builds layout params for it without adding the
    // view yet.
    View root = inflater.inflate(R.layout.layout_show_image_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowImageLoadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.layout_show_image_load_layout;
      RelativeLayout layoutShowImageLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowImageLoadLayout == null) {
        break missingId;
      }

      // Runs only after the RelativeLayout was found; a missing container therefore hides whether
      // this view is present.
      id = R.id.layout_show_image_load_pic_iv;
      PhotoView layoutShowImageLoadPicIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowImageLoadPicIv == null) {
        break missingId;
      }

      // Both children are known to be non-null here, matching the NonNull marks on the fields.
      return new LayoutShowImageLoadBinding((LinearLayout) rootView, layoutShowImageLoadLayout,
          layoutShowImageLoadPicIv);
    }
    // The name comes from the root's Resources, so the id must belong to resources that this view
    // can read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
