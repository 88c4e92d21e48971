/*
 * Binds the activity_wallet_transparent layout, whose ConstraintLayout root holds a loading group,
 * a ContentLoadingProgressBar and a loading text view. The inflate overloads create the tree and
 * hand it to bind. bind resolves the children in the order group, bar, text, and either builds the
 * binding or throws an exception naming the first id it did not find. getRoot returns the same
 * root view that bind received.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class ActivityWalletTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout groupLoading;

  @NonNull
  public final ContentLoadingProgressBar ivLoading;

  @NonNull
  public final EffectTextView tvLoading;

  private ActivityWalletTransparentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout groupLoading, @NonNull ContentLoadingProgressBar ivLoading,
      @NonNull EffectTextView tvLoading) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.ivLoading = ivLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach leaves the root with no layout parameters from a
    // container, so whoever adds it later sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_wallet_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTransparentBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first missing view. For example, with group_loading present but
    // iv_loading absent, tv_loading is never looked up and the error names iv_loading.
    missingId: {
      id = R.id.group_loading;
      LinearLayout groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ContentLoadingProgressBar ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      EffectTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityWalletTransparentBinding((ConstraintLayout) rootView, groupLoading,
          ivLoading, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the missing id is appended last, so the message always ends with the id
    // that stopped the binding.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
