/*
 * Wraps the hall-list fragment layout, giving typed access to the room RecyclerView and the
 * SmartRefreshLayout. inflate loads the layout detached, optionally attaches it, and passes the
 * root to bind. bind requires both children and reports the first missing one by resource name in
 * a NullPointerException.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_majlis.s.s.s;

public final class MajlisHallListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final SmartRefreshLayout srlRoom;

  private MajlisHallListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRoom, @NonNull SmartRefreshLayout srlRoom) {
    this.rootView = rootView;
    this.rvRoom = rvRoom;
    this.srlRoom = srlRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisHallListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisHallListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so root is the layout root, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_hall_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisHallListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If rv_room is missing, id stays R.id.rv_room, srl_room is never looked up, and the exception
    // names rv_room.
    missingId: {
      id = R.id.rv_room;
      RecyclerView rvRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.srl_room;
      SmartRefreshLayout srlRoom = ViewBindings.findChildViewById(rootView, id);
      if (srlRoom == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new MajlisHallListFragmentBinding((ConstraintLayout) rootView, rvRoom, srlRoom);
    }
    throw new NullPointerException(s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id)));
  }
}
