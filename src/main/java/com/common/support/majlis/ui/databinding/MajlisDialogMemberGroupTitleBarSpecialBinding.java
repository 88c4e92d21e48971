/*
 * Binds the special title bar, whose views are placed into a caller-supplied parent rather than
 * inflated as a standalone root. inflate adds the layout's views to parent and then binds parent
 * itself, so getRoot returns that parent typed as View. bind looks up ten children in a fixed
 * order: a title container, five icons including two direction-specific arrows, and four texts. It
 * throws a NullPointerException naming the first one absent.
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

import ijiami_majlis.s.s.s;

public final class MajlisDialogMemberGroupTitleBarSpecialBinding implements ViewBinding {
  /**
   * rootView is whatever view was passed to bind. Through inflate that is the caller's parent, so
   * no particular layout type is assumed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivRankWeek;

  /**
   * bind requires both the ltr and the rtl arrow to be present; if either one is missing, the
   * whole binding fails.
   */
  @NonNull
  public final ImageView ivTitleArrowLtr;

  @NonNull
  public final ImageView ivTitleArrowRtl;

  @NonNull
  public final EffectTextView tvClub;

  @NonNull
  public final EffectTextView tvQuotLeft;

  @NonNull
  public final EffectTextView tvQuotRight;

  @NonNull
  public final EffectTextView tvRoomName;

  private MajlisDialogMemberGroupTitleBarSpecialBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivClose, @NonNull ImageView ivInfo,
      @NonNull ImageView ivRankWeek, @NonNull ImageView ivTitleArrowLtr,
      @NonNull ImageView ivTitleArrowRtl, @NonNull EffectTextView tvClub,
      @NonNull EffectTextView tvQuotLeft, @NonNull EffectTextView tvQuotRight,
      @NonNull EffectTextView tvRoomName) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.ivRankWeek = ivRankWeek;
    this.ivTitleArrowLtr = ivTitleArrowLtr;
    this.ivTitleArrowRtl = ivTitleArrowRtl;
    this.tvClub = tvClub;
    this.tvQuotLeft = tvQuotLeft;
    this.tvQuotRight = tvQuotRight;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag and parent may not be null. The layout's views always join parent,
   * which then serves as the binding root.
   */
  @NonNull
  public static MajlisDialogMemberGroupTitleBarSpecialBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent would leave nothing to inflate into or bind, so it is rejected before
    // inflation.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[] {}, ""));
    }
    inflater.inflate(R.layout.majlis_dialog_member_group_title_bar_special, parent);
    return bind(parent);
  }

  @NonNull
  public static MajlisDialogMemberGroupTitleBarSpecialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // clTitle is found first. For example, if only tv_room_name is missing, all nine earlier
    // lookups succeed and the exception names tv_room_name.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_rank_week;
      ImageView ivRankWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivRankWeek == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow_ltr;
      ImageView ivTitleArrowLtr = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrowLtr == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow_rtl;
      ImageView ivTitleArrowRtl = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrowRtl == null) {
        break missingId;
      }

      id = R.id.tv_club;
      EffectTextView tvClub = ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_quot_left;
      EffectTextView tvQuotLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotLeft == null) {
        break missingId;
      }

      id = R.id.tv_quot_right;
      EffectTextView tvQuotRight = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotRight == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      EffectTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View that contains the ten children binds
      // successfully.
      return new MajlisDialogMemberGroupTitleBarSpecialBinding(rootView, clTitle, ivClose, ivInfo,
          ivRankWeek, ivTitleArrowLtr, ivTitleArrowRtl, tvClub, tvQuotLeft, tvQuotRight,
          tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
