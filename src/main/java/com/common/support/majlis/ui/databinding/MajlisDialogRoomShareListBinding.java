/*
 * Binds the share-list dialog layout: a top container with a close icon, two title labels each
 * paired with a separate view named as its background, an invited label, a view_btn_bg view and a
 * ViewPager2. Callers either inflate or bind an existing tree. bind resolves the nine children in
 * a fixed order, returning the binding only when all are present and otherwise throwing with the
 * first absent resource name.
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

public final class MajlisDialogRoomShareListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EffectTextView tvShareFriendTitle;

  /**
   * Declared as plain View despite the tv prefix, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View tvShareFriendTitleBg;

  @NonNull
  public final EffectTextView tvShareInvited;

  @NonNull
  public final EffectTextView tvShareRecentlyTitle;

  @NonNull
  public final View tvShareRecentlyTitleBg;

  @NonNull
  public final View viewBtnBg;

  /**
   * The binding only holds this reference; it sets no adapter and no page.
   */
  @NonNull
  public final ViewPager2 vpShareUser;

  /**
   * Private so that a binding only exists once bind has found all nine views.
   */
  private MajlisDialogRoomShareListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivClose,
      @NonNull EffectTextView tvShareFriendTitle, @NonNull View tvShareFriendTitleBg,
      @NonNull EffectTextView tvShareInvited, @NonNull EffectTextView tvShareRecentlyTitle,
      @NonNull View tvShareRecentlyTitleBg, @NonNull View viewBtnBg,
      @NonNull ViewPager2 vpShareUser) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.tvShareFriendTitle = tvShareFriendTitle;
    this.tvShareFriendTitleBg = tvShareFriendTitleBg;
    this.tvShareInvited = tvShareInvited;
    this.tvShareRecentlyTitle = tvShareRecentlyTitle;
    this.tvShareRecentlyTitleBg = tvShareRecentlyTitleBg;
    this.viewBtnBg = viewBtnBg;
    this.vpShareUser = vpShareUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomShareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes in the XML cannot be turned into layout
    // params until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so inflate returns the layout root; otherwise it
    // would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.majlis_dialog_room_share_list, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRoomShareListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor; id keeps the value of the failed lookup,
    // so with cl_top present but iv_close absent the error names iv_close.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_share_friend_title;
      EffectTextView tvShareFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriendTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_friend_title_bg;
      View tvShareFriendTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriendTitleBg == null) {
        break missingId;
      }

      id = R.id.tv_share_invited;
      EffectTextView tvShareInvited = ViewBindings.findChildViewById(rootView, id);
      if (tvShareInvited == null) {
        break missingId;
      }

      id = R.id.tv_share_recently_title;
      EffectTextView tvShareRecentlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRecentlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_recently_title_bg;
      View tvShareRecentlyTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRecentlyTitleBg == null) {
        break missingId;
      }

      id = R.id.view_btn_bg;
      View viewBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnBg == null) {
        break missingId;
      }

      id = R.id.vp_share_user;
      ViewPager2 vpShareUser = ViewBindings.findChildViewById(rootView, id);
      if (vpShareUser == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails here with ClassCastException.
      return new MajlisDialogRoomShareListBinding((ConstraintLayout) rootView, clTop, ivClose,
          tvShareFriendTitle, tvShareFriendTitleBg, tvShareInvited, tvShareRecentlyTitle,
          tvShareRecentlyTitleBg, viewBtnBg, vpShareUser);
    }
    // Builds the readable name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
