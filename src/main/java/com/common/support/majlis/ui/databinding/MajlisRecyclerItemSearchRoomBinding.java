/*
 * Binds the majlis_recycler_item_search_room layout under a ConstraintLayout root and exposes
 * seven children: a UniqueIDView, two ShapeableImageViews, a MajlisSVGAImageView and three
 * EffectTextViews. Inflation always goes through bind, which resolves the children one by one in
 * declaration order. It builds the binding only after every lookup succeeds, and otherwise it
 * throws for the first id it could not find.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.common.support.majlis.ui.widget.unique_id.UniqueIDView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemSearchRoomBinding implements ViewBinding {
  /**
   * Stays private, and callers reach it through getRoot, which returns the cast ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UniqueIDView idView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final MajlisSVGAImageView ivOnline;

  @NonNull
  public final EffectTextView tvId;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvOnline;

  @NonNull
  public final ShapeableImageView viewOnlineBg;

  private MajlisRecyclerItemSearchRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull UniqueIDView idView, @NonNull ShapeableImageView ivImage,
      @NonNull MajlisSVGAImageView ivOnline, @NonNull EffectTextView tvId,
      @NonNull EffectTextView tvName, @NonNull EffectTextView tvOnline,
      @NonNull ShapeableImageView viewOnlineBg) {
    this.rootView = rootView;
    this.idView = idView;
    this.ivImage = ivImage;
    this.ivOnline = ivOnline;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.viewOnlineBg = viewOnlineBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemSearchRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves; it passes a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemSearchRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root's layout attributes be turned into
    // parent's LayoutParams type; with a null parent those attributes get no params.
    View root = inflater.inflate(R.layout.majlis_recycler_item_search_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemSearchRoomBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path below reports the child that failed.
    int id;
    missingId: {
      id = R.id.id_view;
      UniqueIDView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_online;
      MajlisSVGAImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.tv_id;
      EffectTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      EffectTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // This is the last required child, so reaching the return means all seven lookups found a
      // view.
      id = R.id.view_online_bg;
      ShapeableImageView viewOnlineBg = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineBg == null) {
        break missingId;
      }

      return new MajlisRecyclerItemSearchRoomBinding((ConstraintLayout) rootView, idView, ivImage,
          ivOnline, tvId, tvName, tvOnline, viewOnlineBg);
    }
    // Example: a layout that lacks tv_online but has the four earlier ids exits with id equal to
    // R.id.tv_online, and view_online_bg is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
