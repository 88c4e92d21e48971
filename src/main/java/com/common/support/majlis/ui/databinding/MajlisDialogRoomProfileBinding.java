/*
 * Gives typed, non-null handles to the views of the room profile dialog layout. Both inflate
 * overloads end in bind, which looks up the top container, the close and report icons, the tab
 * strip and the pager in a fixed order. It builds the binding only when all five exist; otherwise
 * it throws with the name of the first id it could not find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.majlis.ui.R;
import com.google.android.material.tabs.TabLayout;

import ijiami_majlis.s.s.s;

public final class MajlisDialogRoomProfileBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TabLayout layoutHeaderTab;

  @NonNull
  public final ViewPager2 vpRoom;

  private MajlisDialogRoomProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivClose, @NonNull ImageView ivReport,
      @NonNull TabLayout layoutHeaderTab, @NonNull ViewPager2 vpRoom) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.ivReport = ivReport;
    this.layoutHeaderTab = layoutHeaderTab;
    this.vpRoom = vpRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only supplies layout params and
    // the returned view is the layout root; attaching here instead would make inflate return the
    // parent, which bind would then search.
    View root = inflater.inflate(R.layout.majlis_dialog_room_profile, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRoomProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the view
    // that was not found and the message below names it.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.layout_header_tab;
      TabLayout layoutHeaderTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTab == null) {
        break missingId;
      }

      id = R.id.vp_room;
      ViewPager2 vpRoom = ViewBindings.findChildViewById(rootView, id);
      if (vpRoom == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new MajlisDialogRoomProfileBinding((ConstraintLayout) rootView, clTop, ivClose,
          ivReport, layoutHeaderTab, vpRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
