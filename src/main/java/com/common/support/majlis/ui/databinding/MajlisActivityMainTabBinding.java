/*
 * Binds the majlis_activity_main_tab layout, a ConstraintLayout root with a FragmentContainerView
 * frame_layout and a MainTabBottomView. inflate creates the tree and bind resolves both children.
 * The binding is built only when both are present; otherwise bind throws a NullPointerException
 * naming the first absent one.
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
import com.common.support.majlis.ui.room.widget.MainTabBottomView;

import ijiami_majlis.s.s.s;

public final class MajlisActivityMainTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView frameLayout;

  @NonNull
  public final MainTabBottomView mainTabView;

  private MajlisActivityMainTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView frameLayout, @NonNull MainTabBottomView mainTabView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.mainTabView = mainTabView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent resolves layout params without attaching. The addView below attaches only
    // when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.majlis_activity_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityMainTabBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // frame_layout is searched before main_tab_view. If the container is absent, id stays
    // R.id.frame_layout and main_tab_view is never looked up.
    missingId: {
      id = R.id.frame_layout;
      FragmentContainerView frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.main_tab_view;
      // The result is typed by the assignment, so a view with this id that is not a
      // MainTabBottomView throws ClassCastException here.
      MainTabBottomView mainTabView = ViewBindings.findChildViewById(rootView, id);
      if (mainTabView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new MajlisActivityMainTabBinding((ConstraintLayout) rootView, frameLayout,
          mainTabView);
    }
    // Reached only through a break; the missing id's full resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{ }, "").concat(missingId));
  }
}
