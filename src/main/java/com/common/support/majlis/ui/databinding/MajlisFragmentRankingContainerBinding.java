/*
 * Binds the ranking container layout: a custom tab layout and a ViewPager2 under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks both ids in
 * order and returns a binding only when both are present; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisCustomTabLayout;

import ijiami_majlis.s.s.s;

public final class MajlisFragmentRankingContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisCustomTabLayout layoutTab;

  @NonNull
  public final ViewPager2 vp;

  private MajlisFragmentRankingContainerBinding(@NonNull ConstraintLayout rootView, @NonNull MajlisCustomTabLayout layoutTab, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.layoutTab = layoutTab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentRankingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentRankingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.majlis_fragment_ranking_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentRankingContainerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    // Only the return inside the block avoids the throw below.
    missingId: {
      id = R.id.layout_tab;
      MajlisCustomTabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new MajlisFragmentRankingContainerBinding((ConstraintLayout) rootView, layoutTab, vp);
    }
    // If vp is missing, layout_tab was found and the message ends with id/vp.
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
