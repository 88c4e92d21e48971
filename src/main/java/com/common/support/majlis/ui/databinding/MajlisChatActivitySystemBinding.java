/*
 * Binds the majlis_chat_activity_system layout, a ConstraintLayout holding a page header and a
 * list, to typed fields. Both inflate overloads end in bind. bind finds the two views in order,
 * header then list, and either returns the holder or throws a NullPointerException carrying the
 * resource name of the first one missing.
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

public final class MajlisChatActivitySystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final RecyclerView rvList;

  private MajlisChatActivitySystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageHeader majlisPageHeader, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.majlisPageHeader = majlisPageHeader;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatActivitySystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatActivitySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root. Attaching happens afterwards
    // through addView, and only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.majlis_chat_activity_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatActivitySystemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block knows which id was not found.
    int id;
    missingId: {
      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires the layout root to be a
      // ConstraintLayout.
      return new MajlisChatActivitySystemBinding((ConstraintLayout) rootView, majlisPageHeader,
          rvList);
    }
    // With the header present but rv_list missing, id is R.id.rv_list here, and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
