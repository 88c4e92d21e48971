/*
 * Holds typed references to the views of the include_title_select layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * resolves eight children by id and also stores the root a second time as includeTitleLayoutTitle.
 * It builds the binding only when every lookup succeeds and otherwise throws an exception naming
 * the missing id.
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

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class IncludeTitleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMiddleTitleWrapper;

  /**
   * A child looked up by its own id; it is a different view from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself to this field.
   */
  @NonNull
  public final ConstraintLayout includeTitleLayoutTitle;

  @NonNull
  public final EffectTextView includeTitleTvLeft;

  @NonNull
  public final EffectTextView includeTitleTvMiddleBottom;

  @NonNull
  public final EffectTextView includeTitleTvMiddleTop;

  @NonNull
  public final EffectTextView includeTitleTvName;

  @NonNull
  public final EffectTextView includeTitleTvRight;

  @NonNull
  public final View includeTitleViewLineBottom;

  private IncludeTitleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMiddleTitleWrapper, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout includeTitleLayoutTitle, @NonNull EffectTextView includeTitleTvLeft,
      @NonNull EffectTextView includeTitleTvMiddleBottom,
      @NonNull EffectTextView includeTitleTvMiddleTop, @NonNull EffectTextView includeTitleTvName,
      @NonNull EffectTextView includeTitleTvRight, @NonNull View includeTitleViewLineBottom) {
    this.rootView = rootView;
    this.clMiddleTitleWrapper = clMiddleTitleWrapper;
    this.clRoot = clRoot;
    this.includeTitleLayoutTitle = includeTitleLayoutTitle;
    this.includeTitleTvLeft = includeTitleTvLeft;
    this.includeTitleTvMiddleBottom = includeTitleTvMiddleBottom;
    this.includeTitleTvMiddleTop = includeTitleTvMiddleTop;
    this.includeTitleTvName = includeTitleTvName;
    this.includeTitleTvRight = includeTitleTvRight;
    this.includeTitleViewLineBottom = includeTitleViewLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; attaching, when asked for,
    // is done below.
    View root = inflater.inflate(R.layout.include_title_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception that names its resource id.
    int id;
    // Setting id before each lookup leaves it naming the first missing child when a break exits
    // the block. For example, if include_title_tv_left is missing, the two earlier lookups succeed
    // and id ends there.
    missingId: {
      id = R.id.clMiddleTitleWrapper;
      ConstraintLayout clMiddleTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clMiddleTitleWrapper == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root's own view is taken directly
      // instead of looked up. No null check or id update is needed. The cast runs before the
      // remaining lookups, so a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout includeTitleLayoutTitle = (ConstraintLayout) rootView;

      id = R.id.include_title_tv_left;
      EffectTextView includeTitleTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleTvLeft == null) {
        break missingId;
      }

      id = R.id.include_title_tv_middle_bottom;
      EffectTextView includeTitleTvMiddleBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleTvMiddleBottom == null) {
        break missingId;
      }

      id = R.id.include_title_tv_middle_top;
      EffectTextView includeTitleTvMiddleTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleTvMiddleTop == null) {
        break missingId;
      }

      id = R.id.include_title_tv_name;
      EffectTextView includeTitleTvName = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleTvName == null) {
        break missingId;
      }

      id = R.id.include_title_tv_right;
      EffectTextView includeTitleTvRight = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleTvRight == null) {
        break missingId;
      }

      id = R.id.include_title_view_line_bottom;
      View includeTitleViewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleViewLineBottom == null) {
        break missingId;
      }

      // rootView and includeTitleLayoutTitle are the same object, so getRoot and that field return
      // the same view.
      return new IncludeTitleSelectBinding((ConstraintLayout) rootView, clMiddleTitleWrapper, clRoot,
          includeTitleLayoutTitle, includeTitleTvLeft, includeTitleTvMiddleBottom,
          includeTitleTvMiddleTop, includeTitleTvName, includeTitleTvRight,
          includeTitleViewLineBottom);
    }
    // Reached only through a break; the message ends with the resource name of the id that failed.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id)));
  }
}
