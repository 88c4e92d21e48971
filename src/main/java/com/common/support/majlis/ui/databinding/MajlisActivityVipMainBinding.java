/*
 * Turns the majlis_activity_vip_main layout into an object exposing its root ConstraintLayout and
 * 11 children, including a Banner, a ConstraintLayout Group, a PageHeader, two EffectTextView
 * labels and a ViewPager2. inflate builds the tree without attaching it, adds it to the parent on
 * request, and hands the root to bind. bind resolves the children in declaration order and throws
 * on the first absent id, so any binding it returns has every field set.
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
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.youth.banner.Banner;

import ijiami_majlis.s.s.s;

public final class MajlisActivityVipMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * A Group holds no children of its own; it references other views of the same ConstraintLayout
   * by id, and changing its visibility applies to those referenced views.
   */
  @NonNull
  public final Group groupBody;

  @NonNull
  public final ImageView ivLineLeft;

  @NonNull
  public final ImageView ivLineRight;

  @NonNull
  public final ImageView ivLineTop;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final EffectTextView tvLevel;

  @NonNull
  public final EffectTextView tvUpgrade;

  /**
   * Typed as plain View, so only base View methods are available here without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewTopUpgradeBg;

  @NonNull
  public final ViewPager2 viewpager;

  private MajlisActivityVipMainBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Group groupBody, @NonNull ImageView ivLineLeft, @NonNull ImageView ivLineRight,
      @NonNull ImageView ivLineTop, @NonNull PageHeader majlisPageHeader,
      @NonNull EffectTextView tvLevel, @NonNull EffectTextView tvUpgrade, @NonNull View viewBg,
      @NonNull View viewTopUpgradeBg, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.banner = banner;
    this.groupBody = groupBody;
    this.ivLineLeft = ivLineLeft;
    this.ivLineRight = ivLineRight;
    this.ivLineTop = ivLineTop;
    this.majlisPageHeader = majlisPageHeader;
    this.tvLevel = tvLevel;
    this.tvUpgrade = tvUpgrade;
    this.viewBg = viewBg;
    this.viewTopUpgradeBg = viewTopUpgradeBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityVipMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityVipMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without attaching it,
    // so bind is handed the inflated root; attaching here would make inflate return the parent
    // instead.
    View root = inflater.inflate(R.layout.majlis_activity_vip_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityVipMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the first
    // missing view; if banner is present but group_body is absent, the error names group_body and
    // nothing after it is checked.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.group_body;
      Group groupBody = ViewBindings.findChildViewById(rootView, id);
      if (groupBody == null) {
        break missingId;
      }

      id = R.id.iv_line_left;
      ImageView ivLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLineLeft == null) {
        break missingId;
      }

      id = R.id.iv_line_right;
      ImageView ivLineRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLineRight == null) {
        break missingId;
      }

      id = R.id.iv_line_top;
      ImageView ivLineTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLineTop == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.tv_level;
      EffectTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      EffectTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_top_upgrade_bg;
      View viewTopUpgradeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopUpgradeBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all 11 lookups succeed; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new MajlisActivityVipMainBinding((ConstraintLayout) rootView, banner, groupBody,
          ivLineLeft, ivLineRight, ivLineTop, majlisPageHeader, tvLevel, tvUpgrade, viewBg,
          viewTopUpgradeBg, viewpager);
    }
    // Converts the numeric id into its package:id/entry name for the message, which the next line
    // appends to the result of s.d before throwing a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
