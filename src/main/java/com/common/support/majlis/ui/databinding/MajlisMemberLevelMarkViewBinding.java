/*
 * Binds three child views of the majlis_member_level_mark_view layout, which inflate adds straight
 * into a required parent, so the parent becomes the root. inflate inflates into the parent and
 * passes it to bind. bind looks up the icon view and the two text views in order, returning a
 * binding or throwing with the first missing id's resource name.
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

public final class MajlisMemberLevelMarkViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final EffectTextView tvLevel;

  @NonNull
  public final EffectTextView tvName;

  private MajlisMemberLevelMarkViewBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull EffectTextView tvLevel, @NonNull EffectTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisMemberLevelMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks for null before inflating, since the layout's views are attached to parent and parent
    // is bound afterward.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // With a non-null root, this two-argument form attaches the views and returns parent, so no
    // separate root view exists.
    inflater.inflate(R.layout.majlis_member_level_mark_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MajlisMemberLevelMarkViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_level;
      EffectTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is stored uncast, so any container holding the three ids can be bound.
      return new MajlisMemberLevelMarkViewBinding(rootView, ivIcon, tvLevel, tvName);
    }
    // Example: if iv_icon and tv_level are found but tv_name is not, id is R.id.tv_name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
