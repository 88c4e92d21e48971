/*
 * Wraps the dialog_room_membership_fee layout, exposing its fee input field, one image and four
 * text views as typed fields. The inflate overloads create the tree and hand the root to bind,
 * which resolves each child by id and either builds the binding or throws naming the first id it
 * could not find.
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
import com.common.support.majlis.ui.widget.MajlisEditText;

import ijiami_majlis.s.s.s;

/**
 * Instances exist only after all six children were found, so none of the public fields can be
 * null.
 */
public final class DialogRoomMembershipFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisEditText etFee;

  @NonNull
  public final ImageView ivLimit;

  @NonNull
  public final EffectTextView tvConfirm;

  @NonNull
  public final EffectTextView tvLimitLabel;

  @NonNull
  public final EffectTextView tvLimitValue;

  @NonNull
  public final EffectTextView tvTip;

  /**
   * Private, so the all-found check in bind cannot be bypassed.
   */
  private DialogRoomMembershipFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisEditText etFee, @NonNull ImageView ivLimit, @NonNull EffectTextView tvConfirm,
      @NonNull EffectTextView tvLimitLabel, @NonNull EffectTextView tvLimitValue,
      @NonNull EffectTextView tvTip) {
    this.rootView = rootView;
    this.etFee = etFee;
    this.ivLimit = ivLimit;
    this.tvConfirm = tvConfirm;
    this.tvLimitLabel = tvLimitLabel;
    this.tvLimitValue = tvLimitValue;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMembershipFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomMembershipFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params at inflation time; attaching is left to
    // the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_membership_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMembershipFeeBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets each failed lookup jump straight to the error path while id keeps the
    // failing id.
    missingId: {
      // Order matters for the error reported: if both et_fee and tv_tip are missing, only et_fee
      // is named, because the first break ends the search.
      id = R.id.et_fee;
      MajlisEditText etFee = ViewBindings.findChildViewById(rootView, id);
      if (etFee == null) {
        break missingId;
      }

      id = R.id.iv_limit;
      ImageView ivLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivLimit == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      EffectTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_limit_label;
      EffectTextView tvLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitLabel == null) {
        break missingId;
      }

      id = R.id.tv_limit_value;
      EffectTextView tvLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitValue == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      EffectTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root is of
      // another type.
      return new DialogRoomMembershipFeeBinding((ConstraintLayout) rootView, etFee, ivLimit,
          tvConfirm, tvLimitLabel, tvLimitValue, tvTip);
    }
    // Only the break path reaches here, turning the remembered id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
