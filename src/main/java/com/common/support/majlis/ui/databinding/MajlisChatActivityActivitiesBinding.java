/*
 * Turns the majlis_chat_activity_activities layout into an object exposing its root
 * ConstraintLayout, a PageHeader and a RecyclerView. inflate loads the layout, adds it to the
 * parent only on request, and passes the root to bind, which must find both children before it
 * builds the binding. The header is checked first, so if both are missing only majlis_page_header
 * is reported.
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

public final class MajlisChatActivityActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final RecyclerView rvList;

  private MajlisChatActivityActivitiesBinding(@NonNull ConstraintLayout rootView,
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
  public static MajlisChatActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater does not attach to it, so bind receives
    // this layout's root; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.majlis_chat_activity_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatActivityActivitiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown.
      return new MajlisChatActivityActivitiesBinding((ConstraintLayout) rootView, majlisPageHeader,
          rvList);
    }
    // id still names the lookup that failed, so its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
