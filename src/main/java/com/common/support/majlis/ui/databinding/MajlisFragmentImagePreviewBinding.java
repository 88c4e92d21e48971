/*
 * Wraps the majlis_fragment_image_preview layout, whose root is itself the FrameLayout exposed as
 * flPreview, so flPreview and getRoot return the same view.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisFragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPreview;

  private MajlisFragmentImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPreview) {
    this.rootView = rootView;
    this.flPreview = flPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; it is added to parent afterwards
    // only when asked.
    View root = inflater.inflate(R.layout.majlis_fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentImagePreviewBinding bind(@NonNull View rootView) {
    // No child lookup takes place, so a null root is the only case rejected before the casts.
    if (rootView == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }

    // A root that is not a FrameLayout throws ClassCastException at this cast.
    FrameLayout flPreview = (FrameLayout) rootView;

    return new MajlisFragmentImagePreviewBinding((FrameLayout) rootView, flPreview);
  }
}
