/*
 * Binds the views of the majlis_layout_main_tab_bottom_view layout, which inflate adds straight
 * into a required parent, so that parent becomes the binding's root. inflate inflates into the
 * parent and passes it to bind. bind looks up sixteen child views by id in a fixed order and
 * either returns a binding holding all of them or throws naming the first id it could not find.
 * The root is kept as a plain View with no cast, so bind works on any ViewGroup whose descendants
 * carry these ids.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.AutoMirrorImageView;

import ijiami_majlis.s.s.s;

public final class MajlisLayoutMainTabBottomViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind, rather than a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBottomMe;

  @NonNull
  public final ConstraintLayout clBottomMsg;

  @NonNull
  public final AutoMirrorImageView flBottomBack;

  @NonNull
  public final ConstraintLayout flBottomHall;

  @NonNull
  public final AutoMirrorImageView ivBottomHall;

  @NonNull
  public final AutoMirrorImageView ivBottomMe;

  @NonNull
  public final AutoMirrorImageView ivBottomMsg;

  @NonNull
  public final ImageView ivMaintabBg;

  @NonNull
  public final ImageView ivMaintabBottomBg;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final EffectTextView tvBottomHall;

  @NonNull
  public final EffectTextView tvBottomMe;

  @NonNull
  public final EffectTextView tvBottomMsg;

  @NonNull
  public final EffectTextView tvUnread;

  @NonNull
  public final View viewDividerHallMsg;

  @NonNull
  public final View viewDividerMsgMe;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private MajlisLayoutMainTabBottomViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBottomMe, @NonNull ConstraintLayout clBottomMsg,
      @NonNull AutoMirrorImageView flBottomBack, @NonNull ConstraintLayout flBottomHall,
      @NonNull AutoMirrorImageView ivBottomHall, @NonNull AutoMirrorImageView ivBottomMe,
      @NonNull AutoMirrorImageView ivBottomMsg, @NonNull ImageView ivMaintabBg,
      @NonNull ImageView ivMaintabBottomBg, @NonNull ImageView ivPoint,
      @NonNull EffectTextView tvBottomHall, @NonNull EffectTextView tvBottomMe,
      @NonNull EffectTextView tvBottomMsg, @NonNull EffectTextView tvUnread,
      @NonNull View viewDividerHallMsg, @NonNull View viewDividerMsgMe) {
    this.rootView = rootView;
    this.clBottomMe = clBottomMe;
    this.clBottomMsg = clBottomMsg;
    this.flBottomBack = flBottomBack;
    this.flBottomHall = flBottomHall;
    this.ivBottomHall = ivBottomHall;
    this.ivBottomMe = ivBottomMe;
    this.ivBottomMsg = ivBottomMsg;
    this.ivMaintabBg = ivMaintabBg;
    this.ivMaintabBottomBg = ivMaintabBottomBg;
    this.ivPoint = ivPoint;
    this.tvBottomHall = tvBottomHall;
    this.tvBottomMe = tvBottomMe;
    this.tvBottomMsg = tvBottomMsg;
    this.tvUnread = tvUnread;
    this.viewDividerHallMsg = viewDividerHallMsg;
    this.viewDividerMsgMe = viewDividerMsgMe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the layout's views to parent and returns
   * parent. That is why there is no attach flag and why parent is required.
   */
  @NonNull
  public static MajlisLayoutMainTabBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before inflating when parent is null, despite the annotation, because there would be
    // no container to hold the inflated views.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    inflater.inflate(R.layout.majlis_layout_main_tab_bottom_view, parent);
    // bind receives parent rather than the value returned by inflate. Both are the same view, and
    // the lookups search parent's children for the ids.
    return bind(parent);
  }

  @NonNull
  public static MajlisLayoutMainTabBottomViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      // Each lookup is typed by the variable it is assigned to. If a view with this id exists but
      // is of another class, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      id = R.id.cl_bottom_me;
      ConstraintLayout clBottomMe = ViewBindings.findChildViewById(rootView, id);
      if (clBottomMe == null) {
        break missingId;
      }

      id = R.id.cl_bottom_msg;
      ConstraintLayout clBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (clBottomMsg == null) {
        break missingId;
      }

      id = R.id.fl_bottom_back;
      AutoMirrorImageView flBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBack == null) {
        break missingId;
      }

      id = R.id.fl_bottom_hall;
      ConstraintLayout flBottomHall = ViewBindings.findChildViewById(rootView, id);
      if (flBottomHall == null) {
        break missingId;
      }

      id = R.id.iv_bottom_hall;
      AutoMirrorImageView ivBottomHall = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomHall == null) {
        break missingId;
      }

      id = R.id.iv_bottom_me;
      AutoMirrorImageView ivBottomMe = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMe == null) {
        break missingId;
      }

      id = R.id.iv_bottom_msg;
      AutoMirrorImageView ivBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMsg == null) {
        break missingId;
      }

      id = R.id.iv_maintab_bg;
      ImageView ivMaintabBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintabBg == null) {
        break missingId;
      }

      id = R.id.iv_maintab_bottom_bg;
      ImageView ivMaintabBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintabBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hall;
      EffectTextView tvBottomHall = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHall == null) {
        break missingId;
      }

      id = R.id.tv_bottom_me;
      EffectTextView tvBottomMe = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMe == null) {
        break missingId;
      }

      id = R.id.tv_bottom_msg;
      EffectTextView tvBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMsg == null) {
        break missingId;
      }

      // Lookups stop at the first null, so later ids are never queried once an earlier one is
      // missing, and each call reports only one missing id.
      id = R.id.tv_unread;
      EffectTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.view_divider_hall_msg;
      View viewDividerHallMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerHallMsg == null) {
        break missingId;
      }

      id = R.id.view_divider_msg_me;
      View viewDividerMsgMe = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerMsgMe == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded. Several parameters share a type, so the
      // argument order must follow the constructor's parameter list exactly, or views land in the
      // wrong fields without a compile error.
      return new MajlisLayoutMainTabBottomViewBinding(rootView, clBottomMe, clBottomMsg, flBottomBack,
          flBottomHall, ivBottomHall, ivBottomMe, ivBottomMsg, ivMaintabBg, ivMaintabBottomBg,
          ivPoint, tvBottomHall, tvBottomMe, tvBottomMsg, tvUnread, viewDividerHallMsg,
          viewDividerMsgMe);
    }
    // Example: if every id up to tv_bottom_msg is found but tv_unread is not, id is R.id.tv_unread
    // here. getResourceName then yields its name in package:type/entry form, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
