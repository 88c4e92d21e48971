/*
 * Binds the room countries fragment layout, whose root is a CoordinatorLayout holding an app bar,
 * a search field with icons, a page header, a refresh layout with a list, an error container and a
 * title. inflate builds the tree from R.layout.majlis_fragment_room_countries and passes it to
 * bind. bind checks nine ids in a fixed order and builds the instance only when all are found. The
 * first missing id ends the lookups with a NullPointerException naming it.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_majlis.s.s.s;

public final class MajlisFragmentRoomCountriesBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings here, and
   * getRoot returns that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MajlisEditText etSearch;

  @NonNull
  public final FrameLayout flErrorRoot;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final SmartRefreshLayout refreshCountries;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final EffectTextView tvHeadTitle;

  /**
   * Called only from bind, once all nine views have passed their null checks.
   */
  private MajlisFragmentRoomCountriesBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull MajlisEditText etSearch, @NonNull FrameLayout flErrorRoot, @NonNull ImageView ivSearch, @NonNull ImageView ivSearchDelete, @NonNull PageHeader majlisPageHeader, @NonNull SmartRefreshLayout refreshCountries, @NonNull RecyclerView rvCountry, @NonNull EffectTextView tvHeadTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etSearch = etSearch;
    this.flErrorRoot = flErrorRoot;
    this.ivSearch = ivSearch;
    this.ivSearchDelete = ivSearchDelete;
    this.majlisPageHeader = majlisPageHeader;
    this.refreshCountries = refreshCountries;
    this.rvCountry = rvCountry;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentRoomCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentRoomCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build layout params while the root itself is returned; with
    // attachToParent true, addView requires a non-null parent.
    View root = inflater.inflate(R.layout.majlis_fragment_room_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentRoomCountriesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    // A full pass returns inside this block; any break leaves id on the failed lookup for the
    // throw below.
    missingId: {
      id = R.id.app_bar;
      // Searches the children of rootView and their subtrees, so each id must lie inside the
      // layout rather than on the root.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      MajlisEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_error_root;
      FrameLayout flErrorRoot = ViewBindings.findChildViewById(rootView, id);
      if (flErrorRoot == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_delete;
      ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.refresh_countries;
      SmartRefreshLayout refreshCountries = ViewBindings.findChildViewById(rootView, id);
      if (refreshCountries == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      EffectTextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout, even when every
      // view was found.
      return new MajlisFragmentRoomCountriesBinding((CoordinatorLayout) rootView, appBar, etSearch, flErrorRoot, ivSearch, ivSearchDelete, majlisPageHeader, refreshCountries, rvCountry, tvHeadTitle);
    }
    // If majlis_page_header is missing, the five views before it were found and the message ends
    // with id/majlis_page_header.
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
