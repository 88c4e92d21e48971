/*
 * Binds the majlis_userinfo_item_badge layout: an arrow ImageView, a LinearLayout and five
 * EffectTextViews under a ConstraintLayout root. Inflation and binding go through the same path as
 * the other bindings in this package. bind searches for the seven ids in a fixed order and stops
 * at the first one that is absent. Despite its prefix, ivPoint is typed and found as an
 * EffectTextView, so the layout must declare a view of that class under iv_point.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class MajlisUserinfoItemBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as EffectTextView, not ImageView. A layout that declares another class under iv_point
   * fails when the looked-up view is assigned to this type.
   */
  @NonNull
  public final EffectTextView ivPoint;

  /**
   * Only the reference is held; nothing in this class adds children to this LinearLayout or reads
   * them.
   */
  @NonNull
  public final LinearLayout llBadgeItem;

  @NonNull
  public final EffectTextView tvBadgeTitle;

  @NonNull
  public final EffectTextView tvCopper;

  @NonNull
  public final EffectTextView tvGold;

  @NonNull
  public final EffectTextView tvSilver;

  private MajlisUserinfoItemBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull EffectTextView ivPoint,
      @NonNull LinearLayout llBadgeItem, @NonNull EffectTextView tvBadgeTitle,
      @NonNull EffectTextView tvCopper, @NonNull EffectTextView tvGold,
      @NonNull EffectTextView tvSilver) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivPoint = ivPoint;
    this.llBadgeItem = llBadgeItem;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvCopper = tvCopper;
    this.tvGold = tvGold;
    this.tvSilver = tvSilver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root's layout attributes resolve
    // against the parent, while still returning the root view itself for bind.
    View root = inflater.inflate(R.layout.majlis_userinfo_item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoItemBadgeBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run from iv_arrow to tv_silver. If both tv_gold and tv_silver are absent, only
    // tv_gold is reported, because the break happens before tv_silver is tried.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_point;
      EffectTextView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ll_badge_item;
      LinearLayout llBadgeItem = ViewBindings.findChildViewById(rootView, id);
      if (llBadgeItem == null) {
        break missingId;
      }

      id = R.id.tv_badge_title;
      EffectTextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_copper;
      EffectTextView tvCopper = ViewBindings.findChildViewById(rootView, id);
      if (tvCopper == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      EffectTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_silver;
      EffectTextView tvSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvSilver == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root element to be a
      // ConstraintLayout; any other root throws ClassCastException here rather than the
      // NullPointerException below.
      return new MajlisUserinfoItemBadgeBinding((ConstraintLayout) rootView, ivArrow, ivPoint,
          llBadgeItem, tvBadgeTitle, tvCopper, tvGold, tvSilver);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. Its full
    // resource name is what the caller sees in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
