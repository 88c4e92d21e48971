/*
 * Holds typed references to the views of the majlis_chat_activity_single layout, so callers avoid
 * repeated id lookups. Both inflate overloads inflate the layout and then call bind. bind looks up
 * ten required children by id, wraps the included online-status section in its own binding, and
 * builds the immutable holder through the private constructor. A layout missing any of those ids
 * fails inside bind with a NullPointerException naming the first absent id, instead of failing
 * later at first use. The root must be a ConstraintLayout because bind casts it.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.chat.widget.ChatDetailBottomView;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisChatActivitySingleBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  /**
   * This is the nested binding of the included layout, not a view, so the included children are
   * reached through this object's own fields.
   */
  @NonNull
  public final UnichatLayoutUserOnlineBinding includeUserOnline;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RoomUserMarkLayout llMarkTop;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final ChatDetailBottomView viewChatBottom;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private MajlisChatActivitySingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEmpty, @NonNull UnichatLayoutUserOnlineBinding includeUserOnline,
      @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
      @NonNull LinearLayout llBottom, @NonNull RoomUserMarkLayout llMarkTop,
      @NonNull PageHeader majlisPageHeader, @NonNull RecyclerView rvList,
      @NonNull EffectTextView tvName, @NonNull ChatDetailBottomView viewChatBottom) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.includeUserOnline = includeUserOnline;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.llBottom = llBottom;
    this.llMarkTop = llMarkTop;
    this.majlisPageHeader = majlisPageHeader;
    this.rvList = rvList;
    this.tvName = tvName;
    this.viewChatBottom = viewChatBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatActivitySingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_ attributes on the XML root are not turned into layout
    // params, and the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned View the layout root rather than the
    // parent. A given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.majlis_chat_activity_single, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatActivitySingleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup failed. For example, if fl_empty is found but include_user_online is not, id is
    // R.id.include_user_online when the exception is built.
    int id;
    missingId: {
      id = R.id.fl_empty;
      // Assigning the generic result to FrameLayout inserts a cast. A view with this id but of
      // another class throws ClassCastException rather than the missing-id error.
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.include_user_online;
      View includeUserOnline = ViewBindings.findChildViewById(rootView, id);
      if (includeUserOnline == null) {
        break missingId;
      }
      // The included layout's root is handed to that binding's own bind, which does the checks for
      // that layout's ids.
      UnichatLayoutUserOnlineBinding binding_includeUserOnline = UnichatLayoutUserOnlineBinding.bind(includeUserOnline);

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_mark_top;
      RoomUserMarkLayout llMarkTop = ViewBindings.findChildViewById(rootView, id);
      if (llMarkTop == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_chat_bottom;
      ChatDetailBottomView viewChatBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewChatBottom == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new MajlisChatActivitySingleBinding((ConstraintLayout) rootView, flEmpty,
          binding_includeUserOnline, ivAvatar, ivAvatarFrame, llBottom, llMarkTop,
          majlisPageHeader, rvList, tvName, viewChatBottom);
    }
    // Converts the numeric id back to its package:type/name form so the failure shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the end of the exception message, so the failing id can be
    // read straight from the stack trace.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
