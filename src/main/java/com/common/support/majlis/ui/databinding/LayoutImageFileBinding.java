/*
 * Wraps the layout_image_file tree, whose LinearLayout root holds a divider, a shapeable image, a
 * text view and a second image. Inflation goes through the inflate overloads into bind. bind
 * checks the four ids in order and only then builds the object, so no field of a returned binding
 * is ever null.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class LayoutImageFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View layoutImageDivider;

  /**
   * Any view with this id in the layout must be a ShapeableImageView, or the assignment from the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView layoutImageFileIv;

  @NonNull
  public final EffectTextView layoutImageFileNameTv;

  @NonNull
  public final ImageView layoutImageRightIv;

  private LayoutImageFileBinding(@NonNull LinearLayout rootView, @NonNull View layoutImageDivider,
      @NonNull ShapeableImageView layoutImageFileIv,
      @NonNull EffectTextView layoutImageFileNameTv, @NonNull ImageView layoutImageRightIv) {
    this.rootView = rootView;
    this.layoutImageDivider = layoutImageDivider;
    this.layoutImageFileIv = layoutImageFileIv;
    this.layoutImageFileNameTv = layoutImageFileNameTv;
    this.layoutImageRightIv = layoutImageRightIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent's class.
    View root = inflater.inflate(R.layout.layout_image_file, parent, false);
    if (attachToParent) {
      // A true flag with a parent adds the root here, after inflation, so the returned binding
      // still wraps the layout root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.layout_image_divider;
      View layoutImageDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDivider == null) {
        break missingId;
      }

      id = R.id.layout_image_file_iv;
      // The lookup result is cast to the declared variable type; a mismatched widget type in the
      // layout fails here rather than later in use.
      ShapeableImageView layoutImageFileIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageFileIv == null) {
        break missingId;
      }

      id = R.id.layout_image_file_name_tv;
      EffectTextView layoutImageFileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageFileNameTv == null) {
        break missingId;
      }

      id = R.id.layout_image_right_iv;
      ImageView layoutImageRightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageRightIv == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top element is one; bind on another root
      // type throws ClassCastException.
      return new LayoutImageFileBinding((LinearLayout) rootView, layoutImageDivider,
          layoutImageFileIv, layoutImageFileNameTv, layoutImageRightIv);
    }
    // If the divider id is missing, for example, id still equals R.id.layout_image_divider and the
    // other three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
