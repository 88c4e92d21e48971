/*
 * Gives typed access to the five child views of the majlis_recycler_item_room_msg_picture layout.
 * inflate builds the layout and forwards its root to bind. bind looks up each child by id and
 * builds the binding, or throws a NullPointerException naming the first child it cannot find.
 * Fields are final and set once, so a binding always refers to the same views.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation to the views it references
   * rather than drawing itself.
   */
  @NonNull
  public final Group groupDefault;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final MajlisSVGAImageView ivLoading;

  @NonNull
  public final ShapeableImageView ivPicture;

  private MajlisRecyclerItemRoomMsgPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDefault, @NonNull ShapeableImageView ivBg, @NonNull ImageView ivDefault,
      @NonNull MajlisSVGAImageView ivLoading, @NonNull ShapeableImageView ivPicture) {
    this.rootView = rootView;
    this.groupDefault = groupDefault;
    this.ivBg = ivBg;
    this.ivDefault = ivDefault;
    this.ivLoading = ivLoading;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that attaching happens below only when asked, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_picture, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgPictureBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it on the failing child. E.g. if iv_loading
    // is absent, id equals R.id.iv_loading and iv_picture is never searched.
    missingId: {
      id = R.id.group_default;
      Group groupDefault = ViewBindings.findChildViewById(rootView, id);
      if (groupDefault == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      MajlisSVGAImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ShapeableImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // All five children exist here; passing bind a root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new MajlisRecyclerItemRoomMsgPictureBinding((ConstraintLayout) rootView, groupDefault,
          ivBg, ivDefault, ivLoading, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
