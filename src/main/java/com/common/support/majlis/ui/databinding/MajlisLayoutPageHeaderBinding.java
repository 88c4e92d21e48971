/*
 * Binds the three child views of the majlis_layout_page_header layout after inflate has added that
 * layout straight into a required parent, which then becomes the binding's root. bind looks the
 * views up by id in order and returns a binding holding them, or throws naming the first id not
 * found. The root is kept as a plain View with no cast.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisLayoutPageHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTitleEnd1;

  @NonNull
  public final ImageView ivTitleStart;

  @NonNull
  public final EffectTextView tvTitle;

  private MajlisLayoutPageHeaderBinding(@NonNull View rootView, @NonNull ImageView ivTitleEnd1,
      @NonNull ImageView ivTitleStart, @NonNull EffectTextView tvTitle) {
    this.rootView = rootView;
    this.ivTitleEnd1 = ivTitleEnd1;
    this.ivTitleStart = ivTitleStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisLayoutPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws before anything is inflated, since the layout's views need a container
    // to be added to.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    inflater.inflate(R.layout.majlis_layout_page_header, parent);
    // LayoutInflater also returns parent here, so binding parent searches the views that were just
    // attached to it.
    return bind(parent);
  }

  @NonNull
  public static MajlisLayoutPageHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      id = R.id.iv_title_end1;
      ImageView ivTitleEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleEnd1 == null) {
        break missingId;
      }

      id = R.id.iv_title_start;
      ImageView ivTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView may be any container that holds these three ids, because no type check is made on
      // it.
      return new MajlisLayoutPageHeaderBinding(rootView, ivTitleEnd1, ivTitleStart, tvTitle);
    }
    // If tv_title is the only absent id, id equals R.id.tv_title here and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
