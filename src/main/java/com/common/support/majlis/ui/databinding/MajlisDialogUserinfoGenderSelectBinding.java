/*
 * Binds the gender picker dialog: three option images, each paired with a selected-state image,
 * plus a confirm text and a tip text. inflate builds the tree and hands it to bind, which resolves
 * all eight children by id in a fixed order. bind returns a binding only when every view is found;
 * otherwise it throws a NullPointerException naming the first missing id. The private constructor
 * only stores what bind found, so each field refers to a view inside the returned root.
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

public final class MajlisDialogUserinfoGenderSelectBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivFemaleSelect;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivMaleSelect;

  @NonNull
  public final ImageView ivUnspecified;

  @NonNull
  public final ImageView ivUnspecifiedSelect;

  @NonNull
  public final EffectTextView tvConfirm;

  @NonNull
  public final EffectTextView tvTip;

  private MajlisDialogUserinfoGenderSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFemale, @NonNull ImageView ivFemaleSelect, @NonNull ImageView ivMale,
      @NonNull ImageView ivMaleSelect, @NonNull ImageView ivUnspecified,
      @NonNull ImageView ivUnspecifiedSelect, @NonNull EffectTextView tvConfirm,
      @NonNull EffectTextView tvTip) {
    this.rootView = rootView;
    this.ivFemale = ivFemale;
    this.ivFemaleSelect = ivFemaleSelect;
    this.ivMale = ivMale;
    this.ivMaleSelect = ivMaleSelect;
    this.ivUnspecified = ivUnspecified;
    this.ivUnspecifiedSelect = ivUnspecifiedSelect;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogUserinfoGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogUserinfoGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater produce matching layout params; the view is not added to it
    // here.
    View root = inflater.inflate(R.layout.majlis_dialog_userinfo_gender_select, parent, false);
    // Setting attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogUserinfoGenderSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each pair is checked plain image first, then its selected image: if iv_female is found but
    // iv_female_select is not, the error names iv_female_select and the remaining lookups never
    // run.
    missingId: {
      id = R.id.iv_female;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_female_select;
      ImageView ivFemaleSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleSelect == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.iv_male_select;
      ImageView ivMaleSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleSelect == null) {
        break missingId;
      }

      id = R.id.iv_unspecified;
      ImageView ivUnspecified = ViewBindings.findChildViewById(rootView, id);
      if (ivUnspecified == null) {
        break missingId;
      }

      id = R.id.iv_unspecified_select;
      ImageView ivUnspecifiedSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivUnspecifiedSelect == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      EffectTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      EffectTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Every one of the eight lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new MajlisDialogUserinfoGenderSelectBinding((ConstraintLayout) rootView, ivFemale,
          ivFemaleSelect, ivMale, ivMaleSelect, ivUnspecified, ivUnspecifiedSelect, tvConfirm,
          tvTip);
    }
    // getResourceName turns the id that stopped the lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
