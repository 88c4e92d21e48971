/*
 * Binds the share user list layout, a FrameLayout holding one RecyclerView. inflate creates the
 * tree, and bind finds the RecyclerView among the root's descendants, returning the binding or
 * throwing with the id's resource name when it is absent.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogRoomShareUserListBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvShareUser;

  private MajlisDialogRoomShareUserListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvShareUser) {
    this.rootView = rootView;
    this.rvShareUser = rvShareUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomShareUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomShareUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps bind pointed at the layout root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.majlis_dialog_room_share_user_list, parent, false);
    // parent cannot be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRoomShareUserListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_share_user;
      RecyclerView rvShareUser = ViewBindings.findChildViewById(rootView, id);
      if (rvShareUser == null) {
        break missingId;
      }

      // Fails with ClassCastException if bind gets a root that is not a FrameLayout.
      return new MajlisDialogRoomShareUserListBinding((FrameLayout) rootView, rvShareUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
