/*
 * Gives typed access to the ten views of the majlis_item_theme_store layout beneath a
 * ConstraintLayout root. inflate builds the layout unattached, optionally adds it to the parent
 * and then calls bind. bind checks the ids in a fixed order and returns a fully populated binding
 * or throws with the resource name of the first absent id. MajlisItemThemeStoreCollectBinding
 * calls bind on each of its three included copies of this layout, so a change to these lookups
 * changes what those copies must contain.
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

public final class MajlisItemThemeStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by majlis_item_store_price_spilt, the same id MajlisItemStoreBinding uses, so both
   * layouts must keep a view under that exact id name.
   */
  @NonNull
  public final EffectTextView majlisItemStorePriceSpilt;

  @NonNull
  public final EffectTextView majlisItemThemeCountdownIv;

  @NonNull
  public final ShapeableImageView majlisItemThemeStoreBg;

  @NonNull
  public final ImageView majlisItemThemeStoreBgPlaceholder;

  @NonNull
  public final ShapeableImageView majlisItemThemeStoreNameBg;

  @NonNull
  public final EffectTextView majlisItemThemeStoreNameTv;

  @NonNull
  public final EffectTextView majlisItemThemeStorePriceIv;

  /**
   * Typed as plain View, so a view of any class under this id passes the lookup; only View methods
   * are available without a cast.
   */
  @NonNull
  public final View majlisItemThemeStoreShape;

  @NonNull
  public final EffectTextView majlisItemThemeStoreTimeIv;

  @NonNull
  public final ImageView majlisItemThemeTagIv;

  /**
   * Called only from bind after all ten lookups succeed; the argument order must match the call in
   * bind, since neighbouring parameters share EffectTextView or ShapeableImageView and a swap
   * would not be caught by the compiler.
   */
  private MajlisItemThemeStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView majlisItemStorePriceSpilt,
      @NonNull EffectTextView majlisItemThemeCountdownIv,
      @NonNull ShapeableImageView majlisItemThemeStoreBg,
      @NonNull ImageView majlisItemThemeStoreBgPlaceholder,
      @NonNull ShapeableImageView majlisItemThemeStoreNameBg,
      @NonNull EffectTextView majlisItemThemeStoreNameTv,
      @NonNull EffectTextView majlisItemThemeStorePriceIv, @NonNull View majlisItemThemeStoreShape,
      @NonNull EffectTextView majlisItemThemeStoreTimeIv, @NonNull ImageView majlisItemThemeTagIv) {
    this.rootView = rootView;
    this.majlisItemStorePriceSpilt = majlisItemStorePriceSpilt;
    this.majlisItemThemeCountdownIv = majlisItemThemeCountdownIv;
    this.majlisItemThemeStoreBg = majlisItemThemeStoreBg;
    this.majlisItemThemeStoreBgPlaceholder = majlisItemThemeStoreBgPlaceholder;
    this.majlisItemThemeStoreNameBg = majlisItemThemeStoreNameBg;
    this.majlisItemThemeStoreNameTv = majlisItemThemeStoreNameTv;
    this.majlisItemThemeStorePriceIv = majlisItemThemeStorePriceIv;
    this.majlisItemThemeStoreShape = majlisItemThemeStoreShape;
    this.majlisItemThemeStoreTimeIv = majlisItemThemeStoreTimeIv;
    this.majlisItemThemeTagIv = majlisItemThemeTagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisItemThemeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflated root; the root is added to it here only
   * when attachToParent is true, so parent must be non-null then.
   */
  @NonNull
  public static MajlisItemThemeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_item_theme_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be a root from inflate or an included view handed over by
   * MajlisItemThemeStoreCollectBinding; in the second case, any failure here is reported with this
   * layout's ids, not the include's id.
   */
  @NonNull
  public static MajlisItemThemeStoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each id is stored before its lookup so the value left in id after a break names the failed
    // view; in this order, missing both the tag view and the name background reports only
    // majlis_item_theme_store_name_bg.
    missingId: {
      id = R.id.majlis_item_store_price_spilt;
      // A view found under the id but of another class throws ClassCastException at this
      // assignment instead of breaking out of the block.
      EffectTextView majlisItemStorePriceSpilt = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStorePriceSpilt == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_countdown_iv;
      EffectTextView majlisItemThemeCountdownIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeCountdownIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_store_bg;
      ShapeableImageView majlisItemThemeStoreBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreBg == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_store_bg_placeholder;
      ImageView majlisItemThemeStoreBgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreBgPlaceholder == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_store_name_bg;
      ShapeableImageView majlisItemThemeStoreNameBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreNameBg == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_store_name_tv;
      EffectTextView majlisItemThemeStoreNameTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreNameTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_store_price_iv;
      EffectTextView majlisItemThemeStorePriceIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStorePriceIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_store_shape;
      View majlisItemThemeStoreShape = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreShape == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_store_time_iv;
      EffectTextView majlisItemThemeStoreTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreTimeIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_tag_iv;
      ImageView majlisItemThemeTagIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeTagIv == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException after every child was found.
      return new MajlisItemThemeStoreBinding((ConstraintLayout) rootView, majlisItemStorePriceSpilt,
          majlisItemThemeCountdownIv, majlisItemThemeStoreBg, majlisItemThemeStoreBgPlaceholder,
          majlisItemThemeStoreNameBg, majlisItemThemeStoreNameTv, majlisItemThemeStorePriceIv,
          majlisItemThemeStoreShape, majlisItemThemeStoreTimeIv, majlisItemThemeTagIv);
    }
    // getResourceName maps the numeric id back to its package:type/name form, and the thrown
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
