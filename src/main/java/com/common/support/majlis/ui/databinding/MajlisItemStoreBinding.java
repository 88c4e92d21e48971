/*
 * Holds typed references to the sixteen views of the majlis_item_store layout under a
 * ConstraintLayout root, so callers read them as fields instead of looking ids up. Both inflate
 * overloads inflate the layout unattached, optionally add it to the parent, and then hand the root
 * to bind. bind is the only caller of the private constructor. It looks up each id in a fixed
 * order and either returns a binding with every field filled or throws, naming the first id it
 * could not find, so no field is null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

public final class MajlisItemStoreBinding implements ViewBinding {
  /**
   * The root that bind received, kept private and exposed only through getRoot; every other field
   * is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView majlisItemStoreBgIv;

  @NonNull
  public final ImageView majlisItemStoreBubbleIv;

  @NonNull
  public final EffectTextView majlisItemStoreCountdownIv;

  @NonNull
  public final MajlisSVGAImageView majlisItemStoreFrame;

  @NonNull
  public final ImageView majlisItemStoreFrameDefault;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references in the layout, so toggling it can hide several of the views below at once.
   */
  @NonNull
  public final Group majlisItemStoreGroup;

  @NonNull
  public final ImageView majlisItemStoreIv;

  @NonNull
  public final ImageView majlisItemStoreLeftIv;

  @NonNull
  public final EffectTextView majlisItemStoreNameTv;

  @NonNull
  public final EffectTextView majlisItemStorePriceIv;

  @NonNull
  public final EffectTextView majlisItemStorePriceSpilt;

  @NonNull
  public final ImageView majlisItemStoreProfileIv;

  @NonNull
  public final ImageView majlisItemStoreRightIv;

  @NonNull
  public final ImageView majlisItemStoreSelectBgIv;

  @NonNull
  public final EffectTextView majlisItemStoreTimeIv;

  @NonNull
  public final ImageView majlisItemTagIv;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what makes the NonNull
   * annotations on the fields hold; arguments are positional and many share a type, so a reordered
   * argument would compile and silently swap two views.
   */
  private MajlisItemStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView majlisItemStoreBgIv, @NonNull ImageView majlisItemStoreBubbleIv,
      @NonNull EffectTextView majlisItemStoreCountdownIv,
      @NonNull MajlisSVGAImageView majlisItemStoreFrame,
      @NonNull ImageView majlisItemStoreFrameDefault, @NonNull Group majlisItemStoreGroup,
      @NonNull ImageView majlisItemStoreIv, @NonNull ImageView majlisItemStoreLeftIv,
      @NonNull EffectTextView majlisItemStoreNameTv, @NonNull EffectTextView majlisItemStorePriceIv,
      @NonNull EffectTextView majlisItemStorePriceSpilt,
      @NonNull ImageView majlisItemStoreProfileIv, @NonNull ImageView majlisItemStoreRightIv,
      @NonNull ImageView majlisItemStoreSelectBgIv, @NonNull EffectTextView majlisItemStoreTimeIv,
      @NonNull ImageView majlisItemTagIv) {
    this.rootView = rootView;
    this.majlisItemStoreBgIv = majlisItemStoreBgIv;
    this.majlisItemStoreBubbleIv = majlisItemStoreBubbleIv;
    this.majlisItemStoreCountdownIv = majlisItemStoreCountdownIv;
    this.majlisItemStoreFrame = majlisItemStoreFrame;
    this.majlisItemStoreFrameDefault = majlisItemStoreFrameDefault;
    this.majlisItemStoreGroup = majlisItemStoreGroup;
    this.majlisItemStoreIv = majlisItemStoreIv;
    this.majlisItemStoreLeftIv = majlisItemStoreLeftIv;
    this.majlisItemStoreNameTv = majlisItemStoreNameTv;
    this.majlisItemStorePriceIv = majlisItemStorePriceIv;
    this.majlisItemStorePriceSpilt = majlisItemStorePriceSpilt;
    this.majlisItemStoreProfileIv = majlisItemStoreProfileIv;
    this.majlisItemStoreRightIv = majlisItemStoreRightIv;
    this.majlisItemStoreSelectBgIv = majlisItemStoreSelectBgIv;
    this.majlisItemStoreTimeIv = majlisItemStoreTimeIv;
    this.majlisItemTagIv = majlisItemTagIv;
  }

  /**
   * Returns the same root that bind received; callers should attach this view, not a new
   * inflation, so the fields stay tied to what is on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from the XML and whoever adds it to
   * a container must supply them.
   */
  @NonNull
  public static MajlisItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params for the root, because the inflater is always told not
   * to attach; attaching happens here with addView only when attachToParent is true, so parent
   * must be non-null in that case or addView throws NullPointerException.
   */
  @NonNull
  public static MajlisItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the result is cast to one, and every id below must
   * exist beneath it.
   */
  @NonNull
  public static MajlisItemStoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // id is assigned before each lookup, so when break leaves the block it still holds the id that
    // failed; the lookups run in this order, so with both the bubble and tag views missing only
    // majlis_item_store_bubble_iv is reported.
    missingId: {
      id = R.id.majlis_item_store_bg_iv;
      // findChildViewById searches the children of rootView rather than rootView itself and
      // returns null when nothing matches, which is the only trigger for the break; a match of
      // another class fails at this assignment with ClassCastException instead.
      ImageView majlisItemStoreBgIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreBgIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_bubble_iv;
      ImageView majlisItemStoreBubbleIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreBubbleIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_countdown_iv;
      EffectTextView majlisItemStoreCountdownIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreCountdownIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_frame;
      MajlisSVGAImageView majlisItemStoreFrame = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreFrame == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_frame_default;
      ImageView majlisItemStoreFrameDefault = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreFrameDefault == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_group;
      Group majlisItemStoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreGroup == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_iv;
      ImageView majlisItemStoreIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_left_iv;
      ImageView majlisItemStoreLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreLeftIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_name_tv;
      EffectTextView majlisItemStoreNameTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreNameTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_price_iv;
      EffectTextView majlisItemStorePriceIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStorePriceIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_price_spilt;
      EffectTextView majlisItemStorePriceSpilt = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStorePriceSpilt == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_profile_iv;
      ImageView majlisItemStoreProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreProfileIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_right_iv;
      ImageView majlisItemStoreRightIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreRightIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_select_bg_iv;
      ImageView majlisItemStoreSelectBgIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreSelectBgIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_time_iv;
      EffectTextView majlisItemStoreTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreTimeIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_tag_iv;
      ImageView majlisItemTagIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemTagIv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout, even though every child
      // was found.
      return new MajlisItemStoreBinding((ConstraintLayout) rootView, majlisItemStoreBgIv,
          majlisItemStoreBubbleIv, majlisItemStoreCountdownIv, majlisItemStoreFrame,
          majlisItemStoreFrameDefault, majlisItemStoreGroup, majlisItemStoreIv,
          majlisItemStoreLeftIv, majlisItemStoreNameTv, majlisItemStorePriceIv,
          majlisItemStorePriceSpilt, majlisItemStoreProfileIv, majlisItemStoreRightIv,
          majlisItemStoreSelectBgIv, majlisItemStoreTimeIv, majlisItemTagIv);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with that resource name, so a missing tag view shows up as a message
    // ending in id/majlis_item_tag_iv.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
