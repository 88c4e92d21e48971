/*
 * Binds the majlis_popup_send_gift_mark layout: a ConstraintLayout root holding an iv_arrow
 * ShapeableImageView and a tv_content EffectTextView. Both inflate overloads end in bind, which
 * finds the two children in that order. It then either builds the binding or throws a
 * NullPointerException carrying the resource name of the first missing id.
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

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisPopupSendGiftMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivArrow;

  @NonNull
  public final EffectTextView tvContent;

  private MajlisPopupSendGiftMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivArrow, @NonNull EffectTextView tvContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisPopupSendGiftMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so nothing is attached and the root gets layout
    // params only when the caller later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisPopupSendGiftMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate the root's layout params; attaching happens below and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_popup_send_gift_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisPopupSendGiftMarkBinding bind(@NonNull View rootView) {
    // Look up each child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ShapeableImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Checked after iv_arrow, so when both views are absent the error names iv_arrow and this
      // lookup never runs.
      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new MajlisPopupSendGiftMarkBinding((ConstraintLayout) rootView, ivArrow, tvContent);
    }
    // getResourceName runs only on the failure path and turns the stored id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
