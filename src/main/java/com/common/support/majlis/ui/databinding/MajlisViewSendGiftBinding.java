/*
 * Wraps the inflated send-gift layout and exposes typed references to its backpack icons, three
 * text tabs with matching background views, a ViewPager2, background views and three nested
 * bindings for included layouts. inflate builds the tree from the layout resource and passes it to
 * bind, which looks up each child by id, wraps the included roots in their own binding classes and
 * calls the private constructor. Callers attach the tree through getRoot and work through the
 * public final fields, which never change after construction.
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

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisViewSendGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackpack;

  @NonNull
  public final ImageView ivBackpackRedPoint;

  /**
   * This field, layoutUser and viewGiftTop hold bindings of included layouts, not views. The send
   * and user includes use the same two binding classes as the avatar-frame binding, so both
   * screens expose the same sub-binding structure.
   */
  @NonNull
  public final MajlisIncludeDialogGiftSendBinding layoutSend;

  @NonNull
  public final MajlisIncludeDialogDisplayUserBinding layoutUser;

  @NonNull
  public final EffectTextView tvClassicTab;

  @NonNull
  public final EffectTextView tvMemberTab;

  @NonNull
  public final EffectTextView tvRoyalTab;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewClassicTabBg;

  @NonNull
  public final MajlisIncludeDialogGiftTopBinding viewGiftTop;

  @NonNull
  public final View viewMemberTabBg;

  /**
   * This class sets no adapter on the pager; the caller must set one before any pages are shown.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewRoyalTabBg;

  @NonNull
  public final View viewTabsBg;

  /**
   * Only bind calls this constructor, after all fifteen lookups have returned non-null values.
   */
  private MajlisViewSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackpack, @NonNull ImageView ivBackpackRedPoint,
      @NonNull MajlisIncludeDialogGiftSendBinding layoutSend,
      @NonNull MajlisIncludeDialogDisplayUserBinding layoutUser,
      @NonNull EffectTextView tvClassicTab, @NonNull EffectTextView tvMemberTab,
      @NonNull EffectTextView tvRoyalTab, @NonNull View viewBg, @NonNull View viewBottomBg,
      @NonNull View viewClassicTabBg, @NonNull MajlisIncludeDialogGiftTopBinding viewGiftTop,
      @NonNull View viewMemberTabBg, @NonNull ViewPager2 viewPager, @NonNull View viewRoyalTabBg,
      @NonNull View viewTabsBg) {
    this.rootView = rootView;
    this.ivBackpack = ivBackpack;
    this.ivBackpackRedPoint = ivBackpackRedPoint;
    this.layoutSend = layoutSend;
    this.layoutUser = layoutUser;
    this.tvClassicTab = tvClassicTab;
    this.tvMemberTab = tvMemberTab;
    this.tvRoyalTab = tvRoyalTab;
    this.viewBg = viewBg;
    this.viewBottomBg = viewBottomBg;
    this.viewClassicTabBg = viewClassicTabBg;
    this.viewGiftTop = viewGiftTop;
    this.viewMemberTabBg = viewMemberTabBg;
    this.viewPager = viewPager;
    this.viewRoyalTabBg = viewRoyalTabBg;
    this.viewTabsBg = viewTabsBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisViewSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached, with the layout params the
    // inflater gives a view that has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisViewSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: a non-null parent only supplies layout params, and
    // addView below attaches on request; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.majlis_view_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisViewSendGiftBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names the view in the exception.
    int id;
    // Ids are checked in alphabetical order, so each tab's text view and background view are
    // checked apart, and only the first missing one is reported: if tv_royal_tab and view_pager
    // are both absent, the error names tv_royal_tab.
    missingId: {
      id = R.id.iv_backpack;
      ImageView ivBackpack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackpack == null) {
        break missingId;
      }

      id = R.id.iv_backpack_red_point;
      ImageView ivBackpackRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivBackpackRedPoint == null) {
        break missingId;
      }

      id = R.id.layout_send;
      View layoutSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }
      // The include root is null-checked first, then wrapped; an exception raised inside the
      // nested bind is not caught here and leaves this method directly rather than through the
      // missingId block.
      MajlisIncludeDialogGiftSendBinding binding_layoutSend = MajlisIncludeDialogGiftSendBinding.bind(layoutSend);

      id = R.id.layout_user;
      View layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }
      MajlisIncludeDialogDisplayUserBinding binding_layoutUser = MajlisIncludeDialogDisplayUserBinding.bind(layoutUser);

      id = R.id.tv_classic_tab;
      EffectTextView tvClassicTab = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicTab == null) {
        break missingId;
      }

      id = R.id.tv_member_tab;
      EffectTextView tvMemberTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTab == null) {
        break missingId;
      }

      id = R.id.tv_royal_tab;
      EffectTextView tvRoyalTab = ViewBindings.findChildViewById(rootView, id);
      if (tvRoyalTab == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_classic_tab_bg;
      View viewClassicTabBg = ViewBindings.findChildViewById(rootView, id);
      if (viewClassicTabBg == null) {
        break missingId;
      }

      id = R.id.view_gift_top;
      View viewGiftTop = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftTop == null) {
        break missingId;
      }
      // Third include, bound the same way; its field exposes the include's own binding, so the top
      // area's children are reached through viewGiftTop.
      MajlisIncludeDialogGiftTopBinding binding_viewGiftTop = MajlisIncludeDialogGiftTopBinding.bind(viewGiftTop);

      id = R.id.view_member_tab_bg;
      View viewMemberTabBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberTabBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_royal_tab_bg;
      View viewRoyalTabBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoyalTabBg == null) {
        break missingId;
      }

      id = R.id.view_tabs_bg;
      View viewTabsBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTabsBg == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout but has all its children fails here with ClassCastException.
      return new MajlisViewSendGiftBinding((ConstraintLayout) rootView, ivBackpack,
          ivBackpackRedPoint, binding_layoutSend, binding_layoutUser, tvClassicTab, tvMemberTab,
          tvRoyalTab, viewBg, viewBottomBg, viewClassicTabBg, binding_viewGiftTop, viewMemberTabBg,
          viewPager, viewRoyalTabBg, viewTabsBg);
    }
    // The full "package:type/entry" resource name of the first missing id is appended to a fixed
    // prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
