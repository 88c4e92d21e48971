/*
 * Binds the views of the activity_my_music layout to typed final fields so callers can use them
 * without their own lookups. Either inflate overload inflates that layout, optionally adds the
 * result to a parent, and passes the root to bind. bind looks up the eleven child views by id in a
 * fixed order and builds the binding only when every lookup returns a view. The first id that
 * yields no view ends the search and is reported in a NullPointerException, so a layout edit that
 * drops one of these ids fails at bind time instead of later at first use.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_majlis.s.s.s;

public final class ActivityMyMusicBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so a layout whose
   * root is another type throws ClassCastException there.
   */
  private final ConstraintLayout rootView;

  public final MajlisEditText etSearch;

  public final FrameLayout flListEmpty;

  public final FrameLayout flSearchEmpty;

  public final Group groupEmpty;

  public final ImageView ivEdit;

  public final ImageView ivSearchClear;

  public final ImageView ivSearchIc;

  public final PageHeader majlisPageHeader;

  public final RecyclerView rvMusic;

  public final EffectTextView tvAdd;

  public final EffectTextView tvCount;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned non-null, so each public field is non-null.
   */
  private ActivityMyMusicBinding(ConstraintLayout rootView, MajlisEditText etSearch,
      FrameLayout flListEmpty, FrameLayout flSearchEmpty, Group groupEmpty, ImageView ivEdit,
      ImageView ivSearchClear, ImageView ivSearchIc, PageHeader majlisPageHeader,
      RecyclerView rvMusic, EffectTextView tvAdd, EffectTextView tvCount) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flListEmpty = flListEmpty;
    this.flSearchEmpty = flSearchEmpty;
    this.groupEmpty = groupEmpty;
    this.ivEdit = ivEdit;
    this.ivSearchClear = ivSearchClear;
    this.ivSearchIc = ivSearchIc;
    this.majlisPageHeader = majlisPageHeader;
    this.rvMusic = rvMusic;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and the caller must set it as
   * content or add it somewhere itself.
   */
  public static ActivityMyMusicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyMusicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below; a non-null parent
    // still supplies layout params. Calling with attachToParent true and a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_my_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, since each lookup searches only its descendants.
   */
  public static ActivityMyMusicBinding bind(View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding the id that
    // was not found; for example, a missing R.id.iv_edit stops the search after four successful
    // lookups.
    missingId: {
      id = R.id.et_search;
      MajlisEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_list_empty;
      FrameLayout flListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flListEmpty == null) {
        break missingId;
      }

      id = R.id.fl_search_empty;
      FrameLayout flSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flSearchEmpty == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.tv_add;
      EffectTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_count;
      EffectTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityMyMusicBinding((ConstraintLayout) rootView, etSearch, flListEmpty,
          flSearchEmpty, groupEmpty, ivEdit, ivSearchClear, ivSearchIc, majlisPageHeader, rvMusic,
          tvAdd, tvCount);
    }
    // Turns the failing numeric id into its resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the resource name of the missing view.
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
