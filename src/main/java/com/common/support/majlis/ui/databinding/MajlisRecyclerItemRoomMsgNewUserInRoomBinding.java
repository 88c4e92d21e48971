/*
 * Gives typed access to the child views of the majlis_recycler_item_room_msg_new_user_in_room
 * layout. The inflate overloads create the layout and pass its root to bind. bind resolves seven
 * children by id and builds the binding from them through the private constructor. When a child is
 * not found, bind throws a NullPointerException naming its resource instead of returning. Callers
 * then read the public final fields and getRoot.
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

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgNewUserInRoomBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the bound view to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final EffectTextView tvContent;

  @NonNull
  public final EffectTextView tvGift;

  @NonNull
  public final EffectTextView tvWelcome;

  /**
   * viewGiftBg and viewWelcomeBg are typed as plain View, so they offer only the base View methods
   * without a cast.
   */
  @NonNull
  public final View viewGiftBg;

  @NonNull
  public final View viewWelcomeBg;

  private MajlisRecyclerItemRoomMsgNewUserInRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGift, @NonNull ImageView ivWelcome, @NonNull EffectTextView tvContent,
      @NonNull EffectTextView tvGift, @NonNull EffectTextView tvWelcome, @NonNull View viewGiftBg,
      @NonNull View viewWelcomeBg) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivWelcome = ivWelcome;
    this.tvContent = tvContent;
    this.tvGift = tvGift;
    this.tvWelcome = tvWelcome;
    this.viewGiftBg = viewGiftBg;
    this.viewWelcomeBg = viewWelcomeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgNewUserInRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgNewUserInRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so attaching happens below by hand; parent, if given, still shapes
    // the generated layout params.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_new_user_in_room, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgNewUserInRoomBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    // Each lookup updates id before searching, so a break leaves id on the first absent view. E.g.
    // if tv_gift is absent, id equals R.id.tv_gift and the later tv_welcome and background lookups
    // never run.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_welcome;
      ImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      EffectTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      EffectTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.view_gift_bg;
      View viewGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftBg == null) {
        break missingId;
      }

      id = R.id.view_welcome_bg;
      View viewWelcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWelcomeBg == null) {
        break missingId;
      }

      // All seven views exist at this point; a root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new MajlisRecyclerItemRoomMsgNewUserInRoomBinding((ConstraintLayout) rootView, ivGift,
          ivWelcome, tvContent, tvGift, tvWelcome, viewGiftBg, viewWelcomeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
