/*
 * Binds the majlis_popup_send_gift_quantity layout, whose ConstraintLayout root contains a single
 * RecyclerView with id rv_quantity. bind looks that view up and throws a NullPointerException
 * naming rv_quantity when it is absent, so the rvQuantity field is never null on a returned
 * binding.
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

import ijiami_majlis.s.s.s;

public final class MajlisPopupSendGiftQuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as the RecyclerView itself; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvQuantity;

  private MajlisPopupSendGiftQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvQuantity) {
    this.rootView = rootView;
    this.rvQuantity = rvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisPopupSendGiftQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisPopupSendGiftQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent;
    // parent must be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.majlis_popup_send_gift_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisPopupSendGiftQuantityBinding bind(@NonNull View rootView) {
    // Look up the child; if it is missing, break out and report its id.
    int id;
    missingId: {
      id = R.id.rv_quantity;
      RecyclerView rvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rvQuantity == null) {
        break missingId;
      }

      // Reached only after rv_quantity was found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new MajlisPopupSendGiftQuantityBinding((ConstraintLayout) rootView, rvQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
