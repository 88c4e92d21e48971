/*
 * Binds the minimized room popup layout, whose ConstraintLayout root is exposed twice: through
 * getRoot and as clLayout. inflate builds the tree and passes it to bind. bind casts the root,
 * then looks up six children by id in field order and throws a NullPointerException naming the
 * first one missing.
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

public final class MajlisRoomMinmizePopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, not a separate child view. A change made through clLayout
   * is a change to the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final MajlisSVGAImageView ivMinimizeAnim;

  @NonNull
  public final ImageView ivMinimizeClose;

  @NonNull
  public final ShapeableImageView ivMinimizeIcon;

  @NonNull
  public final ShapeableImageView ivUnlink;

  @NonNull
  public final ShapeableImageView ivUnlinkBg;

  @NonNull
  public final View viewBg;

  private MajlisRoomMinmizePopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull MajlisSVGAImageView ivMinimizeAnim,
      @NonNull ImageView ivMinimizeClose, @NonNull ShapeableImageView ivMinimizeIcon,
      @NonNull ShapeableImageView ivUnlink, @NonNull ShapeableImageView ivUnlinkBg,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivMinimizeAnim = ivMinimizeAnim;
    this.ivMinimizeClose = ivMinimizeClose;
    this.ivMinimizeIcon = ivMinimizeIcon;
    this.ivUnlink = ivUnlink;
    this.ivUnlinkBg = ivUnlinkBg;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRoomMinmizePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attaching off, the root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRoomMinmizePopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the popup's own root, which it casts to
    // ConstraintLayout. If the parent were returned instead, that cast could fail.
    View root = inflater.inflate(R.layout.majlis_room_minmize_popup_view, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ConstraintLayout cast at the start of this method runs before any lookup. A root of
   * another type therefore throws ClassCastException even when every child id is present, instead
   * of the NullPointerException used for missing views.
   */
  @NonNull
  public static MajlisRoomMinmizePopupViewBinding bind(@NonNull View rootView) {
    // The root layout itself serves as clLayout
    ConstraintLayout clLayout = (ConstraintLayout) rootView;

    // id is updated before each lookup so that a break leaves it pointing at the missing view.
    int id;
    missingId: {
      // iv_minimize_anim is checked first, so a layout missing several views reports this one.
      id = R.id.iv_minimize_anim;
      MajlisSVGAImageView ivMinimizeAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimizeAnim == null) {
        break missingId;
      }

      id = R.id.iv_minimize_close;
      ImageView ivMinimizeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimizeClose == null) {
        break missingId;
      }

      id = R.id.iv_minimize_icon;
      ShapeableImageView ivMinimizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimizeIcon == null) {
        break missingId;
      }

      id = R.id.iv_unlink;
      ShapeableImageView ivUnlink = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlink == null) {
        break missingId;
      }

      id = R.id.iv_unlink_bg;
      ShapeableImageView ivUnlinkBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlinkBg == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside clLayout, so both constructor arguments
      // refer to the one root view.
      return new MajlisRoomMinmizePopupViewBinding((ConstraintLayout) rootView, clLayout,
          ivMinimizeAnim, ivMinimizeClose, ivMinimizeIcon, ivUnlink, ivUnlinkBg, viewBg);
    }
    // getResourceName resolves the failing id to its full name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(resourceName));
  }
}
