/*
 * Binds a layout with a ConstraintLayout root holding an avatar image, an arrow image, a text view
 * and a background view. Callers either inflate a new copy, attached or detached, or bind an
 * existing view tree. Both paths end in bind, which checks the four ids in a fixed order and
 * throws with the resource name of the first one absent.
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
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisIncludeDialogDisplayUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivUserArrow;

  @NonNull
  public final EffectTextView tvUser;

  /**
   * Typed as a plain View, so only generic View methods apply without a cast.
   */
  @NonNull
  public final View viewUserBg;

  private MajlisIncludeDialogDisplayUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivUserArrow,
      @NonNull EffectTextView tvUser, @NonNull View viewUserBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivUserArrow = ivUserArrow;
    this.tvUser = tvUser;
    this.viewUserBg = viewUserBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisIncludeDialogDisplayUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisIncludeDialogDisplayUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.majlis_include_dialog_display_user, parent, false);
    // Attaching by hand requires parent to be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisIncludeDialogDisplayUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the failing lookup; e.g. if iv_user_arrow is missing after iv_avatar
    // was found, the message names iv_user_arrow.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_arrow;
      ImageView ivUserArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUserArrow == null) {
        break missingId;
      }

      id = R.id.tv_user;
      EffectTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.view_user_bg;
      View viewUserBg = ViewBindings.findChildViewById(rootView, id);
      if (viewUserBg == null) {
        break missingId;
      }

      // Reached only when all four children exist; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new MajlisIncludeDialogDisplayUserBinding((ConstraintLayout) rootView, ivAvatar,
          ivUserArrow, tvUser, viewUserBg);
    }
    // getResourceName gives the full package:type/entry form, such as one ending in id/tv_user,
    // appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
