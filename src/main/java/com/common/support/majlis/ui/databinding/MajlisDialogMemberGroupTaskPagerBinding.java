/*
 * Binds a layout made of a single ListView, exposed both as the root and as lv. inflate creates
 * the view unattached, optionally adds it to parent, and bind casts it.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogMemberGroupTaskPagerBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView lv;

  private MajlisDialogMemberGroupTaskPagerBinding(@NonNull ListView rootView, @NonNull ListView lv) {
    this.rootView = rootView;
    this.lv = lv;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupTaskPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupTaskPagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_task_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupTaskPagerBinding bind(@NonNull View rootView) {
    // No child lookup is needed because the ListView is the root itself. A null root fails here
    // with a NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException(s.d(new byte[] {}, ""));
    }

    // lv and rootView are the same object, so getRoot() == lv. Any view that is not a ListView
    // throws ClassCastException.
    ListView lv = (ListView) rootView;

    return new MajlisDialogMemberGroupTaskPagerBinding((ListView) rootView, lv);
  }
}
