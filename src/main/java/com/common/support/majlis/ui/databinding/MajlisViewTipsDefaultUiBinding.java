/*
 * Binds the four views with ids in majlis_view_tips_default_ui, whose contents are inflated
 * straight into a parent that the caller supplies rather than under a root of their own. inflate
 * requires that parent, adds the layout's views to it, then runs bind on the parent. bind finds
 * each id beneath it and throws a NullPointerException naming the first id that is missing.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisViewTipsDefaultUiBinding implements ViewBinding {
  /**
   * When built by inflate this is the caller's parent, so getRoot returns that container rather
   * than a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final EffectTextView tvContent;

  @NonNull
  public final EffectTextView tvLeft;

  @NonNull
  public final EffectTextView tvRight;

  private MajlisViewTipsDefaultUiBinding(@NonNull View rootView, @NonNull Space spaceBottom,
      @NonNull EffectTextView tvContent, @NonNull EffectTextView tvLeft,
      @NonNull EffectTextView tvRight) {
    this.rootView = rootView;
    this.spaceBottom = spaceBottom;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisViewTipsDefaultUiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit runtime check, because @NonNull is not enforced when the code runs; with no
    // parent the inflated views would have nowhere to go.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // The two-argument inflate attaches the layout's views to parent, so they are already inside
    // parent when bind searches it.
    inflater.inflate(R.layout.majlis_view_tips_default_ui, parent);
    return bind(parent);
  }

  @NonNull
  public static MajlisViewTipsDefaultUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      EffectTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      EffectTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new MajlisViewTipsDefaultUiBinding(rootView, spaceBottom, tvContent, tvLeft, tvRight);
    }
    // Reached only through a break; the message ends with the resource name of the id that failed,
    // for example one ending in id/tv_left.
    String missingId = s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
