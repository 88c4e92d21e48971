/*
 * Binds a fragment layout rooted in a CoordinatorLayout. It holds an AppBarLayout, a
 * CollapsingToolbarLayout, a custom tab layout, a ViewPager2 and an included header exposed
 * through its own binding. inflate creates a detached root by default and leaves attaching to the
 * caller. bind resolves the five children in order, hands the header view to
 * IncludeHallMineHeadBinding.bind, and fails with the first missing id. The tab layout and pager
 * are both exposed, but nothing here links them.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisCustomTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ijiami_majlis.s.s.s;

public final class MajlisHallMyFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablRelated;

  /**
   * Holds the binding produced for the included header, not the header view itself.
   */
  @NonNull
  public final IncludeHallMineHeadBinding clMyRoom;

  @NonNull
  public final CollapsingToolbarLayout ctlRoom;

  @NonNull
  public final MajlisCustomTabLayout layoutHeaderTab;

  @NonNull
  public final ViewPager2 vpMine;

  private MajlisHallMyFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablRelated, @NonNull IncludeHallMineHeadBinding clMyRoom,
      @NonNull CollapsingToolbarLayout ctlRoom, @NonNull MajlisCustomTabLayout layoutHeaderTab,
      @NonNull ViewPager2 vpMine) {
    this.rootView = rootView;
    this.ablRelated = ablRelated;
    this.clMyRoom = clMyRoom;
    this.ctlRoom = ctlRoom;
    this.layoutHeaderTab = layoutHeaderTab;
    this.vpMine = vpMine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisHallMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisHallMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CoordinatorLayout itself, which bind then
    // casts; parent only supplies layout params.
    View root = inflater.inflate(R.layout.majlis_hall_my_fragment, parent, false);
    if (attachToParent) {
      // parent is nullable, but it must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisHallMyFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.abl_related;
      AppBarLayout ablRelated = ViewBindings.findChildViewById(rootView, id);
      if (ablRelated == null) {
        break missingId;
      }

      id = R.id.cl_my_room;
      View clMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (clMyRoom == null) {
        break missingId;
      }
      // The header is found as a plain View and converted here, before ctl_room is checked. Any
      // exception from this nested bind therefore surfaces ahead of later missing ids.
      IncludeHallMineHeadBinding binding_clMyRoom = IncludeHallMineHeadBinding.bind(clMyRoom);

      id = R.id.ctl_room;
      CollapsingToolbarLayout ctlRoom = ViewBindings.findChildViewById(rootView, id);
      if (ctlRoom == null) {
        break missingId;
      }

      id = R.id.layout_header_tab;
      MajlisCustomTabLayout layoutHeaderTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTab == null) {
        break missingId;
      }

      id = R.id.vp_mine;
      ViewPager2 vpMine = ViewBindings.findChildViewById(rootView, id);
      if (vpMine == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root throws
      // ClassCastException instead of the missing-id error.
      return new MajlisHallMyFragmentBinding((CoordinatorLayout) rootView, ablRelated,
          binding_clMyRoom, ctlRoom, layoutHeaderTab, vpMine);
    }
    // Only top-level lookups reach this line. For example, a missing vp_mine after the other four
    // were found gives a message ending in id/vp_mine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
