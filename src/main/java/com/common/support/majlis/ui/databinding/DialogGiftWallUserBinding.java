/*
 * Binds the dialog_gift_wall_user layout. Its ConstraintLayout root holds a gift image, a
 * background image behind it, a gift name text view and a send text view. inflate creates the tree
 * without attaching it and passes the root to bind. bind checks the children in the order ivGift,
 * ivGiftBg, tvGiftName, tvSendGift, then either constructs the binding or throws an exception
 * naming the first id that was missing.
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

public final class DialogGiftWallUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftBg;

  @NonNull
  public final EffectTextView tvGiftName;

  @NonNull
  public final EffectTextView tvSendGift;

  private DialogGiftWallUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
      @NonNull ImageView ivGiftBg, @NonNull EffectTextView tvGiftName,
      @NonNull EffectTextView tvSendGift) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGiftBg = ivGiftBg;
    this.tvGiftName = tvGiftName;
    this.tvSendGift = tvSendGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftWallUserBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with a null parent and no attach, so the
    // root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftWallUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, the root is
    // added afterwards with addView, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_gift_wall_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftWallUserBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null jumps to the code after this block with id still set to the id
    // it tried. For example, if tv_gift_name is absent, the exception names tv_gift_name, and
    // tv_send_gift is never searched for.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_bg;
      ImageView ivGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBg == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      EffectTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      EffectTextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogGiftWallUserBinding((ConstraintLayout) rootView, ivGift, ivGiftBg, tvGiftName,
          tvSendGift);
    }
    // The exception message ends with the resource name of the missing id, which is taken from the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
