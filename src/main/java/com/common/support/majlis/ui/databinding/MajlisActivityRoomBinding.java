/*
 * Gives typed access to the majlis_activity_room layout: its direct child views plus four included
 * sub-layouts, each wrapped in its own generated binding. inflate builds the tree and passes its
 * root to bind. bind resolves ids in a fixed order and stops at the first absent one with a
 * NullPointerException naming that resource. For an included layout, bind finds the include's root
 * as a plain View and passes it to that layout's own bind before moving on. The private
 * constructor only stores what bind found, so a returned binding never holds a null field.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.msg.widget.MsgRecyclerView;
import com.common.support.majlis.ui.room.widget.PassItemView;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.common.support.majlis.uikit.time.CountdownTimeView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import ijiami_majlis.s.s.s;

public final class MajlisActivityRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerActivities;

  /**
   * Nested binding for the view found under R.id.cl_bottom_function. Views inside that include are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final IncludeRoomBottomFunctionBinding clBottomFunction;

  /**
   * Nested binding built from the view under R.id.cl_mic; its inner views live on this object.
   */
  @NonNull
  public final IncludeRoomMicBinding clMic;

  /**
   * Nested binding built from the view under R.id.cl_online_user; reach that include's children
   * through it.
   */
  @NonNull
  public final IncludeRoomOnlineUserBinding clOnlineUser;

  /**
   * Nested binding built from the view under R.id.cl_top_function, following the same pattern as
   * the other three includes.
   */
  @NonNull
  public final IncludeRoomTopFunctionBinding clTopFunction;

  @NonNull
  public final CountdownTimeView countdownView;

  @NonNull
  public final FrameLayout flNotification;

  @NonNull
  public final FrameLayout flWelcomeRunway;

  /**
   * A ConstraintLayout Group is a helper, not a container. Setting its visibility applies to every
   * view it references, so it can override visibility set directly on those views.
   */
  @NonNull
  public final Group groupGameFruit;

  /**
   * Same Group rule as groupGameFruit: its visibility is pushed onto each view it references.
   */
  @NonNull
  public final Group groupMessage;

  /**
   * Another Group; its visibility changes carry over to each view it references, as with
   * groupGameFruit.
   */
  @NonNull
  public final Group groupMsgNew;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgAnim;

  /**
   * An ExoPlayer PlayerView. It shows media only from a Player set on it, so binding alone plays
   * nothing.
   */
  @NonNull
  public final PlayerView ivBgFrame;

  /**
   * A second PlayerView under its own id. It is checked only after ivBgFrame has been found.
   */
  @NonNull
  public final PlayerView ivBgFrame2;

  @NonNull
  public final ImageView ivGameFruit;

  @NonNull
  public final MajlisSVGAImageView ivGiftSvga;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMsgNewArrow;

  @NonNull
  public final ImageView ivMsgNewIc;

  /**
   * Declared as plain View, so the binding guarantees only View methods here, whatever element the
   * layout uses for iv_music.
   */
  @NonNull
  public final View ivMusic;

  @NonNull
  public final MajlisSVGAImageView ivMusicSvga;

  @NonNull
  public final LinearLayout llActivities;

  @NonNull
  public final LinearLayout llGiftRunway;

  @NonNull
  public final PassItemView passView;

  @NonNull
  public final MsgRecyclerView rvMsg;

  @NonNull
  public final EffectTextView tvGameFruit;

  @NonNull
  public final EffectTextView tvMessage;

  @NonNull
  public final EffectTextView tvMsgNew;

  @NonNull
  public final EffectTextView tvMusic;

  @NonNull
  public final EffectTextView tvUnread;

  @NonNull
  public final View viewMicDivider;

  @NonNull
  public final View viewMsgNew;

  /**
   * Called only from bind, once every lookup has been checked. The nested bindings arrive already
   * built, and each final field is assigned exactly once and never null.
   */
  private MajlisActivityRoomBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerActivities,
      @NonNull IncludeRoomBottomFunctionBinding clBottomFunction, @NonNull IncludeRoomMicBinding clMic,
      @NonNull IncludeRoomOnlineUserBinding clOnlineUser,
      @NonNull IncludeRoomTopFunctionBinding clTopFunction,
      @NonNull CountdownTimeView countdownView, @NonNull FrameLayout flNotification,
      @NonNull FrameLayout flWelcomeRunway, @NonNull Group groupGameFruit,
      @NonNull Group groupMessage, @NonNull Group groupMsgNew, @NonNull CircleIndicator indicator,
      @NonNull ImageView ivBg, @NonNull ImageView ivBgAnim, @NonNull PlayerView ivBgFrame,
      @NonNull PlayerView ivBgFrame2, @NonNull ImageView ivGameFruit,
      @NonNull MajlisSVGAImageView ivGiftSvga, @NonNull ImageView ivMessage,
      @NonNull ImageView ivMsgNewArrow, @NonNull ImageView ivMsgNewIc, @NonNull View ivMusic,
      @NonNull MajlisSVGAImageView ivMusicSvga, @NonNull LinearLayout llActivities,
      @NonNull LinearLayout llGiftRunway, @NonNull PassItemView passView,
      @NonNull MsgRecyclerView rvMsg, @NonNull EffectTextView tvGameFruit,
      @NonNull EffectTextView tvMessage, @NonNull EffectTextView tvMsgNew,
      @NonNull EffectTextView tvMusic, @NonNull EffectTextView tvUnread,
      @NonNull View viewMicDivider, @NonNull View viewMsgNew) {
    this.rootView = rootView;
    this.bannerActivities = bannerActivities;
    this.clBottomFunction = clBottomFunction;
    this.clMic = clMic;
    this.clOnlineUser = clOnlineUser;
    this.clTopFunction = clTopFunction;
    this.countdownView = countdownView;
    this.flNotification = flNotification;
    this.flWelcomeRunway = flWelcomeRunway;
    this.groupGameFruit = groupGameFruit;
    this.groupMessage = groupMessage;
    this.groupMsgNew = groupMsgNew;
    this.indicator = indicator;
    this.ivBg = ivBg;
    this.ivBgAnim = ivBgAnim;
    this.ivBgFrame = ivBgFrame;
    this.ivBgFrame2 = ivBgFrame2;
    this.ivGameFruit = ivGameFruit;
    this.ivGiftSvga = ivGiftSvga;
    this.ivMessage = ivMessage;
    this.ivMsgNewArrow = ivMsgNewArrow;
    this.ivMsgNewIc = ivMsgNewIc;
    this.ivMusic = ivMusic;
    this.ivMusicSvga = ivMusicSvga;
    this.llActivities = llActivities;
    this.llGiftRunway = llGiftRunway;
    this.passView = passView;
    this.rvMsg = rvMsg;
    this.tvGameFruit = tvGameFruit;
    this.tvMessage = tvMessage;
    this.tvMsgNew = tvMsgNew;
    this.tvMusic = tvMusic;
    this.tvUnread = tvUnread;
    this.viewMicDivider = viewMicDivider;
    this.viewMsgNew = viewMsgNew;
  }

  /**
   * Returns the same root bind received, cast to ConstraintLayout; it does not look anything up
   * again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays unattached.
   */
  @NonNull
  public static MajlisActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a parent, if given, only supplies layout
    // params. When attachToParent is true, the explicit addView attaches the root, and parent must
    // be non-null.
    View root = inflater.inflate(R.layout.majlis_activity_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order written below. Only the first absent view is reported, even when
   * several are missing.
   */
  @NonNull
  public static MajlisActivityRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing resource.
    int id;
    missingId: {
      id = R.id.banner_activities;
      Banner bannerActivities = ViewBindings.findChildViewById(rootView, id);
      if (bannerActivities == null) {
        break missingId;
      }

      // An include is looked up by the include's id as a plain View, because the type of its root
      // is set by the included layout.
      id = R.id.cl_bottom_function;
      View clBottomFunction = ViewBindings.findChildViewById(rootView, id);
      if (clBottomFunction == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found. Any checks it makes on the include's
      // inner views therefore happen before the ids that follow here.
      IncludeRoomBottomFunctionBinding binding_clBottomFunction = IncludeRoomBottomFunctionBinding.bind(clBottomFunction);

      id = R.id.cl_mic;
      View clMic = ViewBindings.findChildViewById(rootView, id);
      if (clMic == null) {
        break missingId;
      }
      // Built right after cl_mic is found, before cl_online_user is looked up.
      IncludeRoomMicBinding binding_clMic = IncludeRoomMicBinding.bind(clMic);

      id = R.id.cl_online_user;
      View clOnlineUser = ViewBindings.findChildViewById(rootView, id);
      if (clOnlineUser == null) {
        break missingId;
      }
      // Built right after cl_online_user is found, so its inner checks run before cl_top_function
      // is looked up.
      IncludeRoomOnlineUserBinding binding_clOnlineUser = IncludeRoomOnlineUserBinding.bind(clOnlineUser);

      id = R.id.cl_top_function;
      View clTopFunction = ViewBindings.findChildViewById(rootView, id);
      if (clTopFunction == null) {
        break missingId;
      }
      // The last of the four nested bindings, built before the direct child views from
      // countdownView onward are looked up.
      IncludeRoomTopFunctionBinding binding_clTopFunction = IncludeRoomTopFunctionBinding.bind(clTopFunction);

      id = R.id.countdownView;
      CountdownTimeView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.fl_notification;
      FrameLayout flNotification = ViewBindings.findChildViewById(rootView, id);
      if (flNotification == null) {
        break missingId;
      }

      id = R.id.fl_welcome_runway;
      FrameLayout flWelcomeRunway = ViewBindings.findChildViewById(rootView, id);
      if (flWelcomeRunway == null) {
        break missingId;
      }

      // A Group is a View subclass that sits in the hierarchy with its own id, so it is found like
      // any other child.
      id = R.id.group_game_fruit;
      Group groupGameFruit = ViewBindings.findChildViewById(rootView, id);
      if (groupGameFruit == null) {
        break missingId;
      }

      id = R.id.group_message;
      Group groupMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupMessage == null) {
        break missingId;
      }

      id = R.id.group_msg_new;
      Group groupMsgNew = ViewBindings.findChildViewById(rootView, id);
      if (groupMsgNew == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_anim;
      ImageView ivBgAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAnim == null) {
        break missingId;
      }

      // iv_bg_frame and iv_bg_frame2 are separate ids and both must be present. If iv_bg_frame is
      // missing, it is reported without iv_bg_frame2 ever being checked.
      id = R.id.iv_bg_frame;
      PlayerView ivBgFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivBgFrame == null) {
        break missingId;
      }

      id = R.id.iv_bg_frame2;
      PlayerView ivBgFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgFrame2 == null) {
        break missingId;
      }

      id = R.id.iv_game_fruit;
      ImageView ivGameFruit = ViewBindings.findChildViewById(rootView, id);
      if (ivGameFruit == null) {
        break missingId;
      }

      id = R.id.iv_gift_svga;
      MajlisSVGAImageView ivGiftSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSvga == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_msg_new_arrow;
      ImageView ivMsgNewArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgNewArrow == null) {
        break missingId;
      }

      id = R.id.iv_msg_new_ic;
      ImageView ivMsgNewIc = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgNewIc == null) {
        break missingId;
      }

      // Because this lookup is typed as View, any element under iv_music passes. The typed lookups
      // around it would instead throw ClassCastException if the layout used an incompatible type.
      id = R.id.iv_music;
      View ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_music_svga;
      MajlisSVGAImageView ivMusicSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicSvga == null) {
        break missingId;
      }

      id = R.id.ll_activities;
      LinearLayout llActivities = ViewBindings.findChildViewById(rootView, id);
      if (llActivities == null) {
        break missingId;
      }

      id = R.id.ll_gift_runway;
      LinearLayout llGiftRunway = ViewBindings.findChildViewById(rootView, id);
      if (llGiftRunway == null) {
        break missingId;
      }

      id = R.id.pass_view;
      PassItemView passView = ViewBindings.findChildViewById(rootView, id);
      if (passView == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      MsgRecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.tv_game_fruit;
      EffectTextView tvGameFruit = ViewBindings.findChildViewById(rootView, id);
      if (tvGameFruit == null) {
        break missingId;
      }

      id = R.id.tv_message;
      EffectTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_msg_new;
      EffectTextView tvMsgNew = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNew == null) {
        break missingId;
      }

      id = R.id.tv_music;
      EffectTextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      EffectTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.view_mic_divider;
      View viewMicDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMicDivider == null) {
        break missingId;
      }

      id = R.id.view_msg_new;
      View viewMsgNew = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgNew == null) {
        break missingId;
      }

      // Reached only after all lookups and nested binds have succeeded. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new MajlisActivityRoomBinding((ConstraintLayout) rootView, bannerActivities,
          binding_clBottomFunction, binding_clMic, binding_clOnlineUser, binding_clTopFunction,
          countdownView, flNotification, flWelcomeRunway, groupGameFruit, groupMessage,
          groupMsgNew, indicator, ivBg, ivBgAnim, ivBgFrame, ivBgFrame2, ivGameFruit, ivGiftSvga,
          ivMessage, ivMsgNewArrow, ivMsgNewIc, ivMusic, ivMusicSvga, llActivities, llGiftRunway,
          passView, rvMsg, tvGameFruit, tvMessage, tvMsgNew, tvMusic, tvUnread, viewMicDivider,
          viewMsgNew);
    }
    // id holds the first failing id. For example, if banner_activities and cl_bottom_function are
    // found but cl_mic is missing, id is R.id.cl_mic, and the message ends with that resource name
    // in Android's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
