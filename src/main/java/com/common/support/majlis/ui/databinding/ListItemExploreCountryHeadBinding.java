/*
 * Holds typed references to the explore screen's country header row: a grid, an inner
 * ConstraintLayout and three text views. Rows are created through inflate or wrapped through bind.
 * bind resolves each id in sequence and constructs the binding only once all five children are
 * found; otherwise it throws an exception carrying the missing id's resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class ListItemExploreCountryHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result in bind is assigned to this declared type, so a view of another class with
   * the same id fails with ClassCastException rather than coming back as null.
   */
  @NonNull
  public final GridView hotCountryGv;

  @NonNull
  public final ConstraintLayout hotCountryView;

  @NonNull
  public final EffectTextView tvMore;

  @NonNull
  public final EffectTextView tvReason;

  @NonNull
  public final EffectTextView tvRecommend;

  private ListItemExploreCountryHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView hotCountryGv, @NonNull ConstraintLayout hotCountryView,
      @NonNull EffectTextView tvMore, @NonNull EffectTextView tvReason,
      @NonNull EffectTextView tvRecommend) {
    this.rootView = rootView;
    this.hotCountryGv = hotCountryGv;
    this.hotCountryView = hotCountryView;
    this.tvMore = tvMore;
    this.tvReason = tvReason;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExploreCountryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container; it forwards null and false to the
    // three-argument inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExploreCountryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_explore_country_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whatever the attach choice, bind receives the row's own root view, not the parent.
    return bind(root);
  }

  @NonNull
  public static ListItemExploreCountryHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hot_country_gv;
      GridView hotCountryGv = ViewBindings.findChildViewById(rootView, id);
      if (hotCountryGv == null) {
        break missingId;
      }

      id = R.id.hot_country_view;
      ConstraintLayout hotCountryView = ViewBindings.findChildViewById(rootView, id);
      if (hotCountryView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      EffectTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      EffectTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      EffectTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      return new ListItemExploreCountryHeadBinding((ConstraintLayout) rootView, hotCountryGv,
          hotCountryView, tvMore, tvReason, tvRecommend);
    }
    // Reached only through a break above, so id is the first of the five ids whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
