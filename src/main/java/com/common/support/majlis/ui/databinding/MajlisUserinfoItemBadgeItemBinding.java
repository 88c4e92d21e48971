/*
 * Binds the majlis_userinfo_item_badge_item layout, whose root is a LinearLayout holding an
 * ImageView and an EffectTextView. The inflate overloads hand the new root to bind. bind either
 * returns both views or throws a NullPointerException naming the missing id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisUserinfoItemBadgeItemBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, not a ConstraintLayout, so getRoot and the cast in bind both
   * use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final EffectTextView tvBadgeTitle;

  private MajlisUserinfoItemBadgeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBadge, @NonNull EffectTextView tvBadgeTitle) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.tvBadgeTitle = tvBadgeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoItemBadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoItemBadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing it through would make inflate
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.majlis_userinfo_item_badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoItemBadgeItemBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    // With only two lookups: if iv_badge is missing, tv_badge_title is never searched and iv_badge
    // is named in the error.
    missingId: {
      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tv_badge_title;
      EffectTextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with ClassCastException.
      return new MajlisUserinfoItemBadgeItemBinding((LinearLayout) rootView, ivBadge, tvBadgeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
