/*
 * Wraps the root of the majlis_dialog_bottom_container layout and binds no child views, so the
 * binding holds only its ConstraintLayout root. bind makes no id lookups; it only rejects a null
 * root and casts it, so a root that is not a ConstraintLayout fails with ClassCastException.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogBottomContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MajlisDialogBottomContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogBottomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_dialog_bottom_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogBottomContainerBinding bind(@NonNull View rootView) {
    // The annotation does not stop Java callers from passing null. This check turns such a call
    // into an immediate NullPointerException instead of a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }

    return new MajlisDialogBottomContainerBinding((ConstraintLayout) rootView);
  }
}
