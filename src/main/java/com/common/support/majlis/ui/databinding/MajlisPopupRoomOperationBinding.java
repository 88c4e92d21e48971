/*
 * Binds the majlis_popup_room_operation layout, whose FrameLayout root must hold an iv_arrow
 * ShapeableImageView and an ll_content LinearLayout. Each inflate call ends in bind, which checks
 * both ids in that order. If either is missing, bind throws a NullPointerException that names the
 * first missing id, so a returned binding always has both fields set.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisPopupRoomOperationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivArrow;

  @NonNull
  public final LinearLayout llContent;

  private MajlisPopupRoomOperationBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivArrow, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisPopupRoomOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisPopupRoomOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.majlis_popup_room_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisPopupRoomOperationBinding bind(@NonNull View rootView) {
    // Look up each child; the first missing one breaks out and its id is reported.
    int id;
    // If both ids are missing, id still holds R.id.iv_arrow at the break, so only iv_arrow is
    // named in the exception.
    missingId: {
      id = R.id.iv_arrow;
      ShapeableImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new MajlisPopupRoomOperationBinding((FrameLayout) rootView, ivArrow, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
