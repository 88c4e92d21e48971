/*
 * Binds the views of the activity_room_admin_permission layout to typed final fields: four toggle
 * images, four matching text views, the page header and two container layouts. The inflate
 * overloads inflate that layout, attach it to a parent only when asked, and delegate to bind. bind
 * finds each child by id in the same order the fields are declared and constructs the binding only
 * when all eleven are present. When one is absent, the id just tried is converted to its resource
 * name and thrown in a NullPointerException, so no partly filled binding ever exists.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_majlis.s.s.s;

public final class ActivityRoomAdminPermissionBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot; bind casts to ConstraintLayout, so the layout root must be
   * that type.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivLockMicToggle;

  public final ImageView ivLuckyDrawToggle;

  public final ImageView ivLuckyNumberToggle;

  public final ImageView ivTimeCountToggle;

  public final PageHeader majlisPageHeader;

  public final EffectTextView tvLockMic;

  public final EffectTextView tvLuckyDraw;

  public final EffectTextView tvLuckyNumber;

  public final EffectTextView tvTimeCount;

  /**
   * Declared as LinearLayout, so the view with this id in the layout must be a LinearLayout or a
   * subclass, or the lookup's typed assignment throws ClassCastException.
   */
  public final LinearLayout viewGamePermission;

  /**
   * Likewise must be a RelativeLayout in the layout.
   */
  public final RelativeLayout viewRoomPermission;

  /**
   * Private; the only caller is bind, after checking every argument is non-null, which keeps every
   * public field non-null.
   */
  private ActivityRoomAdminPermissionBinding(ConstraintLayout rootView, ImageView ivLockMicToggle,
      ImageView ivLuckyDrawToggle, ImageView ivLuckyNumberToggle, ImageView ivTimeCountToggle,
      PageHeader majlisPageHeader, EffectTextView tvLockMic, EffectTextView tvLuckyDraw,
      EffectTextView tvLuckyNumber, EffectTextView tvTimeCount, LinearLayout viewGamePermission,
      RelativeLayout viewRoomPermission) {
    this.rootView = rootView;
    this.ivLockMicToggle = ivLockMicToggle;
    this.ivLuckyDrawToggle = ivLuckyDrawToggle;
    this.ivLuckyNumberToggle = ivLuckyNumberToggle;
    this.ivTimeCountToggle = ivTimeCountToggle;
    this.majlisPageHeader = majlisPageHeader;
    this.tvLockMic = tvLockMic;
    this.tvLuckyDraw = tvLuckyDraw;
    this.tvLuckyNumber = tvLuckyNumber;
    this.tvTimeCount = tvTimeCount;
    this.viewGamePermission = viewGamePermission;
    this.viewRoomPermission = viewRoomPermission;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root, as parent is null and attachment is off.
   */
  public static ActivityRoomAdminPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRoomAdminPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; adding manually afterward means bind always receives the inflated
    // layout root rather than the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_admin_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView, so pass the root of this layout, not an ancestor
   * or a sibling.
   */
  public static ActivityRoomAdminPermissionBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so a break always carries out the id of the first view
    // that was not found.
    missingId: {
      id = R.id.iv_lock_mic_toggle;
      ImageView ivLockMicToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivLockMicToggle == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw_toggle;
      ImageView ivLuckyDrawToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDrawToggle == null) {
        break missingId;
      }

      id = R.id.iv_lucky_number_toggle;
      ImageView ivLuckyNumberToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyNumberToggle == null) {
        break missingId;
      }

      id = R.id.iv_time_count_toggle;
      ImageView ivTimeCountToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeCountToggle == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.tv_lock_mic;
      EffectTextView tvLockMic = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMic == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw;
      EffectTextView tvLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyDraw == null) {
        break missingId;
      }

      id = R.id.tv_lucky_number;
      EffectTextView tvLuckyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyNumber == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      EffectTextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.view_game_permission;
      LinearLayout viewGamePermission = ViewBindings.findChildViewById(rootView, id);
      if (viewGamePermission == null) {
        break missingId;
      }

      id = R.id.view_room_permission;
      RelativeLayout viewRoomPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomPermission == null) {
        break missingId;
      }

      // Only reached when all eleven lookups found a view.
      return new ActivityRoomAdminPermissionBinding((ConstraintLayout) rootView, ivLockMicToggle,
          ivLuckyDrawToggle, ivLuckyNumberToggle, ivTimeCountToggle, majlisPageHeader, tvLockMic,
          tvLuckyDraw, tvLuckyNumber, tvTimeCount, viewGamePermission, viewRoomPermission);
    }
    // Builds the message from the failing id; an id absent from these resources raises
    // Resources.NotFoundException here instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the missing view is appended to the message.
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
