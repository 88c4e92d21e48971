/*
 * Wraps the majlis_chat_message_resend layout, whose binding has no child fields and exposes only
 * its FrameLayout root. inflate creates the view tree detached and passes it to bind, which checks
 * the root for null and casts it.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageResendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MajlisChatMessageResendBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageResendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageResendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added afterwards, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.majlis_chat_message_resend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageResendBinding bind(@NonNull View rootView) {
    // The null check is the only test bind makes; a non-null root of another type fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      String missingId = s.d(new byte[]{}, "");
      throw new NullPointerException(missingId);
    }

    return new MajlisChatMessageResendBinding((FrameLayout) rootView);
  }
}
