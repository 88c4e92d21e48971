/*
 * Gives typed access to the views of the majlis_activity_search layout. inflate builds the tree
 * from the layout and passes its root to bind. bind looks up ten child views by id in a fixed
 * order and passes them, with the root, to the private constructor. The first lookup that returns
 * null ends bind with a NullPointerException naming that resource, so no field of a returned
 * binding is null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import ijiami_majlis.s.s.s;

public final class MajlisActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's MajlisEditText. The lookup throws ClassCastException if the layout uses
   * a different element under et_search.
   */
  @NonNull
  public final MajlisEditText etSearch;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references, rather
   * than holding them as children.
   */
  @NonNull
  public final Group groupHistory;

  /**
   * A Material ChipGroup, which is a ViewGroup, so chips are added to it and removed from it as
   * child views.
   */
  @NonNull
  public final ChipGroup historyCg;

  @NonNull
  public final EffectTextView historyTitle;

  @NonNull
  public final ImageView ivHistoryDel;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final ImageView ivSearchIc;

  @NonNull
  public final TabLayout layoutHeaderTab;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Called only from bind, after every lookup has succeeded, so each final field is assigned
   * exactly once and never null.
   */
  private MajlisActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisEditText etSearch, @NonNull Group groupHistory, @NonNull ChipGroup historyCg,
      @NonNull EffectTextView historyTitle, @NonNull ImageView ivHistoryDel,
      @NonNull ImageView ivSearchClear, @NonNull ImageView ivSearchIc,
      @NonNull TabLayout layoutHeaderTab, @NonNull PageHeader majlisPageHeader,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.groupHistory = groupHistory;
    this.historyCg = historyCg;
    this.historyTitle = historyTitle;
    this.ivHistoryDel = ivHistoryDel;
    this.ivSearchClear = ivSearchClear;
    this.ivSearchIc = ivSearchIc;
    this.layoutHeaderTab = layoutHeaderTab;
    this.majlisPageHeader = majlisPageHeader;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so a parent only supplies layout params; attaching is
    // done by the addView below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing resource.
    int id;
    missingId: {
      // Lookups run in this order. The first missing id stops bind, and later ids are never
      // checked.
      id = R.id.et_search;
      MajlisEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // A Group is a View subclass with its own id, so it is found like any other child.
      id = R.id.group_history;
      Group groupHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupHistory == null) {
        break missingId;
      }

      id = R.id.history_cg;
      ChipGroup historyCg = ViewBindings.findChildViewById(rootView, id);
      if (historyCg == null) {
        break missingId;
      }

      id = R.id.history_title;
      EffectTextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.iv_history_del;
      ImageView ivHistoryDel = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDel == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.iv_search_ic;
      ImageView ivSearchIc = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIc == null) {
        break missingId;
      }

      id = R.id.layout_header_tab;
      TabLayout layoutHeaderTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTab == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new MajlisActivitySearchBinding((ConstraintLayout) rootView, etSearch, groupHistory,
          historyCg, historyTitle, ivHistoryDel, ivSearchClear, ivSearchIc, layoutHeaderTab,
          majlisPageHeader, vp);
    }
    // id still holds the failing id. For example, if et_search and group_history are found but
    // history_cg is absent, id is R.id.history_cg, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
