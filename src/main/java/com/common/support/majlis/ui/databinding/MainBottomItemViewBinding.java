/*
 * Binds the main_bottom_item_view layout, an icon ImageView and an EffectTextView label, inflated
 * straight into a caller-supplied parent. The parent itself, not a new view, becomes the binding
 * root, and bind checks both children before building the binding.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MainBottomItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final EffectTextView tvName;

  private MainBottomItemViewBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull EffectTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required because the content is placed directly inside it; null fails here
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{ }, ""));
    }
    // With a non-null root, this two-argument inflate adds the inflated views to parent at once,
    // so no addView follows.
    inflater.inflate(R.layout.main_bottom_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MainBottomItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // No cast is made, so any View can serve as root. A missing child throws with that child's
      // resource name, as below.
      return new MainBottomItemViewBinding(rootView, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{ }, "").concat(missingId));
  }
}
