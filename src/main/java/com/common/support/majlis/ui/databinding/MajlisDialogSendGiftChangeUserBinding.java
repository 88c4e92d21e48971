/*
 * Binds the dialog layout for choosing the user who receives a gift, exposing a
 * MajlisMaxHeightRecyclerView (rv_user) and a SmartRefreshLayout (srl_user). inflate builds the
 * layout and hands the root to bind, which looks up rv_user first and srl_user second. The first
 * one missing ends bind with a NullPointerException naming its resource, so a binding is only
 * returned when both views exist.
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

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisMaxHeightRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_majlis.s.s.s;

public final class MajlisDialogSendGiftChangeUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisMaxHeightRecyclerView rvUser;

  @NonNull
  public final SmartRefreshLayout srlUser;

  private MajlisDialogSendGiftChangeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisMaxHeightRecyclerView rvUser, @NonNull SmartRefreshLayout srlUser) {
    this.rootView = rootView;
    this.rvUser = rvUser;
    this.srlUser = srlUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogSendGiftChangeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogSendGiftChangeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent while
    // still returning the layout root for bind.
    View root = inflater.inflate(R.layout.majlis_dialog_send_gift_change_user, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogSendGiftChangeUserBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing: with both absent,
    // the message names rv_user, since the block is left at the first failure.
    missingId: {
      id = R.id.rv_user;
      MajlisMaxHeightRecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.srl_user;
      SmartRefreshLayout srlUser = ViewBindings.findChildViewById(rootView, id);
      if (srlUser == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws.
      return new MajlisDialogSendGiftChangeUserBinding((ConstraintLayout) rootView, rvUser,
          srlUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
