/*
 * Binds the eleven views of the mic emoji dialog layout to typed fields: one ShapeableImageView,
 * five ImageViews, four plain Views and a ViewPager2. The inflate overloads create the tree from
 * the layout resource and pass it to bind. bind finds each view by id in a fixed order and builds
 * the binding only once all are found. The binding keeps no state beyond these final references
 * and the root returned by getRoot.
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
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisDialogMicEmojiBinding implements ViewBinding {
  /**
   * Root view given to bind, kept as ConstraintLayout so getRoot can return that type without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final ImageView ivTabDefault;

  @NonNull
  public final ImageView ivTabMember;

  @NonNull
  public final ImageView ivTabMemberMark;

  @NonNull
  public final ImageView ivTabRoyal;

  @NonNull
  public final ImageView ivTabRoyalMark;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup; the same holds for
   * the other three View fields.
   */
  @NonNull
  public final View viewTabDefaultBg;

  @NonNull
  public final View viewTabMemberBg;

  @NonNull
  public final View viewTabRoyalBg;

  @NonNull
  public final View viewTabsBg;

  @NonNull
  public final ViewPager2 vpEmoji;

  private MajlisDialogMicEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBg, @NonNull ImageView ivTabDefault,
      @NonNull ImageView ivTabMember, @NonNull ImageView ivTabMemberMark,
      @NonNull ImageView ivTabRoyal, @NonNull ImageView ivTabRoyalMark,
      @NonNull View viewTabDefaultBg, @NonNull View viewTabMemberBg, @NonNull View viewTabRoyalBg,
      @NonNull View viewTabsBg, @NonNull ViewPager2 vpEmoji) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivTabDefault = ivTabDefault;
    this.ivTabMember = ivTabMember;
    this.ivTabMemberMark = ivTabMemberMark;
    this.ivTabRoyal = ivTabRoyal;
    this.ivTabRoyalMark = ivTabRoyalMark;
    this.viewTabDefaultBg = viewTabDefaultBg;
    this.viewTabMemberBg = viewTabMemberBg;
    this.viewTabRoyalBg = viewTabRoyalBg;
    this.viewTabsBg = viewTabsBg;
    this.vpEmoji = vpEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMicEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMicEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root. When
    // attachToParent is set it is added to parent below, and bind receives the same view either
    // way.
    View root = inflater.inflate(R.layout.majlis_dialog_mic_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMicEmojiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but of another class throws ClassCastException here rather than breaking
      // out.
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_tab_default;
      ImageView ivTabDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivTabDefault == null) {
        break missingId;
      }

      id = R.id.iv_tab_member;
      ImageView ivTabMember = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMember == null) {
        break missingId;
      }

      id = R.id.iv_tab_member_mark;
      ImageView ivTabMemberMark = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMemberMark == null) {
        break missingId;
      }

      id = R.id.iv_tab_royal;
      ImageView ivTabRoyal = ViewBindings.findChildViewById(rootView, id);
      if (ivTabRoyal == null) {
        break missingId;
      }

      id = R.id.iv_tab_royal_mark;
      ImageView ivTabRoyalMark = ViewBindings.findChildViewById(rootView, id);
      if (ivTabRoyalMark == null) {
        break missingId;
      }

      id = R.id.view_tab_default_bg;
      View viewTabDefaultBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTabDefaultBg == null) {
        break missingId;
      }

      id = R.id.view_tab_member_bg;
      View viewTabMemberBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTabMemberBg == null) {
        break missingId;
      }

      id = R.id.view_tab_royal_bg;
      View viewTabRoyalBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTabRoyalBg == null) {
        break missingId;
      }

      id = R.id.view_tabs_bg;
      View viewTabsBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTabsBg == null) {
        break missingId;
      }

      id = R.id.vp_emoji;
      // Last of eleven lookups. If the first ten succeed and vp_emoji is absent, id is
      // R.id.vp_emoji when the block is left.
      ViewPager2 vpEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vpEmoji == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // a type, so a swap would still compile but bind fields to the wrong views.
      return new MajlisDialogMicEmojiBinding((ConstraintLayout) rootView, ivBg, ivTabDefault,
          ivTabMember, ivTabMemberMark, ivTabRoyal, ivTabRoyalMark, viewTabDefaultBg,
          viewTabMemberBg, viewTabRoyalBg, viewTabsBg, vpEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into its resource name and concatenated after the result of s.d, so the
    // exception message names the missing view.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
