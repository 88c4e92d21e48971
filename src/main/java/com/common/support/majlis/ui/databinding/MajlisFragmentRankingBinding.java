/*
 * Binds the ranking fragment layout, which holds a list with refresh, two Groups, views for the
 * empty state, a no-more-data text and a nested include bound by MajlisIncludeRankingMyBinding.
 * inflate builds the tree from R.layout.majlis_fragment_ranking and hands it to bind. bind finds
 * bottom_my and binds it at once, then checks the other seven ids in order. Only when every view
 * is present does the private constructor run; the first missing id of this layout becomes a
 * NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_majlis.s.s.s;

public final class MajlisFragmentRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding: the included layout's views are reached through its fields, not as views of
   * this class.
   */
  @NonNull
  public final MajlisIncludeRankingMyBinding bottomMy;

  /**
   * Both Groups are ConstraintLayout Groups, so setting visibility on groupEmpty or groupList
   * applies to the views each one references in the layout.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupList;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final EffectTextView tvEmpty;

  @NonNull
  public final EffectTextView tvNoMoreData;

  private MajlisFragmentRankingBinding(@NonNull ConstraintLayout rootView, @NonNull MajlisIncludeRankingMyBinding bottomMy, @NonNull Group groupEmpty, @NonNull Group groupList, @NonNull ImageView ivEmpty, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl, @NonNull EffectTextView tvEmpty, @NonNull EffectTextView tvNoMoreData) {
    this.rootView = rootView;
    this.bottomMy = bottomMy;
    this.groupEmpty = groupEmpty;
    this.groupList = groupList;
    this.ivEmpty = ivEmpty;
    this.rv = rv;
    this.srl = srl;
    this.tvEmpty = tvEmpty;
    this.tvNoMoreData = tvNoMoreData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the root layout params while still
    // returning the root; addView then attaches it, which fails on a null parent.
    View root = inflater.inflate(R.layout.majlis_fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentRankingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    missingId: {
      id = R.id.bottom_my;
      // Fetched as a plain View; its type comes from the nested bind on the next step.
      View bottomMy = ViewBindings.findChildViewById(rootView, id);
      if (bottomMy == null) {
        break missingId;
      }
      // Runs before group_empty is looked up, so whatever the nested bind does with its own views
      // happens before the rest of this layout is checked.
      MajlisIncludeRankingMyBinding binding_bottomMy = MajlisIncludeRankingMyBinding.bind(bottomMy);

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.group_list;
      Group groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      EffectTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_no_more_data;
      EffectTextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MajlisFragmentRankingBinding((ConstraintLayout) rootView, binding_bottomMy, groupEmpty, groupList, ivEmpty, rv, srl, tvEmpty, tvNoMoreData);
    }
    // If srl is missing, bottom_my, group_empty, group_list, iv_empty and rv were found, and the
    // bottom binding was already made. The message then ends with id/srl.
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
