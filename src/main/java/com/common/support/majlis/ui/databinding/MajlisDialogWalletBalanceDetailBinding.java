/*
 * Exposes the RecyclerView and SmartRefreshLayout of the wallet balance detail dialog. inflate
 * builds R.layout.majlis_dialog_wallet_balance_detail, and bind fetches rv_balance_detail first,
 * then srl_balance_detail. A missing view raises NullPointerException naming the first absent id.
 * A root that is not a ConstraintLayout fails the cast before construction.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_majlis.s.s.s;

public final class MajlisDialogWalletBalanceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBalanceDetail;

  @NonNull
  public final SmartRefreshLayout srlBalanceDetail;

  private MajlisDialogWalletBalanceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBalanceDetail, @NonNull SmartRefreshLayout srlBalanceDetail) {
    this.rootView = rootView;
    this.rvBalanceDetail = rvBalanceDetail;
    this.srlBalanceDetail = srlBalanceDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogWalletBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogWalletBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here, and attaching happens next, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_dialog_wallet_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogWalletBalanceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.rv_balance_detail;
      // findChildViewById searches the descendants of rootView, so the list is found whether or
      // not it sits inside the refresh layout.
      RecyclerView rvBalanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvBalanceDetail == null) {
        break missingId;
      }

      id = R.id.srl_balance_detail;
      SmartRefreshLayout srlBalanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlBalanceDetail == null) {
        break missingId;
      }

      return new MajlisDialogWalletBalanceDetailBinding((ConstraintLayout) rootView,
          rvBalanceDetail, srlBalanceDetail);
    }
    // Example: if only srl_balance_detail is absent, id holds R.id.srl_balance_detail and that
    // name closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
