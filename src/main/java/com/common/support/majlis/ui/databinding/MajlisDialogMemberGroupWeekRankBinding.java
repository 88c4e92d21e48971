/*
 * Binds the majlis_dialog_member_group_week_rank layout: a ConstraintLayout root with a top
 * ConstraintLayout, tip and close icons, a Material TabLayout header and a ViewPager2. inflate
 * yields the root detached and optionally adds it to parent. bind then looks up the five children
 * in order, building the binding only when all are present and otherwise throwing a
 * NullPointerException with the first missing id's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.majlis.ui.R;
import com.google.android.material.tabs.TabLayout;

import ijiami_majlis.s.s.s;

public final class MajlisDialogMemberGroupWeekRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivTitleClose;

  /**
   * This header is the Material Components TabLayout, a different declared type from the
   * MajlisCustomTabLayout used by the task binding.
   */
  @NonNull
  public final TabLayout layoutHeaderTab;

  @NonNull
  public final ViewPager2 vp;

  private MajlisDialogMemberGroupWeekRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivTip, @NonNull ImageView ivTitleClose,
      @NonNull TabLayout layoutHeaderTab, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivTip = ivTip;
    this.ivTitleClose = ivTitleClose;
    this.layoutHeaderTab = layoutHeaderTab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupWeekRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is marked Nullable here; null works when attachToParent is false, because addView is
   * then skipped.
   */
  @NonNull
  public static MajlisDialogMemberGroupWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_week_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupWeekRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If only vp is missing, clTop through layoutHeaderTab are found, and id is R.id.vp when the
    // break leaves the block.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_title_close;
      ImageView ivTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleClose == null) {
        break missingId;
      }

      id = R.id.layout_header_tab;
      TabLayout layoutHeaderTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind only accepts the layout's own root, not a parent
      // that wraps it.
      return new MajlisDialogMemberGroupWeekRankBinding((ConstraintLayout) rootView, clTop, ivTip,
          ivTitleClose, layoutHeaderTab, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
