/*
 * Wraps the fragment_image_photo_layout layout, whose RelativeLayout root holds a SmoothImageView.
 * bind looks up the single child, then stores the root twice, once privately for getRoot and once
 * as the public rootView field; both point to the same object.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.previewlibrary.wight.SmoothImageView;

import ijiami_majlis.s.s.s;

public final class FragmentImagePhotoLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public field of the same type.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final SmoothImageView photoView;

  /**
   * Refers to the same RelativeLayout as rootView_, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  private FragmentImagePhotoLayoutBinding(@NonNull RelativeLayout rootView_,
      @NonNull SmoothImageView photoView, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.photoView = photoView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentImagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePhotoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photoView;
      SmoothImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Reuses the bound root rather than searching for it, since the root is not among the
      // children that findChildViewById searches.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // Both the first and the last argument are the same view, which is why getRoot and the
      // rootView field agree.
      return new FragmentImagePhotoLayoutBinding((RelativeLayout) rootView, photoView, rootView_);
    }
    // Reached only if photoView was not found, so id is always R.id.photoView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
