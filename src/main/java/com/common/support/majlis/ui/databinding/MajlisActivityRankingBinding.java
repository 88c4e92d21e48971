/*
 * Gives typed access to the views of the majlis_activity_ranking layout. inflate builds the view
 * tree from the layout and passes its root to bind. bind looks up four child views by id and hands
 * them, with the root, to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that view's resource, so a returned binding never holds a null
 * field.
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
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.google.android.material.tabs.TabLayout;

import ijiami_majlis.s.s.s;

public final class MajlisActivityRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TabLayout layoutHeaderTab;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only bind calls this, after all four lookups have succeeded, so each final field is set
   * exactly once and is never null.
   */
  private MajlisActivityRankingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTip,
      @NonNull TabLayout layoutHeaderTab, @NonNull PageHeader majlisPageHeader,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.layoutHeaderTab = layoutHeaderTab;
    this.majlisPageHeader = majlisPageHeader;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so a parent only supplies layout params; the addView
    // below does any attaching. When attachToParent is true, parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.majlis_activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityRankingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing resource.
    int id;
    missingId: {
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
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

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new MajlisActivityRankingBinding((ConstraintLayout) rootView, ivTip, layoutHeaderTab,
          majlisPageHeader, viewpager);
    }
    // id still holds the first id whose lookup failed. For example, if iv_tip is found but
    // layout_header_tab is absent, id is R.id.layout_header_tab, and the message ends with that
    // resource's full name, not with viewpager's, which was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
