/*
 * Turns one inflated layout, rooted at a HorizontalScrollView, into an object holding twelve typed
 * child references: a ConstraintLayout, two FrameLayouts, five ImageViews, a LinearLayout and
 * three EffectTextViews. The inflate overloads build the tree and pass its root to bind, which can
 * also be called on an existing root. bind resolves the ids in a fixed order and builds the object
 * only when all twelve exist. Otherwise the first missing id is named in a NullPointerException.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisViewRoomNotificationGiftBinding implements ViewBinding {
  /**
   * A HorizontalScrollView holds at most one direct child, so every view bound here sits within
   * that single child's subtree, not directly under this root.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flNumberWrapper;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final EffectTextView tvContent;

  @NonNull
  public final EffectTextView tvContentStroke;

  @NonNull
  public final EffectTextView tvGo;

  /**
   * Typed as ImageView, although the same view_bg id is a plain View in
   * MajlisViewMagicCardBackpackBinding. Each binding casts to its own type, so the layout for this
   * class must put an ImageView there.
   */
  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final ImageView viewDecoration;

  private MajlisViewRoomNotificationGiftBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flNumberWrapper, @NonNull ImageView ivGo, @NonNull ImageView ivImage,
      @NonNull ImageView ivX, @NonNull LinearLayout llNumber, @NonNull EffectTextView tvContent,
      @NonNull EffectTextView tvContentStroke, @NonNull EffectTextView tvGo,
      @NonNull ImageView viewBg, @NonNull ImageView viewDecoration) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flContent = flContent;
    this.flNumberWrapper = flNumberWrapper;
    this.ivGo = ivGo;
    this.ivImage = ivImage;
    this.ivX = ivX;
    this.llNumber = llNumber;
    this.tvContent = tvContent;
    this.tvContentStroke = tvContentStroke;
    this.tvGo = tvGo;
    this.viewBg = viewBg;
    this.viewDecoration = viewDecoration;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisViewRoomNotificationGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisViewRoomNotificationGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own HorizontalScrollView
    // root, which bind needs. The addView step runs only if attachToParent is true, and then it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_view_room_notification_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisViewRoomNotificationGiftBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its id.
    int id;
    // Each break leaves id at the missing id. iv_image, iv_x and ll_number are also used by
    // MajlisViewRoomGiftRunwayBinding, but each lookup searches only beneath this rootView, so the
    // shared ids do not clash.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_number_wrapper;
      FrameLayout flNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flNumberWrapper == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_stroke;
      EffectTextView tvContentStroke = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStroke == null) {
        break missingId;
      }

      id = R.id.tv_go;
      EffectTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_decoration;
      ImageView viewDecoration = ViewBindings.findChildViewById(rootView, id);
      if (viewDecoration == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind receives a root that is not a
      // HorizontalScrollView.
      return new MajlisViewRoomNotificationGiftBinding((HorizontalScrollView) rootView, clContent,
          flContent, flNumberWrapper, ivGo, ivImage, ivX, llNumber, tvContent, tvContentStroke,
          tvGo, viewBg, viewDecoration);
    }
    // Only reached via a break. The message ends with the missing id's full resource name, such as
    // one ending in id/view_decoration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
