/*
 * Binds the balance-detail row layout to typed references for its background image and three text
 * views. Both inflate overloads end in bind, which can also take a view inflated elsewhere. bind
 * looks up each child by id in a fixed order and either returns an instance holding all four or
 * throws, naming the first id it could not find.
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

public final class ListItemBalanceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView majlisIvBg;

  @NonNull
  public final EffectTextView majlisTvAmount;

  @NonNull
  public final EffectTextView majlisTvReason;

  @NonNull
  public final EffectTextView majlisTvTime;

  private ListItemBalanceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView majlisIvBg, @NonNull EffectTextView majlisTvAmount,
      @NonNull EffectTextView majlisTvReason, @NonNull EffectTextView majlisTvTime) {
    this.rootView = rootView;
    this.majlisIvBg = majlisIvBg;
    this.majlisTvAmount = majlisTvAmount;
    this.majlisTvReason = majlisTvReason;
    this.majlisTvTime = majlisTvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params and the view is not
    // added to it; attaching is done by addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.list_item_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBalanceDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id, so only the first absent view is reported.
    missingId: {
      id = R.id.majlis_iv_bg;
      ShapeableImageView majlisIvBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisIvBg == null) {
        break missingId;
      }

      id = R.id.majlis_tv_amount;
      EffectTextView majlisTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvAmount == null) {
        break missingId;
      }

      id = R.id.majlis_tv_reason;
      EffectTextView majlisTvReason = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvReason == null) {
        break missingId;
      }

      id = R.id.majlis_tv_time;
      EffectTextView majlisTvTime = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvTime == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ListItemBalanceDetailBinding((ConstraintLayout) rootView, majlisIvBg,
          majlisTvAmount, majlisTvReason, majlisTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view's resource name is appended to the end of the exception message.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
