/*
 * Wraps one banner item layout: a ShapeableImageView, a placeholder ImageView, an SVGA image view
 * and a red-point ImageView inside a ConstraintLayout root. inflate loads it detached, optionally
 * adds it to the parent, and hands the root to bind. bind resolves the four children in field
 * order and builds the binding only when all are present. The first missing id is reported by name
 * in a NullPointerException.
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

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisHallListItemBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final MajlisSVGAImageView ivSvga;

  @NonNull
  public final ImageView redPoint;

  /**
   * Private, so instances come only from bind, with all four views found.
   */
  private MajlisHallListItemBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull ImageView ivPlaceholder,
      @NonNull MajlisSVGAImageView ivSvga, @NonNull ImageView redPoint) {
    this.rootView = rootView;
    this.image = image;
    this.ivPlaceholder = ivPlaceholder;
    this.ivSvga = ivSvga;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisHallListItemBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the item is returned standalone and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisHallListItemBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the layout root because attachToRoot is false, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_hall_list_item_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisHallListItemBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. If iv_svga is absent, image and iv_placeholder are found,
    // red_point is never searched, and the exception names iv_svga.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      MajlisSVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException.
      return new MajlisHallListItemBannerItemBinding((ConstraintLayout) rootView, image,
          ivPlaceholder, ivSvga, redPoint);
    }
    // getResourceName turns the failing id into the readable name that ends the message.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id)));
  }
}
