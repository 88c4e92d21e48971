/*
 * Binds the recreation dialog layout, whose fifteen child views fall under three name prefixes
 * (lucky draw, lucky number, time count) plus a view_bg. Two ConstraintLayout Group helpers are
 * kept so callers can change the visibility of several referenced views at once. inflate creates
 * the view tree, and bind resolves every child in declaration order. bind never returns a partial
 * binding: a single absent id ends in an exception.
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

import ijiami_majlis.s.s.s;

public final class MajlisDialogRoomRecreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references in the XML, so toggling this field hides or shows those views
   * together.
   */
  @NonNull
  public final Group groupLuckyDraw;

  /**
   * Second and last Group; there is no Group field for the lucky-number views, so those must be
   * shown or hidden one by one.
   */
  @NonNull
  public final Group groupTimeCount;

  @NonNull
  public final ImageView ivLuckyDraw;

  @NonNull
  public final ImageView ivLuckyNumber;

  @NonNull
  public final ImageView ivLuckyNumberCurrency;

  @NonNull
  public final ImageView ivLuckyNumberSetting;

  @NonNull
  public final ImageView ivTimeCount;

  @NonNull
  public final EffectTextView tvLuckyDraw;

  @NonNull
  public final EffectTextView tvLuckyNumber;

  @NonNull
  public final EffectTextView tvLuckyNumberPrice;

  @NonNull
  public final EffectTextView tvTimeCount;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLuckyDraw;

  @NonNull
  public final View viewLuckyNumber;

  @NonNull
  public final View viewTimeCount;

  private MajlisDialogRoomRecreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLuckyDraw, @NonNull Group groupTimeCount, @NonNull ImageView ivLuckyDraw,
      @NonNull ImageView ivLuckyNumber, @NonNull ImageView ivLuckyNumberCurrency,
      @NonNull ImageView ivLuckyNumberSetting, @NonNull ImageView ivTimeCount,
      @NonNull EffectTextView tvLuckyDraw, @NonNull EffectTextView tvLuckyNumber,
      @NonNull EffectTextView tvLuckyNumberPrice, @NonNull EffectTextView tvTimeCount,
      @NonNull View viewBg, @NonNull View viewLuckyDraw, @NonNull View viewLuckyNumber,
      @NonNull View viewTimeCount) {
    this.rootView = rootView;
    this.groupLuckyDraw = groupLuckyDraw;
    this.groupTimeCount = groupTimeCount;
    this.ivLuckyDraw = ivLuckyDraw;
    this.ivLuckyNumber = ivLuckyNumber;
    this.ivLuckyNumberCurrency = ivLuckyNumberCurrency;
    this.ivLuckyNumberSetting = ivLuckyNumberSetting;
    this.ivTimeCount = ivTimeCount;
    this.tvLuckyDraw = tvLuckyDraw;
    this.tvLuckyNumber = tvLuckyNumber;
    this.tvLuckyNumberPrice = tvLuckyNumberPrice;
    this.tvTimeCount = tvTimeCount;
    this.viewBg = viewBg;
    this.viewLuckyDraw = viewLuckyDraw;
    this.viewLuckyNumber = viewLuckyNumber;
    this.viewTimeCount = viewTimeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomRecreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomRecreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only lends its layout params,
    // and attaching is a separate addView below.
    View root = inflater.inflate(R.layout.majlis_dialog_room_recreation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent here; with a null one this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    // bind receives the layout root itself, not the parent, because inflation above was detached.
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRoomRecreationBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a forward jump: any failed lookup breaks out past the constructor
    // call to the throw, and id still holds the resource id of that lookup. A layout lacking both
    // tv_lucky_draw and view_bg reports tv_lucky_draw, since it is searched first.
    missingId: {
      id = R.id.group_lucky_draw;
      // findChildViewById searches only the descendants of rootView, so a matching id on rootView
      // itself does not count, and a root that is not a ViewGroup yields null for every id.
      Group groupLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (groupLuckyDraw == null) {
        break missingId;
      }

      id = R.id.group_time_count;
      Group groupTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeCount == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw;
      ImageView ivLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDraw == null) {
        break missingId;
      }

      id = R.id.iv_lucky_number;
      ImageView ivLuckyNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyNumber == null) {
        break missingId;
      }

      id = R.id.iv_lucky_number_currency;
      ImageView ivLuckyNumberCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyNumberCurrency == null) {
        break missingId;
      }

      id = R.id.iv_lucky_number_setting;
      ImageView ivLuckyNumberSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyNumberSetting == null) {
        break missingId;
      }

      id = R.id.iv_time_count;
      ImageView ivTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeCount == null) {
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

      id = R.id.tv_lucky_number_price;
      EffectTextView tvLuckyNumberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyNumberPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      EffectTextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_lucky_draw;
      View viewLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (viewLuckyDraw == null) {
        break missingId;
      }

      id = R.id.view_lucky_number;
      View viewLuckyNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewLuckyNumber == null) {
        break missingId;
      }

      id = R.id.view_time_count;
      View viewTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeCount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new MajlisDialogRoomRecreationBinding((ConstraintLayout) rootView, groupLuckyDraw,
          groupTimeCount, ivLuckyDraw, ivLuckyNumber, ivLuckyNumberCurrency, ivLuckyNumberSetting,
          ivTimeCount, tvLuckyDraw, tvLuckyNumber, tvLuckyNumberPrice, tvTimeCount, viewBg,
          viewLuckyDraw, viewLuckyNumber, viewTimeCount);
    }
    // getResourceName turns the int id into its package:type/entry form; it throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the string returned by s.d, and the result becomes the
    // NullPointerException message.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
