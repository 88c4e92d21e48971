/*
 * Binds the majlis_dialog_base_center layout, exposing its close image and title text as fields.
 * Both inflate overloads lead to bind, which looks up the close view and then the title. It throws
 * a NullPointerException naming the first one that is absent; otherwise it wraps the
 * ConstraintLayout root and both views in a binding whose fields never change.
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

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogBaseCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EffectTextView tvTitle;

  private MajlisDialogBaseCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull EffectTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogBaseCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogBaseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root, which
    // bind needs; the attach is then done by hand only when asked.
    View root = inflater.inflate(R.layout.majlis_dialog_base_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogBaseCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MajlisDialogBaseCenterBinding((ConstraintLayout) rootView, ivClose, tvTitle);
    }
    // The order of the lookups decides which id is reported: if both views are missing, the
    // message names iv_close, because that lookup runs first.
    String missingId = s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
