/*
 * Binds a VIP equity item layout into two typed fields, an SVGA image view and a text view, under
 * a ConstraintLayout root. inflate loads the layout and passes its root to bind. bind finds both
 * ids and returns a binding, or throws a NullPointerException naming whichever is found missing
 * first.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

public final class MajlisActivityVipEquityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisSVGAImageView ivEquity;

  @NonNull
  public final EffectTextView tvEquity;

  private MajlisActivityVipEquityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisSVGAImageView ivEquity, @NonNull EffectTextView tvEquity) {
    this.rootView = rootView;
    this.ivEquity = ivEquity;
    this.tvEquity = tvEquity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityVipEquityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityVipEquityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attachToParent false, the root receives layout parameters generated
    // from parent, but adding it is left to the caller.
    View root = inflater.inflate(R.layout.majlis_activity_vip_equity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityVipEquityItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // iv_equity is checked first, so if both ids are absent the message names iv_equity.
    missingId: {
      id = R.id.iv_equity;
      MajlisSVGAImageView ivEquity = ViewBindings.findChildViewById(rootView, id);
      if (ivEquity == null) {
        break missingId;
      }

      id = R.id.tv_equity;
      EffectTextView tvEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // has another type.
      return new MajlisActivityVipEquityItemBinding((ConstraintLayout) rootView, ivEquity,
          tvEquity);
    }
    String missingId = s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
