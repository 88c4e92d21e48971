/*
 * Binds the store tab item layout: a red point image, an item image and an item text. inflate
 * creates the tree from R.layout.majlis_store_tab_item and always routes it through bind. bind
 * resolves the three views by id and wraps them together with the ConstraintLayout root. A tree
 * that is missing any of the three ids yields an exception, not a holder.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisStoreTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView majlisBagRedPointIv;

  @NonNull
  public final AppCompatImageView majlisItemIv;

  @NonNull
  public final EffectTextView majlisItemTv;

  /**
   * This is only called from bind, after every view has been found, so no field is ever null.
   */
  private MajlisStoreTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView majlisBagRedPointIv, @NonNull AppCompatImageView majlisItemIv,
      @NonNull EffectTextView majlisItemTv) {
    this.rootView = rootView;
    this.majlisBagRedPointIv = majlisBagRedPointIv;
    this.majlisItemIv = majlisItemIv;
    this.majlisItemTv = majlisItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisStoreTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a container, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisStoreTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the item's own root. The parent, when given,
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.majlis_store_tab_item, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisStoreTabItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id, so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.majlis_bag_red_point_iv;
      // The search covers the views under rootView. The first id it fails to find ends the block,
      // so later ids are never searched.
      ImageView majlisBagRedPointIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisBagRedPointIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_iv;
      AppCompatImageView majlisItemIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_tv;
      EffectTextView majlisItemTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemTv == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new MajlisStoreTabItemBinding((ConstraintLayout) rootView, majlisBagRedPointIv,
          majlisItemIv, majlisItemTv);
    }
    // The name of the id that failed is added to the s.d result to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
