/*
 * Binds a layout that is inflated straight into a caller's container instead of having a root of
 * its own. inflate adds the layout's views to the given parent and then binds against that parent,
 * so getRoot returns the parent itself. bind looks up an image view, a bottom LinearLayout row and
 * three text views by id. It either returns a binding holding all five or throws an exception
 * naming the first one missing.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class AppLayoutErrorEmptyViewBinding implements ViewBinding {
  /**
   * This holds whatever view bind received. After inflate, it is the parent container and not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final EffectTextView tvErrorPage;

  @NonNull
  public final EffectTextView tvErrorPageBt;

  @NonNull
  public final EffectTextView tvErrorPageHint;

  private AppLayoutErrorEmptyViewBinding(@NonNull View rootView, @NonNull ImageView ivErrorPage,
      @NonNull LinearLayout llBottom, @NonNull EffectTextView tvErrorPage,
      @NonNull EffectTextView tvErrorPageBt, @NonNull EffectTextView tvErrorPageHint) {
    this.rootView = rootView;
    this.ivErrorPage = ivErrorPage;
    this.llBottom = llBottom;
    this.tvErrorPage = tvErrorPage;
    this.tvErrorPageBt = tvErrorPageBt;
    this.tvErrorPageHint = tvErrorPageHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutErrorEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating because the layout's views need a container to go
    // into. The @NonNull annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // The two-argument inflate attaches the inflated content to parent when parent is non-null, so
    // no separate addView call is needed.
    inflater.inflate(R.layout.app_layout_error_empty_view, parent);
    // Binding against parent works because the lookups search the views below it, and that now
    // includes the content just inflated.
    return bind(parent);
  }

  @NonNull
  public static AppLayoutErrorEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order, image, bottom row, title, button text, then hint, and
      // the first one missing ends the search.
      id = R.id.iv_error_page;
      ImageView ivErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorPage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_error_page;
      EffectTextView tvErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPage == null) {
        break missingId;
      }

      id = R.id.tv_error_page_bt;
      EffectTextView tvErrorPageBt = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPageBt == null) {
        break missingId;
      }

      id = R.id.tv_error_page_hint;
      EffectTextView tvErrorPageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPageHint == null) {
        break missingId;
      }

      // No cast is done, so any View subtype is accepted as the root.
      return new AppLayoutErrorEmptyViewBinding(rootView, ivErrorPage, llBottom, tvErrorPage,
          tvErrorPageBt, tvErrorPageHint);
    }
    // id still holds the last id that was tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
