/*
 * Binds the majlis_activity_friend_apply layout, a ConstraintLayout root holding a page header and
 * a RecyclerView named rv_apply. Both inflate paths hand the inflated root to bind. bind requires
 * both children and throws a NullPointerException naming the first one it cannot find.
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
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_majlis.s.s.s;

public final class MajlisActivityFriendApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final RecyclerView rvApply;

  private MajlisActivityFriendApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageHeader majlisPageHeader, @NonNull RecyclerView rvApply) {
    this.rootView = rootView;
    this.majlisPageHeader = majlisPageHeader;
    this.rvApply = rvApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent resolves the root's layout params, and nothing is added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView so it happens only on request. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.majlis_activity_friend_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityFriendApplyBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // The header is searched first. If it is missing, id stays R.id.majlis_page_header and
    // rv_apply is never looked up.
    missingId: {
      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.rv_apply;
      RecyclerView rvApply = ViewBindings.findChildViewById(rootView, id);
      if (rvApply == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so another root type throws ClassCastException.
      return new MajlisActivityFriendApplyBinding((ConstraintLayout) rootView, majlisPageHeader,
          rvApply);
    }
    // The full resource name of the missing id is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{ }, "").concat(missingId));
  }
}
