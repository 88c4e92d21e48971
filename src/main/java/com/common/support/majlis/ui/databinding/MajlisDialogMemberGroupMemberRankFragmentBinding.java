/*
 * Binds a member-group rank page layout. It holds a constraint Group, a refresh layout with a
 * list, two title texts and an included bottom section that has its own binding. bind resolves the
 * children in order and, for the included section, delegates to that section's bind. A missing
 * view in the outer layout, or inside the included one, ends binding with a NullPointerException
 * naming the view.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_majlis.s.s.s;

public final class MajlisDialogMemberGroupMemberRankFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupRank;

  @NonNull
  public final MajlisDialogMemberGroupWeekRankBottomBinding includeWeekBottom;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final EffectTextView tvGrowthTitle;

  @NonNull
  public final EffectTextView tvMember;

  private MajlisDialogMemberGroupMemberRankFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupRank,
      @NonNull MajlisDialogMemberGroupWeekRankBottomBinding includeWeekBottom,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout srl,
      @NonNull EffectTextView tvGrowthTitle, @NonNull EffectTextView tvMember) {
    this.rootView = rootView;
    this.groupRank = groupRank;
    this.includeWeekBottom = includeWeekBottom;
    this.recyclerview = recyclerview;
    this.srl = srl;
    this.tvGrowthTitle = tvGrowthTitle;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupMemberRankFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupMemberRankFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the page's own root, which bind expects.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_member_rank_fragment, parent, false);
    if (attachToParent) {
      // The parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupMemberRankFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order; id is overwritten before each one so the failure path
      // can name the view that is missing.
      id = R.id.group_rank;
      Group groupRank = ViewBindings.findChildViewById(rootView, id);
      if (groupRank == null) {
        break missingId;
      }

      id = R.id.include_week_bottom;
      // The include is first found as a plain View and then bound on its own.
      View includeWeekBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeWeekBottom == null) {
        break missingId;
      }
      // The nested bind checks the included layout's views itself and throws its own exception if
      // one is missing. That happens before the recycler view and the later views are checked, so
      // the message names a view inside the included layout.
      MajlisDialogMemberGroupWeekRankBottomBinding binding_includeWeekBottom = MajlisDialogMemberGroupWeekRankBottomBinding.bind(includeWeekBottom);

      id = R.id.recyclerview;
      // Found as a descendant of the root even though it sits beside or inside the refresh layout;
      // nesting does not change the search.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_growth_title;
      EffectTextView tvGrowthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthTitle == null) {
        break missingId;
      }

      // Passing this last check means every outer view was found and the nested binding was built.
      id = R.id.tv_member;
      EffectTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      // The arguments follow the constructor's order; the nested binding is passed instead of the
      // raw included view.
      return new MajlisDialogMemberGroupMemberRankFragmentBinding((ConstraintLayout) rootView,
          groupRank, binding_includeWeekBottom, recyclerview, srl, tvGrowthTitle, tvMember);
    }
    // Only a failed outer lookup reaches here; the nested bind's failures throw from inside that
    // call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
