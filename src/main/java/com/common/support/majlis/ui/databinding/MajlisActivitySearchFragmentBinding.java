/*
 * Binds the search fragment layout's views into typed fields. inflate loads the layout and hands
 * its root to bind, which looks up the error container, the list and the refresh layout by id.
 * bind builds the binding only if all three are found; otherwise it throws a NullPointerException
 * naming the resource, so callers either get every field set or no binding at all.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_majlis.s.s.s;

public final class MajlisActivitySearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flErrorRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private MajlisActivitySearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flErrorRoot, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.flErrorRoot = flErrorRoot;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent only supplies layout parameters.
    // When attaching is requested, it happens through the explicit addView below.
    View root = inflater.inflate(R.layout.majlis_activity_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivitySearchFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in this order, and the first null breaks out with id still set to that lookup.
    // If rv is absent, for example, srl is never searched and the message names rv.
    missingId: {
      id = R.id.fl_error_root;
      FrameLayout flErrorRoot = ViewBindings.findChildViewById(rootView, id);
      if (flErrorRoot == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else this cast throws ClassCastException instead of
      // the NullPointerException below.
      return new MajlisActivitySearchFragmentBinding((ConstraintLayout) rootView, flErrorRoot, rv,
          srl);
    }
    String missingId = s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
