/*
 * Binds the majlis_userinfo_item_vip layout: an arrow ImageView, a MajlisSVGAImageView and a title
 * EffectTextView under a ConstraintLayout root. The inflate overloads pass the inflated root to
 * bind. bind fills all three fields or throws a NullPointerException naming the first id not
 * found.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

public final class MajlisUserinfoItemVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as the package's MajlisSVGAImageView, so the view under iv_vip in the layout must be
   * that class or a subclass of it.
   */
  @NonNull
  public final MajlisSVGAImageView ivVip;

  @NonNull
  public final EffectTextView tvVipTitle;

  private MajlisUserinfoItemVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull MajlisSVGAImageView ivVip,
      @NonNull EffectTextView tvVipTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivVip = ivVip;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the root gets layout params; the returned view is the
    // ConstraintLayout root, not the parent.
    View root = inflater.inflate(R.layout.majlis_userinfo_item_vip, parent, false);
    if (attachToParent) {
      // An attach request with a null parent fails on this call, so attaching callers must supply
      // a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoItemVipBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    // With three lookups, a missing iv_vip stops the block after the arrow is found. The remaining
    // title lookup is skipped and id stays at R.id.iv_vip.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      MajlisSVGAImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      EffectTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      return new MajlisUserinfoItemVipBinding((ConstraintLayout) rootView, ivArrow, ivVip,
          tvVipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the s.d string with the missing view's full resource name, giving a
    // failure that names the child.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
