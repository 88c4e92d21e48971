/*
 * Holds typed references to the views of the store fragment's layout so that callers look each
 * view up only once. The inflate methods build the layout and pass its root to bind, which finds
 * the fourteen child views by id and gives them, with the root, to the private constructor. If any
 * id cannot be found under the root, bind throws instead of returning a partly filled binding.
 * getRoot returns the root as the ConstraintLayout that bind cast it to.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisFragmentStoreBinding implements ViewBinding {
  /**
   * The layout's root view, cast in bind; getRoot hands back this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView majlisPurchaseTv;

  @NonNull
  public final MajlisSVGAImageView majlisStoreAvatarFrameIv;

  @NonNull
  public final ShapeableImageView majlisStoreAvatarIv;

  @NonNull
  public final ImageView majlisStoreBubbleIv;

  @NonNull
  public final EffectTextView majlisStoreBubbleTextTv;

  @NonNull
  public final ShapeableImageView majlisStoreDecorateAvatarIv;

  @NonNull
  public final ImageView majlisStoreDecorateDefaultIv;

  @NonNull
  public final EffectTextView majlisStoreDecorateNicknameTv;

  @NonNull
  public final MajlisSVGAImageView majlisStoreDecorateSvga;

  @NonNull
  public final Group majlisStoreGroup;

  @NonNull
  public final EffectTextView majlisStorePriceIv;

  @NonNull
  public final EffectTextView majlisStorePriceSpilt;

  @NonNull
  public final RecyclerView majlisStoreRv;

  @NonNull
  public final EffectTextView majlisStoreTimeIv;

  /**
   * Only bind calls this, and only after every lookup found its view, so each field is non-null
   * from here on.
   */
  private MajlisFragmentStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView majlisPurchaseTv, @NonNull MajlisSVGAImageView majlisStoreAvatarFrameIv, @NonNull ShapeableImageView majlisStoreAvatarIv, @NonNull ImageView majlisStoreBubbleIv, @NonNull EffectTextView majlisStoreBubbleTextTv, @NonNull ShapeableImageView majlisStoreDecorateAvatarIv, @NonNull ImageView majlisStoreDecorateDefaultIv, @NonNull EffectTextView majlisStoreDecorateNicknameTv, @NonNull MajlisSVGAImageView majlisStoreDecorateSvga, @NonNull Group majlisStoreGroup, @NonNull EffectTextView majlisStorePriceIv, @NonNull EffectTextView majlisStorePriceSpilt, @NonNull RecyclerView majlisStoreRv, @NonNull EffectTextView majlisStoreTimeIv) {
    this.rootView = rootView;
    this.majlisPurchaseTv = majlisPurchaseTv;
    this.majlisStoreAvatarFrameIv = majlisStoreAvatarFrameIv;
    this.majlisStoreAvatarIv = majlisStoreAvatarIv;
    this.majlisStoreBubbleIv = majlisStoreBubbleIv;
    this.majlisStoreBubbleTextTv = majlisStoreBubbleTextTv;
    this.majlisStoreDecorateAvatarIv = majlisStoreDecorateAvatarIv;
    this.majlisStoreDecorateDefaultIv = majlisStoreDecorateDefaultIv;
    this.majlisStoreDecorateNicknameTv = majlisStoreDecorateNicknameTv;
    this.majlisStoreDecorateSvga = majlisStoreDecorateSvga;
    this.majlisStoreGroup = majlisStoreGroup;
    this.majlisStorePriceIv = majlisStorePriceIv;
    this.majlisStorePriceSpilt = majlisStorePriceSpilt;
    this.majlisStoreRv = majlisStoreRv;
    this.majlisStoreTimeIv = majlisStoreTimeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout params are not built against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here with attachToParent false so the root gets layout params from the
    // parent without being added yet. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.majlis_fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent at this point, so if bind throws, the root stays
    // attached.
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentStoreBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    missingId: {
      // Ids are tried in the constructor's argument order, and id always holds the last one tried,
      // so it names the first missing view.
      id = R.id.majlis_purchase_tv;
      ImageView majlisPurchaseTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisPurchaseTv == null) {
        break missingId;
      }

      id = R.id.majlis_store_avatar_frame_iv;
      MajlisSVGAImageView majlisStoreAvatarFrameIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreAvatarFrameIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_avatar_iv;
      ShapeableImageView majlisStoreAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreAvatarIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_bubble_iv;
      ImageView majlisStoreBubbleIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreBubbleIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_bubble_text_tv;
      EffectTextView majlisStoreBubbleTextTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreBubbleTextTv == null) {
        break missingId;
      }

      id = R.id.majlis_store_decorate_avatar_iv;
      ShapeableImageView majlisStoreDecorateAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreDecorateAvatarIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_decorate_default_iv;
      ImageView majlisStoreDecorateDefaultIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreDecorateDefaultIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_decorate_nickname_tv;
      EffectTextView majlisStoreDecorateNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreDecorateNicknameTv == null) {
        break missingId;
      }

      id = R.id.majlis_store_decorate_svga;
      MajlisSVGAImageView majlisStoreDecorateSvga = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreDecorateSvga == null) {
        break missingId;
      }

      // A Group is a ConstraintLayout helper view, so it is found by id like any other child.
      id = R.id.majlis_store_group;
      Group majlisStoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreGroup == null) {
        break missingId;
      }

      id = R.id.majlis_store_price_iv;
      EffectTextView majlisStorePriceIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStorePriceIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_price_spilt;
      EffectTextView majlisStorePriceSpilt = ViewBindings.findChildViewById(rootView, id);
      if (majlisStorePriceSpilt == null) {
        break missingId;
      }

      id = R.id.majlis_store_rv;
      RecyclerView majlisStoreRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreRv == null) {
        break missingId;
      }

      id = R.id.majlis_store_time_iv;
      EffectTextView majlisStoreTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreTimeIv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the views are passed in the same order
      // as the fields.
      return new MajlisFragmentStoreBinding((ConstraintLayout) rootView, majlisPurchaseTv, majlisStoreAvatarFrameIv, majlisStoreAvatarIv, majlisStoreBubbleIv, majlisStoreBubbleTextTv, majlisStoreDecorateAvatarIv, majlisStoreDecorateDefaultIv, majlisStoreDecorateNicknameTv, majlisStoreDecorateSvga, majlisStoreGroup, majlisStorePriceIv, majlisStorePriceSpilt, majlisStoreRv, majlisStoreTimeIv);
    }
    String missingId = s.d(new byte[]{}, "");
    // The message ends with getResourceName(id), the full package:type/name of the id that was not
    // found.
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
