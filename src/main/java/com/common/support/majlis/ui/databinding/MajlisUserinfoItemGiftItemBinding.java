/*
 * Binds the majlis_userinfo_item_gift_item layout: three ImageViews and two EffectTextViews under
 * a ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * checks the five ids in turn and either constructs the binding with all of them or throws a
 * NullPointerException naming the first absent id.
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

public final class MajlisUserinfoItemGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivGift, ivGiftBg and ivGiftLevel are each found by their own id. Swapping ids in the layout
   * would silently swap which ImageView each field points to, since all three share one type.
   */
  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftBg;

  @NonNull
  public final ImageView ivGiftLevel;

  @NonNull
  public final EffectTextView tvGiftCount;

  @NonNull
  public final EffectTextView tvGiftName;

  private MajlisUserinfoItemGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGift, @NonNull ImageView ivGiftBg, @NonNull ImageView ivGiftLevel,
      @NonNull EffectTextView tvGiftCount, @NonNull EffectTextView tvGiftName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGiftBg = ivGiftBg;
    this.ivGiftLevel = ivGiftLevel;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoItemGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoItemGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The root returned is the layout's own top view, whatever the flag.
    View root = inflater.inflate(R.layout.majlis_userinfo_item_gift_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because addView is called on it
      // unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoItemGiftItemBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    // Order of lookup is iv_gift, iv_gift_bg, iv_gift_level, tv_gift_count, tv_gift_name. For
    // example, with only iv_gift_level absent, the first two lookups succeed and the break occurs
    // on the third, leaving id at R.id.iv_gift_level.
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

      id = R.id.iv_gift_level;
      ImageView ivGiftLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftLevel == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      EffectTextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      EffectTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // All five views are non-null by this point, which is what lets every public field be marked
      // NonNull.
      return new MajlisUserinfoItemGiftItemBinding((ConstraintLayout) rootView, ivGift, ivGiftBg,
          ivGiftLevel, tvGiftCount, tvGiftName);
    }
    // The message is the string from s.d followed by the full resource name, so a failure
    // identifies the layout child by name rather than by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
