/*
 * Binds the layout_show_image_select tree: a LinearLayout root holding a RelativeLayout, a
 * PhotoView, two EffectTextViews and an ImageView. Both inflate overloads create the views and
 * pass the new root to bind. bind can also wrap a tree built elsewhere. It looks up the five ids
 * in a fixed order, stops at the first one missing and throws with that id's resource name. When
 * all five are present, it hands them to the private constructor, so every public field of a
 * binding is non-null.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.selectPicture.view.photoview.PhotoView;
import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class LayoutShowImageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutShowImageSelectLayout;

  @NonNull
  public final PhotoView layoutShowImageSelectPicIv;

  @NonNull
  public final EffectTextView layoutShowImageSelectTvInfo;

  @NonNull
  public final EffectTextView layoutShowImageSelectTvSelect;

  /**
   * Unlike its siblings this field's id lacks the image_select part, so renaming ids in the layout
   * must keep layout_show_video_thumbnail in step.
   */
  @NonNull
  public final ImageView layoutShowVideoThumbnail;

  private LayoutShowImageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutShowImageSelectLayout,
      @NonNull PhotoView layoutShowImageSelectPicIv,
      @NonNull EffectTextView layoutShowImageSelectTvInfo,
      @NonNull EffectTextView layoutShowImageSelectTvSelect,
      @NonNull ImageView layoutShowVideoThumbnail) {
    this.rootView = rootView;
    this.layoutShowImageSelectLayout = layoutShowImageSelectLayout;
    this.layoutShowImageSelectPicIv = layoutShowImageSelectPicIv;
    this.layoutShowImageSelectTvInfo = layoutShowImageSelectTvInfo;
    this.layoutShowImageSelectTvSelect = layoutShowImageSelectTvSelect;
    this.layoutShowVideoThumbnail = layoutShowVideoThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is given to the inflater only to choose layout params; attaching is
    // never left to the inflater here.
    View root = inflater.inflate(R.layout.layout_show_image_select, parent, false);
    if (attachToParent) {
      // With attachToParent true the root is added as the parent's last child before bind looks up
      // its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowImageSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order, and that order decides which id is named when several
      // are missing: the container here is checked first.
      id = R.id.layout_show_image_select_layout;
      RelativeLayout layoutShowImageSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowImageSelectLayout == null) {
        break missingId;
      }

      id = R.id.layout_show_image_select_pic_iv;
      PhotoView layoutShowImageSelectPicIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowImageSelectPicIv == null) {
        break missingId;
      }

      id = R.id.layout_show_image_select_tv_info;
      EffectTextView layoutShowImageSelectTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowImageSelectTvInfo == null) {
        break missingId;
      }

      id = R.id.layout_show_image_select_tv_select;
      EffectTextView layoutShowImageSelectTvSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowImageSelectTvSelect == null) {
        break missingId;
      }

      // The fifth and last check; reaching it means the four ids before it were all found.
      id = R.id.layout_show_video_thumbnail;
      ImageView layoutShowVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowVideoThumbnail == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last step that can fail, after all five children were
      // found.
      return new LayoutShowImageSelectBinding((LinearLayout) rootView, layoutShowImageSelectLayout,
          layoutShowImageSelectPicIv, layoutShowImageSelectTvInfo, layoutShowImageSelectTvSelect,
          layoutShowVideoThumbnail);
    }
    // For example, with both text views missing, id is R.id.layout_show_image_select_tv_info,
    // since that lookup fails first and stops the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
