/*
 * Binds the friend fragment layout R.layout.majlis_fragment_friend to seven views: a search bar
 * container with its text field and two icons, a user RecyclerView, a SmartRefreshLayout and a
 * quantity label. inflate creates the tree and passes the root to bind. bind resolves the ids in
 * order from cl_search to tv_quantity, and the first one absent is reported by resource name in a
 * NullPointerException.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_majlis.s.s.s;

public final class MajlisFragmentFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout inside the layout, separate from the private rootView; only
   * rootView is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * et_search must be a MajlisEditText or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MajlisEditText etSearch;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final ImageView ivSearchIc;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final SmartRefreshLayout srlUser;

  @NonNull
  public final EffectTextView tvQuantity;

  private MajlisFragmentFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull MajlisEditText etSearch,
      @NonNull ImageView ivSearchClear, @NonNull ImageView ivSearchIc,
      @NonNull RecyclerView rvUser, @NonNull SmartRefreshLayout srlUser,
      @NonNull EffectTextView tvQuantity) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivSearchClear = ivSearchClear;
    this.ivSearchIc = ivSearchIc;
    this.rvUser = rvUser;
    this.srlUser = srlUser;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply LayoutParams only; attaching below then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.majlis_fragment_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentFriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      // findChildViewById searches all descendants of rootView, so this field is found even if it
      // is nested inside cl_search.
      MajlisEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.srl_user;
      SmartRefreshLayout srlUser = ViewBindings.findChildViewById(rootView, id);
      if (srlUser == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      EffectTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so another root type fails here.
      return new MajlisFragmentFriendBinding((ConstraintLayout) rootView, clSearch, etSearch,
          ivSearchClear, ivSearchIc, rvUser, srlUser, tvQuantity);
    }
    // Example: if cl_search through rv_user are present but srl_user is absent, id equals
    // R.id.srl_user and tv_quantity is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
