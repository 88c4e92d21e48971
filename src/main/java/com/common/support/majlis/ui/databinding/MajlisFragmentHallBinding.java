/*
 * Holds typed references to the four children of the majlis_fragment_hall layout, which sit under
 * a ConstraintLayout root: a header tab layout, a page header, a pass item view and a ViewPager2.
 * Both inflate overloads build the layout and pass its root to bind. bind looks up each child by
 * id and calls the private constructor only when all four are found. If any child is absent, bind
 * throws a NullPointerException that names the id, so a layout edit that drops or renames one of
 * these ids fails at bind time.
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
import com.common.support.majlis.ui.room.widget.PassItemView;
import com.common.support.majlis.ui.widget.header.MajlisHeaderTabLayout;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_majlis.s.s.s;

public final class MajlisFragmentHallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisHeaderTabLayout layoutHeaderTab;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final PassItemView passView;

  @NonNull
  public final ViewPager2 viewpager;

  private MajlisFragmentHallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisHeaderTabLayout layoutHeaderTab, @NonNull PageHeader majlisPageHeader,
      @NonNull PassItemView passView, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.layoutHeaderTab = layoutHeaderTab;
    this.majlisPageHeader = majlisPageHeader;
    this.passView = passView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Inflating with false still
    // returns the inflated root rather than parent, and bind needs that root. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.majlis_fragment_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentHallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.layout_header_tab;
      MajlisHeaderTabLayout layoutHeaderTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTab == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.pass_view;
      PassItemView passView = ViewBindings.findChildViewById(rootView, id);
      if (passView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException here instead of the missing-id error.
      return new MajlisFragmentHallBinding((ConstraintLayout) rootView, layoutHeaderTab,
          majlisPageHeader, passView, viewpager);
    }
    // id still holds the last id assigned before the break, which is the missing one.
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
