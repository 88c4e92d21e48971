/*
 * Binds the ucrop_view layout, whose views are inflated directly into a parent the caller must
 * supply. The binding's root is that parent, and bind finds the GestureCropImageView and
 * OverlayView inside it by id. If either is missing, bind throws NullPointerException naming the
 * first missing view.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;

import ijiami_majlis.s.s.s;

public final class UcropViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GestureCropImageView imageViewCrop;

  @NonNull
  public final OverlayView viewOverlay;

  private UcropViewBinding(@NonNull View rootView, @NonNull GestureCropImageView imageViewCrop,
      @NonNull OverlayView viewOverlay) {
    this.rootView = rootView;
    this.imageViewCrop = imageViewCrop;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails before inflating when parent is null, because this layout can only be inflated into an
    // existing container.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[0], ""));
    }
    // The two-argument inflate attaches the layout's views to parent, so bind must search parent
    // itself for the children.
    inflater.inflate(R.layout.ucrop_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UcropViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // A null lookup breaks to the error path with id set to the view that was not found.
    missingId: {
      id = R.id.image_view_crop;
      GestureCropImageView imageViewCrop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCrop == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      OverlayView viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // The root is kept as a plain View without a cast, because here it is the caller's parent,
      // not a view inflated from this layout.
      return new UcropViewBinding(rootView, imageViewCrop, viewOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[0], "").concat(missingId));
  }
}
