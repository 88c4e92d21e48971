/*
 * Binds the header block of the conversation list: three rows (activities, friend requests,
 * system), each with a container, an icon, a title and a red-point text, plus a divider line. bind
 * resolves all thirteen ids in a fixed order: containers first, then icons, then each title
 * followed by its red point, then the line. The first id not found aborts with a
 * NullPointerException naming it. Fields are set once in the private constructor and never
 * reassigned.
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

public final class MajlisChatFragmentConversationHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each row container is a separate child found by id; the layout root is held only in rootView.
   */
  @NonNull
  public final ConstraintLayout clActivities;

  @NonNull
  public final ConstraintLayout clFriendRequest;

  @NonNull
  public final ConstraintLayout clSystem;

  @NonNull
  public final ImageView ivActivities;

  @NonNull
  public final ImageView ivFriendRequest;

  @NonNull
  public final ImageView ivSystem;

  /**
   * Each title and its red point are EffectTextViews, and bind looks them up back to back, row by
   * row.
   */
  @NonNull
  public final EffectTextView tvActivities;

  @NonNull
  public final EffectTextView tvActivitiesRedPoint;

  @NonNull
  public final EffectTextView tvFriendRequest;

  @NonNull
  public final EffectTextView tvFriendRequestRedPoint;

  @NonNull
  public final EffectTextView tvSystem;

  @NonNull
  public final EffectTextView tvSystemRedPoint;

  /**
   * Plain View type, so any view class with the view_line id passes the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * The argument order must match the call in bind exactly. Several arguments share a type, so
   * swapping two EffectTextView arguments would still compile but bind the wrong views.
   */
  private MajlisChatFragmentConversationHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActivities, @NonNull ConstraintLayout clFriendRequest,
      @NonNull ConstraintLayout clSystem, @NonNull ImageView ivActivities,
      @NonNull ImageView ivFriendRequest, @NonNull ImageView ivSystem,
      @NonNull EffectTextView tvActivities, @NonNull EffectTextView tvActivitiesRedPoint,
      @NonNull EffectTextView tvFriendRequest, @NonNull EffectTextView tvFriendRequestRedPoint,
      @NonNull EffectTextView tvSystem, @NonNull EffectTextView tvSystemRedPoint,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clActivities = clActivities;
    this.clFriendRequest = clFriendRequest;
    this.clSystem = clSystem;
    this.ivActivities = ivActivities;
    this.ivFriendRequest = ivFriendRequest;
    this.ivSystem = ivSystem;
    this.tvActivities = tvActivities;
    this.tvActivitiesRedPoint = tvActivitiesRedPoint;
    this.tvFriendRequest = tvFriendRequest;
    this.tvFriendRequestRedPoint = tvFriendRequestRedPoint;
    this.tvSystem = tvSystem;
    this.tvSystemRedPoint = tvSystemRedPoint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatFragmentConversationHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatFragmentConversationHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind needs in order to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.majlis_chat_fragment_conversation_head, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatFragmentConversationHeadBinding bind(@NonNull View rootView) {
    // Holds the id being checked when a break happens. For example, if tv_friend_request_red_point
    // is absent, the nine lookups before it succeed, the break leaves id as
    // R.id.tv_friend_request_red_point, and tv_system and the later ids are never looked up.
    int id;
    missingId: {
      id = R.id.cl_activities;
      // Assigning the generic lookup result to ConstraintLayout inserts a cast, so a view with
      // this id but of another class throws ClassCastException instead of reaching the missing-id
      // path.
      ConstraintLayout clActivities = ViewBindings.findChildViewById(rootView, id);
      if (clActivities == null) {
        break missingId;
      }

      id = R.id.cl_friend_request;
      ConstraintLayout clFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (clFriendRequest == null) {
        break missingId;
      }

      id = R.id.cl_system;
      ConstraintLayout clSystem = ViewBindings.findChildViewById(rootView, id);
      if (clSystem == null) {
        break missingId;
      }

      id = R.id.iv_activities;
      ImageView ivActivities = ViewBindings.findChildViewById(rootView, id);
      if (ivActivities == null) {
        break missingId;
      }

      id = R.id.iv_friend_request;
      ImageView ivFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendRequest == null) {
        break missingId;
      }

      id = R.id.iv_system;
      ImageView ivSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivSystem == null) {
        break missingId;
      }

      id = R.id.tv_activities;
      EffectTextView tvActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvActivities == null) {
        break missingId;
      }

      id = R.id.tv_activities_red_point;
      EffectTextView tvActivitiesRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_friend_request;
      EffectTextView tvFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendRequest == null) {
        break missingId;
      }

      id = R.id.tv_friend_request_red_point;
      EffectTextView tvFriendRequestRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendRequestRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_system;
      EffectTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tv_system_red_point;
      EffectTextView tvSystemRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemRedPoint == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast is the last point where
      // bind can still throw.
      return new MajlisChatFragmentConversationHeadBinding((ConstraintLayout) rootView,
          clActivities, clFriendRequest, clSystem, ivActivities, ivFriendRequest, ivSystem,
          tvActivities, tvActivitiesRedPoint, tvFriendRequest, tvFriendRequestRedPoint, tvSystem,
          tvSystemRedPoint, viewLine);
    }
    // Converts the failing int id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the end of the message, so the missing view can be
    // identified from the exception alone.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
