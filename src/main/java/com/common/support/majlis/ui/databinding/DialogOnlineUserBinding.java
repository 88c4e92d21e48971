/*
 * Binds the dialog_online_user layout. Its ConstraintLayout root holds close and refresh images, a
 * user RecyclerView, a SmartRefreshLayout and a title text view. The inflate overloads build the
 * tree and call bind. bind finds each child by id and either returns a binding with all five
 * present or throws an exception naming the first one missing. Each lookup searches by id among
 * the views below the root, so the recycler can be found before the refresh layout even if it sits
 * inside it.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_majlis.s.s.s;

public final class DialogOnlineUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleClose;

  @NonNull
  public final ImageView ivTitleRefresh;

  @NonNull
  public final RecyclerView rvUser;

  /**
   * The refresh layout is kept as its own field next to rvUser, so callers can drive refreshing
   * and the list separately.
   */
  @NonNull
  public final SmartRefreshLayout srlUser;

  @NonNull
  public final EffectTextView tvTitle;

  private DialogOnlineUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleClose, @NonNull ImageView ivTitleRefresh,
      @NonNull RecyclerView rvUser, @NonNull SmartRefreshLayout srlUser,
      @NonNull EffectTextView tvTitle) {
    this.rootView = rootView;
    this.ivTitleClose = ivTitleClose;
    this.ivTitleRefresh = ivTitleRefresh;
    this.rvUser = rvUser;
    this.srlUser = srlUser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached root with no layout parameters from a parent, which suits content that
    // is added to a window or container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, so bind gets the layout's own root. A true
    // attachToParent then adds that root with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlineUserBinding bind(@NonNull View rootView) {
    int id;
    // The fixed lookup order, close, refresh, list, refresh layout, title, decides which id is
    // reported when more than one is missing. For example, if both rv_user and tv_title are
    // absent, only rv_user is named.
    missingId: {
      id = R.id.iv_title_close;
      ImageView ivTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleClose == null) {
        break missingId;
      }

      id = R.id.iv_title_refresh;
      ImageView ivTitleRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRefresh == null) {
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

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout, or it throws ClassCastException.
      return new DialogOnlineUserBinding((ConstraintLayout) rootView, ivTitleClose, ivTitleRefresh,
          rvUser, srlUser, tvTitle);
    }
    // id holds the id whose lookup returned null, and its full resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
