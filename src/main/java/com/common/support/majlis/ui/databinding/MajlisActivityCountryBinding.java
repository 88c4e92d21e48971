/*
 * Binds the majlis_activity_country layout, whose ConstraintLayout root holds a single
 * FragmentContainerView with id fl_fragment. inflate builds the tree, and bind confirms that
 * container exists before wrapping it. As a result, flFragment is never null in a built binding.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisActivityCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView flFragment;

  private MajlisActivityCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView flFragment) {
    this.rootView = rootView;
    this.flFragment = flFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_activity_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityCountryBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // With one child there is only one possible miss: when fl_fragment is absent, id is
    // R.id.fl_fragment and the exception names it.
    missingId: {
      id = R.id.fl_fragment;
      FragmentContainerView flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new MajlisActivityCountryBinding((ConstraintLayout) rootView, flFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only on a missing child; that id's full resource name ends the message.
    throw new NullPointerException(s.d(new byte[]{ }, "").concat(missingId));
  }
}
