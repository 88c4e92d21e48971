/*
 * Binds the majlis_userinfo_item_room layout under a ConstraintLayout root: an arrow ImageView, a
 * Material ShapeableImageView and four EffectTextViews. inflate builds the tree and passes its
 * root to bind. bind looks up all six children by id, in a fixed order. The first id that yields
 * no view ends the lookups and is reported in a NullPointerException; otherwise every field is
 * filled.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisUserinfoItemRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * A ShapeableImageView from the Material Components library. The view declared under iv_image
   * must be of that class, or assignable to it, for the lookup to be assigned here.
   */
  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final EffectTextView tvOnlineCount;

  @NonNull
  public final EffectTextView tvRoomLevel;

  @NonNull
  public final EffectTextView tvRoomTip;

  @NonNull
  public final EffectTextView tvRoomTitle;

  private MajlisUserinfoItemRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ShapeableImageView ivImage,
      @NonNull EffectTextView tvOnlineCount, @NonNull EffectTextView tvRoomLevel,
      @NonNull EffectTextView tvRoomTip, @NonNull EffectTextView tvRoomTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
    this.tvOnlineCount = tvOnlineCount;
    this.tvRoomLevel = tvRoomLevel;
    this.tvRoomTip = tvRoomTip;
    this.tvRoomTitle = tvRoomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The result's root is detached and must be added
    // to a hierarchy by the caller before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the inflated ConstraintLayout,
    // which bind casts. With true it would return the parent instead.
    View root = inflater.inflate(R.layout.majlis_userinfo_item_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoItemRoomBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    // Six lookups run in turn from iv_arrow to tv_room_title. For example, if iv_arrow and
    // iv_image exist but tv_online_count does not, the third check breaks out and the remaining
    // three ids are never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      EffectTextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_room_level;
      EffectTextView tvRoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomLevel == null) {
        break missingId;
      }

      id = R.id.tv_room_tip;
      EffectTextView tvRoomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTip == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      EffectTextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; a different root
      // class throws ClassCastException here.
      return new MajlisUserinfoItemRoomBinding((ConstraintLayout) rootView, ivArrow, ivImage,
          tvOnlineCount, tvRoomLevel, tvRoomTip, tvRoomTitle);
    }
    // Only the id that failed is resolved to a name. Names for ids found earlier or not yet tried
    // are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
