/*
 * Binds the exchange hint item layout to its two views, a ShapeableImageView and an
 * EffectTextView. Each inflate overload hands its inflated root to bind. bind finds both views
 * below the root or throws, naming the missing id.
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

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemExchangeHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView majlisItemIv;

  @NonNull
  public final EffectTextView majlisItemTv;

  /**
   * Called only by bind, with both views already checked for null.
   */
  private MajlisRecyclerItemExchangeHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView majlisItemIv, @NonNull EffectTextView majlisItemTv) {
    this.rootView = rootView;
    this.majlisItemIv = majlisItemIv;
    this.majlisItemTv = majlisItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemExchangeHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemExchangeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root, not the parent, so bind searches the
    // right view.
    View root = inflater.inflate(R.layout.majlis_recycler_item_exchange_hint, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemExchangeHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error can name it.
    int id;
    // The image is checked first, so if both views are missing, majlis_item_iv is the one
    // reported.
    missingId: {
      id = R.id.majlis_item_iv;
      ShapeableImageView majlisItemIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_tv;
      EffectTextView majlisItemTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemTv == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws.
      return new MajlisRecyclerItemExchangeHintBinding((ConstraintLayout) rootView, majlisItemIv,
          majlisItemTv);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
