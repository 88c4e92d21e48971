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

public final class SystemRewardItemRewardRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MajlisSVGAImageView ivSvga;

  @NonNull
  public final EffectTextView tvNumber;

  private SystemRewardItemRewardRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull MajlisSVGAImageView ivSvga, @NonNull EffectTextView tvNumber) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSvga = ivSvga;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemRewardItemRewardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemRewardItemRewardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.system_reward_item_reward_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemRewardItemRewardRechargeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      MajlisSVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.id.tv_number;
      EffectTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new SystemRewardItemRewardRechargeBinding((ConstraintLayout) rootView, ivImage, ivSvga, tvNumber);
    }
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
