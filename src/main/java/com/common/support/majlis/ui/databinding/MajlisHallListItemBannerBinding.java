/*
 * Binds a layout that is inflated straight into a given parent, so the parent itself becomes the
 * binding's root. inflate adds the layout's views to parent, then runs bind on parent to find the
 * Banner and the CircleIndicator. If either is missing, it throws a NullPointerException that
 * names the first missing id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import ijiami_majlis.s.s.s;

public final class MajlisHallListItemBannerBinding implements ViewBinding {
  /**
   * Held as a plain View because it is whatever parent was passed to inflate, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicator;

  private MajlisHallListItemBannerBinding(@NonNull View rootView, @NonNull Banner banner,
      @NonNull CircleIndicator indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisHallListItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the views would have nowhere to go and
    // bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // The two-argument inflate attaches to parent, so the views become parent's children and the
    // search below runs over parent.
    inflater.inflate(R.layout.majlis_hall_list_item_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static MajlisHallListItemBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // No cast is made, so rootView may be any View that holds both children.
      return new MajlisHallListItemBannerBinding(rootView, banner, indicator);
    }
    throw new NullPointerException(s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id)));
  }
}
