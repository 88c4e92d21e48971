/*
 * Binds the views of the activity_room_setting layout to typed final fields: arrow and avatar
 * images, label and value text views, the page header, and plain View rows, dividers and
 * backgrounds. The inflate overloads inflate that layout, add it to a parent only on request, and
 * hand the root to bind. bind looks up all twenty-six children by id in declaration order and
 * constructs the binding only when every one is found. The first missing id aborts the search and
 * is reported by resource name in a NullPointerException, so callers never see a binding with null
 * fields.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class ActivityRoomSettingBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the passed view to ConstraintLayout, so a differently typed
   * layout root fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivAdminPermissionArrow;

  public final ImageView ivAnnouncementArrow;

  /**
   * The only field typed as ShapeableImageView; the view with this id must be one or a subclass,
   * or the typed assignment in bind throws ClassCastException.
   */
  public final ShapeableImageView ivAvatar;

  public final ImageView ivAvatarEdit;

  public final ImageView ivMembershipFeeArrow;

  public final ImageView ivMembershipFeeCurrency;

  public final ImageView ivMicPermissionArrow;

  public final ImageView ivNameArrow;

  public final PageHeader majlisPageHeader;

  public final EffectTextView tvAdminPermissionLabel;

  public final EffectTextView tvAnnouncement;

  public final EffectTextView tvMembershipFeeLabel;

  public final EffectTextView tvMembershipFeeValue;

  public final EffectTextView tvMicPermissionLabel;

  public final EffectTextView tvMicPermissionValue;

  public final EffectTextView tvName;

  /**
   * The View-typed fields, from here to the end of the list, accept any view class, so changing
   * their element type in the layout cannot break the cast; only removing the id can.
   */
  public final View viewAdminPermission;

  public final View viewAdminPermissionDivider;

  public final View viewAnnouncement;

  public final View viewFunctionOneBg;

  public final View viewFunctionTwoBg;

  public final View viewInfoBg;

  public final View viewMembershipFee;

  public final View viewMicPermission;

  public final View viewName;

  public final View viewNameDivider;

  /**
   * Private and reached only from bind. Its twenty-six view parameters are in the same order as
   * the fields and the lookups, so adding a view means changing all three places together.
   */
  private ActivityRoomSettingBinding(ConstraintLayout rootView, ImageView ivAdminPermissionArrow,
      ImageView ivAnnouncementArrow, ShapeableImageView ivAvatar, ImageView ivAvatarEdit,
      ImageView ivMembershipFeeArrow, ImageView ivMembershipFeeCurrency,
      ImageView ivMicPermissionArrow, ImageView ivNameArrow, PageHeader majlisPageHeader,
      EffectTextView tvAdminPermissionLabel, EffectTextView tvAnnouncement,
      EffectTextView tvMembershipFeeLabel, EffectTextView tvMembershipFeeValue,
      EffectTextView tvMicPermissionLabel, EffectTextView tvMicPermissionValue,
      EffectTextView tvName, View viewAdminPermission, View viewAdminPermissionDivider,
      View viewAnnouncement, View viewFunctionOneBg, View viewFunctionTwoBg, View viewInfoBg,
      View viewMembershipFee, View viewMicPermission, View viewName, View viewNameDivider) {
    this.rootView = rootView;
    this.ivAdminPermissionArrow = ivAdminPermissionArrow;
    this.ivAnnouncementArrow = ivAnnouncementArrow;
    this.ivAvatar = ivAvatar;
    this.ivAvatarEdit = ivAvatarEdit;
    this.ivMembershipFeeArrow = ivMembershipFeeArrow;
    this.ivMembershipFeeCurrency = ivMembershipFeeCurrency;
    this.ivMicPermissionArrow = ivMicPermissionArrow;
    this.ivNameArrow = ivNameArrow;
    this.majlisPageHeader = majlisPageHeader;
    this.tvAdminPermissionLabel = tvAdminPermissionLabel;
    this.tvAnnouncement = tvAnnouncement;
    this.tvMembershipFeeLabel = tvMembershipFeeLabel;
    this.tvMembershipFeeValue = tvMembershipFeeValue;
    this.tvMicPermissionLabel = tvMicPermissionLabel;
    this.tvMicPermissionValue = tvMicPermissionValue;
    this.tvName = tvName;
    this.viewAdminPermission = viewAdminPermission;
    this.viewAdminPermissionDivider = viewAdminPermissionDivider;
    this.viewAnnouncement = viewAnnouncement;
    this.viewFunctionOneBg = viewFunctionOneBg;
    this.viewFunctionTwoBg = viewFunctionTwoBg;
    this.viewInfoBg = viewInfoBg;
    this.viewMembershipFee = viewMembershipFee;
    this.viewMicPermission = viewMicPermission;
    this.viewName = viewName;
    this.viewNameDivider = viewNameDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the caller gets a detached root it must place itself.
   */
  public static ActivityRoomSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  public static ActivityRoomSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here; the manual addView below does the attaching, so bind always
    // gets the layout root itself. A non-null parent still provides layout params during
    // inflation.
    View root = inflater.inflate(R.layout.activity_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_room_setting; only its descendants are searched.
   */
  public static ActivityRoomSettingBinding bind(View rootView) {
    int id;
    // Every step sets id before searching, so when a break happens id names exactly the view that
    // was not found. For example, if iv_avatar were removed, the search stops at the third lookup
    // and id equals R.id.iv_avatar.
    missingId: {
      id = R.id.iv_admin_permission_arrow;
      ImageView ivAdminPermissionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminPermissionArrow == null) {
        break missingId;
      }

      id = R.id.iv_announcement_arrow;
      ImageView ivAnnouncementArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncementArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_edit;
      ImageView ivAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarEdit == null) {
        break missingId;
      }

      id = R.id.iv_membership_fee_arrow;
      ImageView ivMembershipFeeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipFeeArrow == null) {
        break missingId;
      }

      id = R.id.iv_membership_fee_currency;
      ImageView ivMembershipFeeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipFeeCurrency == null) {
        break missingId;
      }

      id = R.id.iv_mic_permission_arrow;
      ImageView ivMicPermissionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMicPermissionArrow == null) {
        break missingId;
      }

      id = R.id.iv_name_arrow;
      ImageView ivNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNameArrow == null) {
        break missingId;
      }

      // The page header id is shared with the other bindings, but each lookup searches only within
      // this rootView.
      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.tv_admin_permission_label;
      EffectTextView tvAdminPermissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminPermissionLabel == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      EffectTextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_membership_fee_label;
      EffectTextView tvMembershipFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipFeeLabel == null) {
        break missingId;
      }

      id = R.id.tv_membership_fee_value;
      EffectTextView tvMembershipFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_mic_permission_label;
      EffectTextView tvMicPermissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMicPermissionLabel == null) {
        break missingId;
      }

      id = R.id.tv_mic_permission_value;
      EffectTextView tvMicPermissionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMicPermissionValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The remaining lookups assign to View, so they cannot fail on type; only a missing id stops
      // them.
      id = R.id.view_admin_permission;
      View viewAdminPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewAdminPermission == null) {
        break missingId;
      }

      id = R.id.view_admin_permission_divider;
      View viewAdminPermissionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAdminPermissionDivider == null) {
        break missingId;
      }

      id = R.id.view_announcement;
      View viewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnouncement == null) {
        break missingId;
      }

      id = R.id.view_function_one_bg;
      View viewFunctionOneBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFunctionOneBg == null) {
        break missingId;
      }

      id = R.id.view_function_two_bg;
      View viewFunctionTwoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFunctionTwoBg == null) {
        break missingId;
      }

      id = R.id.view_info_bg;
      View viewInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoBg == null) {
        break missingId;
      }

      id = R.id.view_membership_fee;
      View viewMembershipFee = ViewBindings.findChildViewById(rootView, id);
      if (viewMembershipFee == null) {
        break missingId;
      }

      id = R.id.view_mic_permission;
      View viewMicPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewMicPermission == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // Last lookup; once it succeeds all twenty-six views are known to be present.
      id = R.id.view_name_divider;
      View viewNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewNameDivider == null) {
        break missingId;
      }

      // Arguments follow constructor parameter order; swapping two View arguments would compile
      // yet bind the wrong views, since many share the type View.
      return new ActivityRoomSettingBinding((ConstraintLayout) rootView, ivAdminPermissionArrow,
          ivAnnouncementArrow, ivAvatar, ivAvatarEdit, ivMembershipFeeArrow, ivMembershipFeeCurrency,
          ivMicPermissionArrow, ivNameArrow, majlisPageHeader, tvAdminPermissionLabel,
          tvAnnouncement, tvMembershipFeeLabel, tvMembershipFeeValue, tvMicPermissionLabel,
          tvMicPermissionValue, tvName, viewAdminPermission, viewAdminPermissionDivider,
          viewAnnouncement, viewFunctionOneBg, viewFunctionTwoBg, viewInfoBg, viewMembershipFee,
          viewMicPermission, viewName, viewNameDivider);
    }
    // getResourceName converts the failing id into a readable name; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view's resource name is appended to the message of the thrown
    // NullPointerException.
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
