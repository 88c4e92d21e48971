/*
 * Binds the wallet goods type item layout, exposing a Banner and its CircleIndicator from a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind requires both children
 * and throws a NullPointerException that names the first one it cannot find.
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemWalletGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final Banner majlisWalletBanner;

  private MajlisRecyclerItemWalletGoodsTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator indicator, @NonNull Banner majlisWalletBanner) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.majlisWalletBanner = majlisWalletBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemWalletGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemWalletGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView does any attaching. This way bind
    // always gets the item root rather than the parent.
    View root = inflater.inflate(R.layout.majlis_recycler_item_wallet_goods_type, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemWalletGoodsTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is looked up before the banner, so if both are absent the error names
      // indicator.
      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_banner;
      Banner majlisWalletBanner = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletBanner == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a missing child is reported before a
      // wrongly typed root.
      return new MajlisRecyclerItemWalletGoodsTypeBinding((ConstraintLayout) rootView, indicator,
          majlisWalletBanner);
    }
    // id still holds the failing lookup's id here, so the message ends with that view's resource
    // name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(resourceName));
  }
}
