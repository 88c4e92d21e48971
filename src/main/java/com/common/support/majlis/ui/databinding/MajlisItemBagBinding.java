/*
 * Wraps the majlis_item_bag layout so callers get typed references to its sixteen child views
 * instead of repeated lookups. An instance comes from inflate, which builds the view tree from the
 * layout resource and hands its root to bind, or from bind called directly on a root inflated
 * elsewhere. bind resolves each child by id in a fixed order and throws at the first id that is
 * absent, so a binding either holds every view or is never created. Every field is final and set
 * once in the private constructor.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

public final class MajlisItemBagBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is exposed only through getRoot from the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView majlisItemBagBgIv;

  @NonNull
  public final ImageView majlisItemBagBubbleCountdownIv;

  @NonNull
  public final EffectTextView majlisItemBagBubbleCountdownTv;

  @NonNull
  public final ImageView majlisItemBagBubbleIv;

  @NonNull
  public final ImageView majlisItemBagCountdownIv;

  @NonNull
  public final EffectTextView majlisItemBagCountdownTv;

  @NonNull
  public final ImageView majlisItemBagIv;

  @NonNull
  public final EffectTextView majlisItemBagNameTv;

  @NonNull
  public final ImageView majlisItemBagProfileCountdownIv;

  @NonNull
  public final EffectTextView majlisItemBagProfileCountdownTv;

  @NonNull
  public final ImageView majlisItemBagProfileIv;

  @NonNull
  public final EffectTextView majlisItemBagTv;

  /**
   * The only child bound as MajlisSVGAImageView rather than a plain ImageView or EffectTextView,
   * so the layout must declare that class for this id or the assignment in bind fails.
   */
  @NonNull
  public final MajlisSVGAImageView majlisItemFrame;

  @NonNull
  public final ImageView majlisItemFrameDefault;

  @NonNull
  public final ImageView majlisItemSelectorIv;

  @NonNull
  public final ImageView majlisItemTagIv;

  /**
   * Private so that instances only come from bind, which has already checked every reference; the
   * constructor stores them without any checks of its own.
   */
  private MajlisItemBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView majlisItemBagBgIv, @NonNull ImageView majlisItemBagBubbleCountdownIv,
      @NonNull EffectTextView majlisItemBagBubbleCountdownTv, @NonNull ImageView majlisItemBagBubbleIv,
      @NonNull ImageView majlisItemBagCountdownIv, @NonNull EffectTextView majlisItemBagCountdownTv,
      @NonNull ImageView majlisItemBagIv, @NonNull EffectTextView majlisItemBagNameTv,
      @NonNull ImageView majlisItemBagProfileCountdownIv,
      @NonNull EffectTextView majlisItemBagProfileCountdownTv, @NonNull ImageView majlisItemBagProfileIv,
      @NonNull EffectTextView majlisItemBagTv, @NonNull MajlisSVGAImageView majlisItemFrame,
      @NonNull ImageView majlisItemFrameDefault, @NonNull ImageView majlisItemSelectorIv,
      @NonNull ImageView majlisItemTagIv) {
    this.rootView = rootView;
    this.majlisItemBagBgIv = majlisItemBagBgIv;
    this.majlisItemBagBubbleCountdownIv = majlisItemBagBubbleCountdownIv;
    this.majlisItemBagBubbleCountdownTv = majlisItemBagBubbleCountdownTv;
    this.majlisItemBagBubbleIv = majlisItemBagBubbleIv;
    this.majlisItemBagCountdownIv = majlisItemBagCountdownIv;
    this.majlisItemBagCountdownTv = majlisItemBagCountdownTv;
    this.majlisItemBagIv = majlisItemBagIv;
    this.majlisItemBagNameTv = majlisItemBagNameTv;
    this.majlisItemBagProfileCountdownIv = majlisItemBagProfileCountdownIv;
    this.majlisItemBagProfileCountdownTv = majlisItemBagProfileCountdownTv;
    this.majlisItemBagProfileIv = majlisItemBagProfileIv;
    this.majlisItemBagTv = majlisItemBagTv;
    this.majlisItemFrame = majlisItemFrame;
    this.majlisItemFrameDefault = majlisItemFrameDefault;
    this.majlisItemSelectorIv = majlisItemSelectorIv;
    this.majlisItemTagIv = majlisItemTagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve against
   * and the returned view is detached.
   */
  @NonNull
  public static MajlisItemBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisItemBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than the layout's root, and bind needs that root; the parent is still passed so
    // layout params are generated for it before the manual attach below.
    View root = inflater.inflate(R.layout.majlis_item_bag, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisItemBagBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the exception can name the
    // exact view that was not found.
    int id;
    // Each failed lookup breaks out to the throw after this block, and reaching the return means
    // all sixteen views were found. For example, if majlis_item_bag_iv is absent, the first six
    // lookups succeed, id is left at R.id.majlis_item_bag_iv, and that is the name reported.
    missingId: {
      id = R.id.majlis_item_bag_bg_iv;
      // findChildViewById searches the descendants of rootView and its result type follows the
      // variable, so a view of a different class under this id throws ClassCastException here
      // instead of yielding null.
      ImageView majlisItemBagBgIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagBgIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_bubble_countdown_iv;
      ImageView majlisItemBagBubbleCountdownIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagBubbleCountdownIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_bubble_countdown_tv;
      EffectTextView majlisItemBagBubbleCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagBubbleCountdownTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_bubble_iv;
      ImageView majlisItemBagBubbleIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagBubbleIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_countdown_iv;
      ImageView majlisItemBagCountdownIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagCountdownIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_countdown_tv;
      EffectTextView majlisItemBagCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagCountdownTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_iv;
      ImageView majlisItemBagIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_name_tv;
      EffectTextView majlisItemBagNameTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagNameTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_profile_countdown_iv;
      ImageView majlisItemBagProfileCountdownIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagProfileCountdownIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_profile_countdown_tv;
      EffectTextView majlisItemBagProfileCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagProfileCountdownTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_profile_iv;
      ImageView majlisItemBagProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagProfileIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_tv;
      EffectTextView majlisItemBagTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagTv == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order; a view added to the layout needs a
      // matching lookup here plus a field and constructor parameter.
      id = R.id.majlis_item_frame;
      MajlisSVGAImageView majlisItemFrame = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemFrame == null) {
        break missingId;
      }

      id = R.id.majlis_item_frame_default;
      ImageView majlisItemFrameDefault = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemFrameDefault == null) {
        break missingId;
      }

      id = R.id.majlis_item_selector_iv;
      ImageView majlisItemSelectorIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemSelectorIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_tag_iv;
      ImageView majlisItemTagIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemTagIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new MajlisItemBagBinding((ConstraintLayout) rootView, majlisItemBagBgIv,
          majlisItemBagBubbleCountdownIv, majlisItemBagBubbleCountdownTv, majlisItemBagBubbleIv,
          majlisItemBagCountdownIv, majlisItemBagCountdownTv, majlisItemBagIv, majlisItemBagNameTv,
          majlisItemBagProfileCountdownIv, majlisItemBagProfileCountdownTv, majlisItemBagProfileIv,
          majlisItemBagTv, majlisItemFrame, majlisItemFrameDefault, majlisItemSelectorIv,
          majlisItemTagIv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    // Appends the resource name to the string s.d returns for these arguments and throws, so a
    // layout missing a required child fails at bind time instead of later, when the field is first
    // used.
    throw new NullPointerException(s.d(new byte[] {}, "").concat(resourceName));
  }
}
