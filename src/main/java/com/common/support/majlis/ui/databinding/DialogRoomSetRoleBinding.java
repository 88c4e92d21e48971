/*
 * Wraps the dialog_room_set_role layout, giving typed access to two images, five text views and
 * two plain background views. Both inflate overloads inflate the layout and delegate to bind,
 * which resolves the nine children one by one under the root and throws at the first one missing,
 * so a returned binding always has every reference set.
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

/**
 * All references are captured once at bind time; views added to or removed from the tree later are
 * not reflected in these fields.
 */
public final class DialogRoomSetRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final EffectTextView tvConfirm;

  @NonNull
  public final EffectTextView tvCurrentRole;

  @NonNull
  public final EffectTextView tvCurrentRoleValue;

  @NonNull
  public final EffectTextView tvRemove;

  @NonNull
  public final EffectTextView tvRole;

  /**
   * Typed as plain View, so any kind of view carrying that id satisfies the lookup.
   */
  @NonNull
  public final View viewRemoveBg;

  @NonNull
  public final View viewRoleBg;

  /**
   * Reachable only from bind, which passes the root and nine children only after each lookup
   * returned non-null.
   */
  private DialogRoomSetRoleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRemove,
      @NonNull ImageView ivRole, @NonNull EffectTextView tvConfirm,
      @NonNull EffectTextView tvCurrentRole, @NonNull EffectTextView tvCurrentRoleValue,
      @NonNull EffectTextView tvRemove, @NonNull EffectTextView tvRole, @NonNull View viewRemoveBg,
      @NonNull View viewRoleBg) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.ivRole = ivRole;
    this.tvConfirm = tvConfirm;
    this.tvCurrentRole = tvCurrentRole;
    this.tvCurrentRoleValue = tvCurrentRoleValue;
    this.tvRemove = tvRemove;
    this.tvRole = tvRole;
    this.viewRemoveBg = viewRemoveBg;
    this.viewRoleBg = viewRoleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomSetRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomSetRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs, whereas
    // attaching during inflation would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_room_set_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomSetRoleBinding bind(@NonNull View rootView) {
    // Left holding whichever id was looked up last, which is exactly the missing one whenever the
    // block is left by a break.
    int id;
    missingId: {
      // Checks run in field order; a missing iv_remove stops everything, so no later child is
      // looked up or reported.
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      EffectTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_current_role;
      EffectTextView tvCurrentRole = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRole == null) {
        break missingId;
      }

      id = R.id.tv_current_role_value;
      EffectTextView tvCurrentRoleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRoleValue == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      EffectTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_role;
      EffectTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // view_remove_bg and view_role_bg are the last two checks, so either of them is reported
      // only when all seven views before them exist.
      id = R.id.view_remove_bg;
      View viewRemoveBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRemoveBg == null) {
        break missingId;
      }

      id = R.id.view_role_bg;
      View viewRoleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoleBg == null) {
        break missingId;
      }

      // Hands the casted root and all nine found children to the private constructor; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      return new DialogRoomSetRoleBinding((ConstraintLayout) rootView, ivRemove, ivRole, tvConfirm,
          tvCurrentRole, tvCurrentRoleValue, tvRemove, tvRole, viewRemoveBg, viewRoleBg);
    }
    // The full resource name of the missing id is appended to the text from s.d, so the thrown
    // message identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
