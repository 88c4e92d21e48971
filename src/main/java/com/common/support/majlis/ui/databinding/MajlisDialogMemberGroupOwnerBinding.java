/*
 * Binds the owner member group dialog layout, which nests a room-info include handled by
 * MajlisDialogMemberGroupRoominfoBinding next to a task view and a title bar. bind first finds the
 * include's root and immediately binds it with the nested class, then finds the other two views.
 * It builds an instance only when all of these are present; a missing view of this layout ends in
 * a NullPointerException naming its id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.membergroup.widget.MemberGroupSpecialTitleBar;
import com.common.support.majlis.ui.room.membergroup.widget.MemberGroupTaskView;

import ijiami_majlis.s.s.s;

public final class MajlisDialogMemberGroupOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding rather than a view, so the included layout's own views are reached through
   * this object's fields and its root through its getRoot.
   */
  @NonNull
  public final MajlisDialogMemberGroupRoominfoBinding includeRoominfo;

  @NonNull
  public final MemberGroupTaskView includeTask;

  @NonNull
  public final MemberGroupSpecialTitleBar titlebar;

  private MajlisDialogMemberGroupOwnerBinding(@NonNull ConstraintLayout rootView, @NonNull MajlisDialogMemberGroupRoominfoBinding includeRoominfo, @NonNull MemberGroupTaskView includeTask, @NonNull MemberGroupSpecialTitleBar titlebar) {
    this.rootView = rootView;
    this.includeRoominfo = includeRoominfo;
    this.includeTask = includeTask;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to; addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupOwnerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    missingId: {
      id = R.id.include_roominfo;
      // Found as a plain View because only its root is needed here; the nested bind below gives it
      // its type.
      View includeRoominfo = ViewBindings.findChildViewById(rootView, id);
      if (includeRoominfo == null) {
        break missingId;
      }
      // Runs before include_task and titlebar are checked, so a view missing inside the include is
      // reported by the nested bind with the inner id. The nested bind also requires the included
      // root to be a ConstraintLayout.
      MajlisDialogMemberGroupRoominfoBinding binding_includeRoominfo = MajlisDialogMemberGroupRoominfoBinding.bind(includeRoominfo);

      id = R.id.include_task;
      MemberGroupTaskView includeTask = ViewBindings.findChildViewById(rootView, id);
      if (includeTask == null) {
        break missingId;
      }

      id = R.id.titlebar;
      MemberGroupSpecialTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      return new MajlisDialogMemberGroupOwnerBinding((ConstraintLayout) rootView, binding_includeRoominfo, includeTask, titlebar);
    }
    // Only ids of this layout reach here. With titlebar absent, the include and the task view were
    // found and the message ends with the titlebar id's resource name.
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
