/*
 * Binds the majlis_userinfo_item_gift layout: a RecyclerView and a title EffectTextView under a
 * ConstraintLayout root. inflate creates the view tree and bind looks both children up by id,
 * throwing a NullPointerException that names the first id not found. The RecyclerView is only
 * referenced; nothing here gives it an adapter or a layout manager.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisUserinfoItemGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as found; any adapter or layout manager must be set on it after binding.
   */
  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final EffectTextView tvGiftTitle;

  private MajlisUserinfoItemGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGift, @NonNull EffectTextView tvGiftTitle) {
    this.rootView = rootView;
    this.rvGift = rvGift;
    this.tvGiftTitle = tvGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is a separate
    // step below so that root stays the inflated view.
    View root = inflater.inflate(R.layout.majlis_userinfo_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoItemGiftBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    // rv_gift is tried first. A layout lacking both ids therefore reports rv_gift, and the error
    // never mentions tv_gift_title.
    missingId: {
      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      EffectTextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      return new MajlisUserinfoItemGiftBinding((ConstraintLayout) rootView, rvGift, tvGiftTitle);
    }
    // The int id is turned back into its resource name only on this failure path, so successful
    // binds never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
