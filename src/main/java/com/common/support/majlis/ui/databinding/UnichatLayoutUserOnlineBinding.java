/*
 * Binds the unichat_layout_user_online layout, whose whole content is one EffectTextView that is
 * also the root. bind does no child lookups; it only checks the root for null and casts it.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class UnichatLayoutUserOnlineBinding implements ViewBinding {
  @NonNull
  private final EffectTextView rootView;

  private UnichatLayoutUserOnlineBinding(@NonNull EffectTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EffectTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnichatLayoutUserOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the text view gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnichatLayoutUserOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the EffectTextView itself, added to parent by
    // hand when requested.
    View root = inflater.inflate(R.layout.unichat_layout_user_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnichatLayoutUserOnlineBinding bind(@NonNull View rootView) {
    // Without child lookups, this null check is the only validation bind does before the cast.
    if (rootView == null) {
      throw new NullPointerException(s.d(new byte[0], ""));
    }

    // The cast throws ClassCastException if the view passed in is not an EffectTextView.
    return new UnichatLayoutUserOnlineBinding((EffectTextView) rootView);
  }
}
