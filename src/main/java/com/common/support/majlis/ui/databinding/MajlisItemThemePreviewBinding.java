/*
 * Binds the majlis_item_theme_preview layout, whose ConstraintLayout root holds a single
 * ShapeableImageView exposed as a field. Both inflate overloads inflate the layout unattached and
 * pass the root to bind, which either returns a binding with that view set or throws with the
 * missing id's resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisItemThemePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView majlisThemePreviewIv;

  private MajlisItemThemePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView majlisThemePreviewIv) {
    this.rootView = rootView;
    this.majlisThemePreviewIv = majlisThemePreviewIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisItemThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisItemThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_item_theme_preview, parent, false);
    // The inflater never attaches; it is done here instead, and a true attachToParent with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisItemThemePreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.majlis_theme_preview_iv;
      ShapeableImageView majlisThemePreviewIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisThemePreviewIv == null) {
        break missingId;
      }

      // With one lookup, an absent preview view is the only way to reach the throw below; a root
      // that is not a ConstraintLayout fails at this cast with ClassCastException.
      return new MajlisItemThemePreviewBinding((ConstraintLayout) rootView, majlisThemePreviewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
