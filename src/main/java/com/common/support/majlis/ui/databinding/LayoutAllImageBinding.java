/*
 * Inflates or wraps the layout_all_image view tree and keeps typed references to its nine child
 * views under a ConstraintLayout root. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and builds the binding only when every lookup succeeds. Otherwise
 * it throws with the resource name of the first id that failed. The object holds nothing but these
 * final view references, so one binding serves for as long as its inflated view lives.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class LayoutAllImageBinding implements ViewBinding {
  /**
   * Set only from bind, which casts the root to ConstraintLayout first, so a root of another type
   * fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layoutAllImageBg;

  @NonNull
  public final ImageView layoutAllImageIv;

  @NonNull
  public final ImageButton layoutAllImageIvAdd;

  @NonNull
  public final ImageView layoutAllImageIvCovering;

  @NonNull
  public final RelativeLayout layoutAllImageLayoutSelect;

  @NonNull
  public final EffectTextView layoutAllImageName;

  @NonNull
  public final EffectTextView layoutAllImageTvGif;

  @NonNull
  public final EffectTextView layoutAllImageTvSelect;

  @NonNull
  public final ImageView layoutAllVideoThumbnail;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutAllImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutAllImageBg, @NonNull ImageView layoutAllImageIv,
      @NonNull ImageButton layoutAllImageIvAdd, @NonNull ImageView layoutAllImageIvCovering,
      @NonNull RelativeLayout layoutAllImageLayoutSelect,
      @NonNull EffectTextView layoutAllImageName, @NonNull EffectTextView layoutAllImageTvGif,
      @NonNull EffectTextView layoutAllImageTvSelect, @NonNull ImageView layoutAllVideoThumbnail) {
    this.rootView = rootView;
    this.layoutAllImageBg = layoutAllImageBg;
    this.layoutAllImageIv = layoutAllImageIv;
    this.layoutAllImageIvAdd = layoutAllImageIvAdd;
    this.layoutAllImageIvCovering = layoutAllImageIvCovering;
    this.layoutAllImageLayoutSelect = layoutAllImageLayoutSelect;
    this.layoutAllImageName = layoutAllImageName;
    this.layoutAllImageTvGif = layoutAllImageTvGif;
    this.layoutAllImageTvSelect = layoutAllImageTvSelect;
    this.layoutAllVideoThumbnail = layoutAllVideoThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached; the
    // caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // match the parent's type, while attaching stays a separate step.
    View root = inflater.inflate(R.layout.layout_all_image, parent, false);
    if (attachToParent) {
      // Attaching by hand means bind receives the inflated root itself; had the inflater attached
      // it, inflate would have returned the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code after it; the block can
    // only be left normally through its return.
    missingId: {
      id = R.id.layout_all_image_bg;
      // findChildViewById returns null when no view under rootView carries this id, which sends
      // control to the throw below.
      RelativeLayout layoutAllImageBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageBg == null) {
        break missingId;
      }

      id = R.id.layout_all_image_iv;
      ImageView layoutAllImageIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageIv == null) {
        break missingId;
      }

      id = R.id.layout_all_image_iv_add;
      ImageButton layoutAllImageIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageIvAdd == null) {
        break missingId;
      }

      id = R.id.layout_all_image_iv_covering;
      ImageView layoutAllImageIvCovering = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageIvCovering == null) {
        break missingId;
      }

      id = R.id.layout_all_image_layout_select;
      RelativeLayout layoutAllImageLayoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageLayoutSelect == null) {
        break missingId;
      }

      id = R.id.layout_all_image_name;
      EffectTextView layoutAllImageName = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageName == null) {
        break missingId;
      }

      id = R.id.layout_all_image_tv_gif;
      EffectTextView layoutAllImageTvGif = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageTvGif == null) {
        break missingId;
      }

      id = R.id.layout_all_image_tv_select;
      EffectTextView layoutAllImageTvSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageTvSelect == null) {
        break missingId;
      }

      id = R.id.layout_all_video_thumbnail;
      ImageView layoutAllVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllVideoThumbnail == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast fails if the layout's top element is
      // not a ConstraintLayout.
      return new LayoutAllImageBinding((ConstraintLayout) rootView, layoutAllImageBg,
          layoutAllImageIv, layoutAllImageIvAdd, layoutAllImageIvCovering,
          layoutAllImageLayoutSelect, layoutAllImageName, layoutAllImageTvGif,
          layoutAllImageTvSelect, layoutAllVideoThumbnail);
    }
    // id still holds the value set just before the failed lookup. If layout_all_image_iv_add is
    // missing, its name is reported and the six lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, so it points at the exact view that the layout
    // lacks.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
