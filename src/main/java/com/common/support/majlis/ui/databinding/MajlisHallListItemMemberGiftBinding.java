/*
 * Binds a layout inflated directly into a caller's parent, which becomes the binding root. inflate
 * adds the layout's views to parent and runs bind on it. bind finds two ConstraintLayout
 * containers and two Banners by id and builds the holder only when all four exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.youth.banner.Banner;

import ijiami_majlis.s.s.s;

public final class MajlisHallListItemMemberGiftBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate as a plain View; it is not one of this layout's own views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final Banner roomBanner;

  @NonNull
  public final Banner userBanner;

  private MajlisHallListItemMemberGiftBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clGift, @NonNull ConstraintLayout clMember,
      @NonNull Banner roomBanner, @NonNull Banner userBanner) {
    this.rootView = rootView;
    this.clGift = clGift;
    this.clMember = clMember;
    this.roomBanner = roomBanner;
    this.userBanner = userBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisHallListItemMemberGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the views are added to parent and bind
    // searches parent.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // The two-argument inflate attaches to parent, so calling it again on the same parent adds a
    // second copy of the views.
    inflater.inflate(R.layout.majlis_hall_list_item_member_gift, parent);
    return bind(parent);
  }

  @NonNull
  public static MajlisHallListItemMemberGiftBinding bind(@NonNull View rootView) {
    int id;
    // If room_banner is missing, cl_gift and cl_member are found, user_banner is never searched,
    // and the message names room_banner.
    missingId: {
      id = R.id.cl_gift;
      ConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      id = R.id.cl_member;
      ConstraintLayout clMember = ViewBindings.findChildViewById(rootView, id);
      if (clMember == null) {
        break missingId;
      }

      id = R.id.room_banner;
      Banner roomBanner = ViewBindings.findChildViewById(rootView, id);
      if (roomBanner == null) {
        break missingId;
      }

      id = R.id.user_banner;
      Banner userBanner = ViewBindings.findChildViewById(rootView, id);
      if (userBanner == null) {
        break missingId;
      }

      // No cast is made, so rootView can be any View containing the four children.
      return new MajlisHallListItemMemberGiftBinding(rootView, clGift, clMember, roomBanner,
          userBanner);
    }
    throw new NullPointerException(s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id)));
  }
}
