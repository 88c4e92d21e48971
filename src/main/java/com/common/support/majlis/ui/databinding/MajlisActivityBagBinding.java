/*
 * Binds the majlis_activity_bag layout, a ConstraintLayout root with a ViewPager2, a page header
 * and a RecyclerView. Both inflate overloads finish in bind. bind checks that all three children
 * exist, then wraps them together with the root. A missing child stops binding with a
 * NullPointerException naming it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_majlis.s.s.s;

public final class MajlisActivityBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 majlisBagVp;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final RecyclerView majlisTabRv;

  private MajlisActivityBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 majlisBagVp, @NonNull PageHeader majlisPageHeader,
      @NonNull RecyclerView majlisTabRv) {
    this.rootView = rootView;
    this.majlisBagVp = majlisBagVp;
    this.majlisPageHeader = majlisPageHeader;
    this.majlisTabRv = majlisTabRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_activity_bag, parent, false);
    // The root is added only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityBagBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // The lookup order is majlis_bag_vp, then majlis_page_header, then majlis_tab_rv. If the pager
    // is absent, id stays R.id.majlis_bag_vp, and neither other id is searched.
    missingId: {
      id = R.id.majlis_bag_vp;
      ViewPager2 majlisBagVp = ViewBindings.findChildViewById(rootView, id);
      if (majlisBagVp == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.majlis_tab_rv;
      RecyclerView majlisTabRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisTabRv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new MajlisActivityBagBinding((ConstraintLayout) rootView, majlisBagVp, majlisPageHeader,
          majlisTabRv);
    }
    // The resource name of the id left by the failed lookup is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{ }, "").concat(missingId));
  }
}
