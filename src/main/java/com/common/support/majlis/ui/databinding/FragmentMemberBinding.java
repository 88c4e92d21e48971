/*
 * Wraps the fragment_member layout: a search field with search and close icons, an empty-state
 * group with its image and text, a refresh container around a RecyclerView, a FrameLayout, an info
 * icon and two text views for a quantity. The inflate overloads produce the view tree and delegate
 * to bind, which resolves twelve children by id in a fixed order. Any missing child stops the
 * lookup and raises an exception naming it, so a returned binding always has every field
 * populated.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_majlis.s.s.s;

/**
 * Gives fragment code direct access to the twelve children without further id lookups; the
 * references stay valid for as long as this view tree is in use.
 */
public final class FragmentMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisEditText etSearch;

  @NonNull
  public final FrameLayout flMember;

  /**
   * Group is a ConstraintLayout helper that sits in the tree as a View, so it is found by the same
   * lookup as the visible children.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchEmpty;

  @NonNull
  public final RecyclerView rvMember;

  /**
   * Both srlMember and the rvMember it presumably wraps are looked up from the root, not through
   * each other, so each needs its own id in the layout.
   */
  @NonNull
  public final SmartRefreshLayout srlMember;

  @NonNull
  public final EffectTextView tvQuantity;

  @NonNull
  public final EffectTextView tvQuantityValue;

  @NonNull
  public final EffectTextView tvSearchEmpty;

  /**
   * Private, so every instance comes from bind with all twelve children already checked for null.
   */
  private FragmentMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisEditText etSearch, @NonNull FrameLayout flMember, @NonNull Group groupEmpty,
      @NonNull ImageView ivClose, @NonNull ImageView ivInfo, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchEmpty, @NonNull RecyclerView rvMember,
      @NonNull SmartRefreshLayout srlMember, @NonNull EffectTextView tvQuantity,
      @NonNull EffectTextView tvQuantityValue, @NonNull EffectTextView tvSearchEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flMember = flMember;
    this.groupEmpty = groupEmpty;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.ivSearch = ivSearch;
    this.ivSearchEmpty = ivSearchEmpty;
    this.rvMember = rvMember;
    this.srlMember = srlMember;
    this.tvQuantity = tvQuantity;
    this.tvQuantityValue = tvQuantityValue;
    this.tvSearchEmpty = tvSearchEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without container layout params and is returned
   * unattached.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only shapes the root's layout params here; attaching happens afterwards
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path below can read which lookup failed.
    int id;
    missingId: {
      // Twelve lookups follow in this order; for example, if rv_member is absent, the first seven
      // succeed, id becomes R.id.rv_member, and the break skips the remaining four.
      id = R.id.et_search;
      MajlisEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_member;
      FrameLayout flMember = ViewBindings.findChildViewById(rootView, id);
      if (flMember == null) {
        break missingId;
      }

      // The search covers views below the root, so a group_empty id placed on the root itself
      // would not be found and would be reported missing.
      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_empty;
      ImageView ivSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchEmpty == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      // srl_member is checked after rv_member, so if both are missing only rv_member is named in
      // the exception.
      id = R.id.srl_member;
      SmartRefreshLayout srlMember = ViewBindings.findChildViewById(rootView, id);
      if (srlMember == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      EffectTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_value;
      EffectTextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      id = R.id.tv_search_empty;
      EffectTextView tvSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmpty == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; inflating a layout with a different root type fails
      // here with ClassCastException rather than with the missing-id exception.
      return new FragmentMemberBinding((ConstraintLayout) rootView, etSearch, flMember, groupEmpty,
          ivClose, ivInfo, ivSearch, ivSearchEmpty, rvMember, srlMember, tvQuantity, tvQuantityValue,
          tvSearchEmpty);
    }
    // Resolves the remembered id to its full resource name so the exception shows which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends that name to the text from s.d and throws, so bind never returns null or a partly
    // filled binding.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
