/*
 * Wraps the non-owner member group dialog layout in a typed binding of nine child views, including
 * a ConstraintLayout Group, a task view and a title bar. inflate creates the tree from
 * R.layout.majlis_dialog_member_group_nonowner and delegates to bind. bind looks up each id in a
 * fixed order and calls the private constructor only if all were found. A missing id ends the
 * lookups and raises a NullPointerException carrying that id's resource name.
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
import com.common.support.majlis.ui.room.membergroup.widget.MemberGroupSpecialTitleBar;
import com.common.support.majlis.ui.room.membergroup.widget.MemberGroupTaskView;

import ijiami_majlis.s.s.s;

public final class MajlisDialogMemberGroupNonownerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a view, and its visibility setting is applied to the views
   * it references in the layout. It is found and null-checked like any other child.
   */
  @NonNull
  public final Group groupClubPoints;

  @NonNull
  public final MemberGroupTaskView includeTask;

  @NonNull
  public final ImageView ivGrowthLevel;

  @NonNull
  public final MemberGroupSpecialTitleBar titlebar;

  @NonNull
  public final EffectTextView tvGroupName;

  @NonNull
  public final EffectTextView tvGrowthCurrent;

  @NonNull
  public final EffectTextView tvGrowthLevel;

  @NonNull
  public final EffectTextView tvGrowthRemain;

  @NonNull
  public final View vGrowthBg;

  /**
   * Only bind calls this, after checking each argument, so every field is non-null for the life of
   * the binding.
   */
  private MajlisDialogMemberGroupNonownerBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupClubPoints, @NonNull MemberGroupTaskView includeTask, @NonNull ImageView ivGrowthLevel, @NonNull MemberGroupSpecialTitleBar titlebar, @NonNull EffectTextView tvGroupName, @NonNull EffectTextView tvGrowthCurrent, @NonNull EffectTextView tvGrowthLevel, @NonNull EffectTextView tvGrowthRemain, @NonNull View vGrowthBg) {
    this.rootView = rootView;
    this.groupClubPoints = groupClubPoints;
    this.includeTask = includeTask;
    this.ivGrowthLevel = ivGrowthLevel;
    this.titlebar = titlebar;
    this.tvGroupName = tvGroupName;
    this.tvGrowthCurrent = tvGrowthCurrent;
    this.tvGrowthLevel = tvGrowthLevel;
    this.tvGrowthRemain = tvGrowthRemain;
    this.vGrowthBg = vGrowthBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupNonownerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupNonownerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching separately keeps the layout params the parent would give,
    // yet returns the inflated root. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_nonowner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupNonownerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    // Only the return inside the block skips the throw below; each break leaves id set to the view
    // that was not found.
    missingId: {
      id = R.id.group_club_points;
      // The search runs through the children of rootView and their subtrees, so the id must belong
      // to a view inside the layout rather than to rootView itself.
      Group groupClubPoints = ViewBindings.findChildViewById(rootView, id);
      if (groupClubPoints == null) {
        break missingId;
      }

      id = R.id.include_task;
      MemberGroupTaskView includeTask = ViewBindings.findChildViewById(rootView, id);
      if (includeTask == null) {
        break missingId;
      }

      id = R.id.iv_growth_level;
      ImageView ivGrowthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivGrowthLevel == null) {
        break missingId;
      }

      id = R.id.titlebar;
      MemberGroupSpecialTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      EffectTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_growth_current;
      EffectTextView tvGrowthCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthCurrent == null) {
        break missingId;
      }

      id = R.id.tv_growth_level;
      EffectTextView tvGrowthLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthLevel == null) {
        break missingId;
      }

      id = R.id.tv_growth_remain;
      EffectTextView tvGrowthRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthRemain == null) {
        break missingId;
      }

      id = R.id.v_growth_bg;
      View vGrowthBg = ViewBindings.findChildViewById(rootView, id);
      if (vGrowthBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even after all
      // nine lookups succeed.
      return new MajlisDialogMemberGroupNonownerBinding((ConstraintLayout) rootView, groupClubPoints, includeTask, ivGrowthLevel, titlebar, tvGroupName, tvGrowthCurrent, tvGrowthLevel, tvGrowthRemain, vGrowthBg);
    }
    // The message is the result of s.d joined to getResourceName(id). For a missing
    // tv_growth_remain, the seven earlier lookups have passed and the name ends in
    // id/tv_growth_remain.
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
