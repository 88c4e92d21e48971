/*
 * Binds the majlis_recycler_item_send_gift_quantity layout: a LinearLayout root with the
 * tv_quantity text view and a view_divider view. inflate delegates to bind, which looks up the two
 * ids in that order. bind constructs the binding only when both exist, and otherwise it throws
 * with the missing id's resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemSendGiftQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EffectTextView tvQuantity;

  @NonNull
  public final View viewDivider;

  private MajlisRecyclerItemSendGiftQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull EffectTextView tvQuantity, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvQuantity = tvQuantity;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemSendGiftQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the LinearLayout root has no parent-derived layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemSendGiftQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_recycler_item_send_gift_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemSendGiftQuantityBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_quantity exists and view_divider does not, the second break leaves id as
    // R.id.view_divider and that name reaches the exception.
    missingId: {
      id = R.id.tv_quantity;
      EffectTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and the cast object is what getRoot
      // returns.
      return new MajlisRecyclerItemSendGiftQuantityBinding((LinearLayout) rootView, tvQuantity,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
