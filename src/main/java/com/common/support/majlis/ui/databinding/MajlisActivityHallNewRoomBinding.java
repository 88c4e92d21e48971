/*
 * Binds the majlis_activity_hall_new_room layout, a ConstraintLayout root with a FrameLayout
 * fl_fragment and a page header. inflate builds the tree, and bind finds both children before
 * wrapping them. A missing child makes bind throw a NullPointerException naming its resource.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_majlis.s.s.s;

public final class MajlisActivityHallNewRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final PageHeader majlisPageHeader;

  private MajlisActivityHallNewRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragment, @NonNull PageHeader majlisPageHeader) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.majlisPageHeader = majlisPageHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityHallNewRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityHallNewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the addView below attaches it when requested and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_activity_hall_new_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityHallNewRoomBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // The order is fl_fragment, then majlis_page_header. If fl_fragment is missing, id stays
    // R.id.fl_fragment and the header is not searched.
    missingId: {
      id = R.id.fl_fragment;
      // The lookup is typed by the assignment, so if the view with this id is not a FrameLayout,
      // this line throws ClassCastException instead of returning null.
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // both lookups succeed.
      return new MajlisActivityHallNewRoomBinding((ConstraintLayout) rootView, flFragment,
          majlisPageHeader);
    }
    // id still holds the failed lookup, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{ }, "").concat(missingId));
  }
}
