/*
 * Binds the account-creation dialog layout: a ConstraintLayout root with nine child views of mixed
 * types. inflate creates the view detached, adds it to parent only when attachToParent is true,
 * and passes it to bind. bind looks up the children in a fixed order and returns a binding only
 * when every one exists. The first absent id ends the search and is named in the thrown error. The
 * binding keeps references only and adds no listeners or state.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisDialogAccountCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisEditText etAccount;

  @NonNull
  public final Group groupAgree;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final EffectTextView tvAgree;

  @NonNull
  public final EffectTextView tvGetRewards;

  @NonNull
  public final EffectTextView tvLimit;

  private MajlisDialogAccountCreateBinding(@NonNull ConstraintLayout rootView, @NonNull MajlisEditText etAccount, @NonNull Group groupAgree, @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClear, @NonNull ImageView ivEdit, @NonNull ImageView ivSelect, @NonNull EffectTextView tvAgree, @NonNull EffectTextView tvGetRewards, @NonNull EffectTextView tvLimit) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.groupAgree = groupAgree;
    this.ivAvatar = ivAvatar;
    this.ivClear = ivClear;
    this.ivEdit = ivEdit;
    this.ivSelect = ivSelect;
    this.tvAgree = tvAgree;
    this.tvGetRewards = tvGetRewards;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_dialog_account_create, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogAccountCreateBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    missingId: {
      // Lookups follow the field order, so the error always names the earliest absent view.
      id = R.id.et_account;
      MajlisEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      // The Group is found like any other child, since it is a view in the hierarchy even though
      // it only drives its members' visibility.
      id = R.id.group_agree;
      Group groupAgree = ViewBindings.findChildViewById(rootView, id);
      if (groupAgree == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // A ShapeableImageView is expected under this id; a plain ImageView there would fail the
      // cast made on assignment.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      EffectTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_get_rewards;
      EffectTextView tvGetRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvGetRewards == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      EffectTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // All nine lookups passed. The root is cast to ConstraintLayout, which throws if the layout
      // root has another type.
      return new MajlisDialogAccountCreateBinding((ConstraintLayout) rootView, etAccount, groupAgree, ivAvatar, ivClear, ivEdit, ivSelect, tvAgree, tvGetRewards, tvLimit);
    }
    String missingId = s.d(new byte[]{}, "");
    // Only the first missing id is reported. If et_account through iv_edit exist but iv_select and
    // tv_limit do not, id is R.id.iv_select.
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
