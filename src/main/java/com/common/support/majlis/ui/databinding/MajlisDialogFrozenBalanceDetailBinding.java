/*
 * Binds the majlis_dialog_frozen_balance_detail layout, whose root is a LinearLayout, exposing a
 * history RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind, which finds
 * rv_history and then srl_history. It throws a NullPointerException carrying the resource name of
 * the first id it cannot find, and otherwise builds the binding.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_majlis.s.s.s;

public final class MajlisDialogFrozenBalanceDetailBinding implements ViewBinding {
  /**
   * Unlike the other bindings shown, the root here is a LinearLayout, so getRoot returns that type
   * and bind's cast requires it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SmartRefreshLayout srlHistory;

  private MajlisDialogFrozenBalanceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHistory, @NonNull SmartRefreshLayout srlHistory) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
    this.srlHistory = srlHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogFrozenBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogFrozenBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_dialog_frozen_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogFrozenBalanceDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_history;
      // findChildViewById searches only the views below rootView, so a root that itself carried
      // the rv_history id would not satisfy this lookup.
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.srl_history;
      SmartRefreshLayout srlHistory = ViewBindings.findChildViewById(rootView, id);
      if (srlHistory == null) {
        break missingId;
      }

      return new MajlisDialogFrozenBalanceDetailBinding((LinearLayout) rootView, rvHistory,
          srlHistory);
    }
    // If both views are absent, the message names rv_history, since it is looked up first.
    String missingId = s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
