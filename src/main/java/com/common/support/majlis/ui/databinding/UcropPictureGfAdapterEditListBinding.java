/*
 * Gives typed access to the four views of the ucrop_picture_gf_adapter_edit_list layout: three
 * ImageViews and an EffectTextView under a RelativeLayout root. The inflate overloads create the
 * view hierarchy and hand its root to bind. bind looks the children up in the order iv_dot,
 * iv_photo, iv_video, tv_gif and builds the binding only when all four exist. If several are
 * missing, only the first one in that order is reported in the thrown NullPointerException.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class UcropPictureGfAdapterEditListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final EffectTextView tvGif;

  private UcropPictureGfAdapterEditListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDot, @NonNull ImageView ivPhoto, @NonNull ImageView ivVideo,
      @NonNull EffectTextView tvGif) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivPhoto = ivPhoto;
    this.ivVideo = ivVideo;
    this.tvGif = tvGif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropPictureGfAdapterEditListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropPictureGfAdapterEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done by hand below, so bind receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.ucrop_picture_gf_adapter_edit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcropPictureGfAdapterEditListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // A lookup that returns null breaks out to the error path below, with id naming the view that
    // failed; if all four are found, the return inside the block is taken.
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_gif;
      EffectTextView tvGif = ViewBindings.findChildViewById(rootView, id);
      if (tvGif == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if the layout's root is
      // another type.
      return new UcropPictureGfAdapterEditListBinding((RelativeLayout) rootView, ivDot, ivPhoto,
          ivVideo, tvGif);
    }
    // Turns the id of the first missing view into its resource name and appends it to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[0], "").concat(missingId));
  }
}
