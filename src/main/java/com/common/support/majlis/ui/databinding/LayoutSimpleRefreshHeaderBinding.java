/*
 * Binds the layout_simple_refresh_header views, a progress bar and an EffectTextView, directly
 * into a parent the caller supplies. Unlike a layout with its own root, inflate adds the layout's
 * views into that parent, and the binding's root is the parent itself. bind then finds the two
 * children under that root by id and throws with the missing id's name if either is absent.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class LayoutSimpleRefreshHeaderBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever container the views were inflated into, not a view
   * declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ContentLoadingProgressBar pBarRefresh;

  @NonNull
  public final EffectTextView tvNoMore;

  private LayoutSimpleRefreshHeaderBinding(@NonNull View rootView,
      @NonNull ContentLoadingProgressBar pBarRefresh, @NonNull EffectTextView tvNoMore) {
    this.rootView = rootView;
    this.pBarRefresh = pBarRefresh;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here, since the layout's views have nowhere to go without one; the
    // check fails before any inflation.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // The two-argument inflate attaches to the given parent, so the layout's views become the
    // parent's children at once.
    inflater.inflate(R.layout.layout_simple_refresh_header, parent);
    // Binding the parent, not the inflater's result, makes the lookups below search the container
    // that now holds the inflated views.
    return bind(parent);
  }

  @NonNull
  public static LayoutSimpleRefreshHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The progress bar is checked first, so it is the one reported if both views are missing.
      id = R.id.pBarRefresh;
      ContentLoadingProgressBar pBarRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pBarRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoMore;
      EffectTextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      // No cast is needed because the root field accepts any View, so bind works on any container
      // type.
      return new LayoutSimpleRefreshHeaderBinding(rootView, pBarRefresh, tvNoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id names whichever of the two lookups failed, taken from the root's resources.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
