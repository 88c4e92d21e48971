/*
 * Gives typed access to the ten child views of the majlis_item_bag_theme layout plus its
 * ConstraintLayout root. inflate builds the view tree and passes the root to bind, and bind can
 * also be called on a view inflated elsewhere. bind looks up each child by id, stops at the first
 * one absent and throws with that resource's name, so a constructed binding never holds a missing
 * view.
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

public final class MajlisItemBagThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView majlisItemBagThemeBgIv;

  /**
   * This and two other children are bound as Material ShapeableImageView rather than ImageView;
   * the layout must declare them with that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView majlisItemBagThemeCountdownBg;

  @NonNull
  public final EffectTextView majlisItemBagThemeCountdownTv;

  @NonNull
  public final ShapeableImageView majlisItemBagThemeIv;

  @NonNull
  public final ImageView majlisItemBagThemeIvPlaceholder;

  @NonNull
  public final ShapeableImageView majlisItemBagThemeNameBg;

  @NonNull
  public final EffectTextView majlisItemBagThemeNameTv;

  @NonNull
  public final ImageView majlisItemBagThemeTagIv;

  @NonNull
  public final EffectTextView majlisItemBagThemeTv;

  /**
   * Shares its id name with the selector in majlis_item_bag, and R ids are assigned per name, so
   * the same R.id constant identifies the selector in both layouts.
   */
  @NonNull
  public final ImageView majlisItemSelectorIv;

  /**
   * Private so that only bind, after finding all ten children, can create an instance; it only
   * stores the references.
   */
  private MajlisItemBagThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView majlisItemBagThemeBgIv,
      @NonNull ShapeableImageView majlisItemBagThemeCountdownBg,
      @NonNull EffectTextView majlisItemBagThemeCountdownTv,
      @NonNull ShapeableImageView majlisItemBagThemeIv,
      @NonNull ImageView majlisItemBagThemeIvPlaceholder,
      @NonNull ShapeableImageView majlisItemBagThemeNameBg,
      @NonNull EffectTextView majlisItemBagThemeNameTv, @NonNull ImageView majlisItemBagThemeTagIv,
      @NonNull EffectTextView majlisItemBagThemeTv, @NonNull ImageView majlisItemSelectorIv) {
    this.rootView = rootView;
    this.majlisItemBagThemeBgIv = majlisItemBagThemeBgIv;
    this.majlisItemBagThemeCountdownBg = majlisItemBagThemeCountdownBg;
    this.majlisItemBagThemeCountdownTv = majlisItemBagThemeCountdownTv;
    this.majlisItemBagThemeIv = majlisItemBagThemeIv;
    this.majlisItemBagThemeIvPlaceholder = majlisItemBagThemeIvPlaceholder;
    this.majlisItemBagThemeNameBg = majlisItemBagThemeNameBg;
    this.majlisItemBagThemeNameTv = majlisItemBagThemeNameTv;
    this.majlisItemBagThemeTagIv = majlisItemBagThemeTagIv;
    this.majlisItemBagThemeTv = majlisItemBagThemeTv;
    this.majlisItemSelectorIv = majlisItemSelectorIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and its layout_ attributes unresolved
   * against any container.
   */
  @NonNull
  public static MajlisItemBagThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisItemBagThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent; passing the parent still lets matching layout params be created before the optional
    // attach.
    View root = inflater.inflate(R.layout.majlis_item_bag_theme, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisItemBagThemeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block through break. If majlis_item_bag_theme_name_bg were
    // missing, the five lookups before it would succeed, id would keep that value, and the
    // exception would name it.
    missingId: {
      id = R.id.majlis_item_bag_theme_bg_iv;
      ImageView majlisItemBagThemeBgIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeBgIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_countdown_bg;
      ShapeableImageView majlisItemBagThemeCountdownBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeCountdownBg == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_countdown_tv;
      EffectTextView majlisItemBagThemeCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeCountdownTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_iv;
      ShapeableImageView majlisItemBagThemeIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_iv_placeholder;
      ImageView majlisItemBagThemeIvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeIvPlaceholder == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_name_bg;
      ShapeableImageView majlisItemBagThemeNameBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeNameBg == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_name_tv;
      EffectTextView majlisItemBagThemeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeNameTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_tag_iv;
      ImageView majlisItemBagThemeTagIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeTagIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_tv;
      EffectTextView majlisItemBagThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeTv == null) {
        break missingId;
      }

      // The last lookup in the chain; lookups mirror the constructor's argument order, so a new
      // child needs a lookup, a field and a parameter added together.
      id = R.id.majlis_item_selector_iv;
      ImageView majlisItemSelectorIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemSelectorIv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new MajlisItemBagThemeBinding((ConstraintLayout) rootView, majlisItemBagThemeBgIv,
          majlisItemBagThemeCountdownBg, majlisItemBagThemeCountdownTv, majlisItemBagThemeIv,
          majlisItemBagThemeIvPlaceholder, majlisItemBagThemeNameBg, majlisItemBagThemeNameTv,
          majlisItemBagThemeTagIv, majlisItemBagThemeTv, majlisItemSelectorIv);
    }
    // Runs only after a break; getResourceName maps the failing id to its package:type/entry form.
    String resourceName = rootView.getResources().getResourceName(id);
    // Throws with the resource name appended to the s.d result, so a layout lacking a required
    // child fails when it is bound rather than when the field is first read.
    throw new NullPointerException(s.d(new byte[] {}, "").concat(resourceName));
  }
}
