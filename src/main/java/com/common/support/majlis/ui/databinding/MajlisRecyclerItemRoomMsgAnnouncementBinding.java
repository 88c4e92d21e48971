/*
 * Binds the views of the room message announcement item. inflate builds
 * R.layout.majlis_recycler_item_room_msg_announcement and hands its root to bind, which resolves
 * five child views by id and stores them in final fields. Layout helpers such as the Barrier and
 * the Space are bound like any other view. Removing either from the layout therefore makes bind
 * throw.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgAnnouncementBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the only field that is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBgEnd;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final Space spaceEditEnd;

  @NonNull
  public final EffectTextView tvContent;

  @NonNull
  public final EffectTextView tvTitle;

  /**
   * Called only from bind once all five lookups have succeeded.
   */
  private MajlisRecyclerItemRoomMsgAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBgEnd, @NonNull ImageView ivEdit, @NonNull Space spaceEditEnd,
      @NonNull EffectTextView tvContent, @NonNull EffectTextView tvTitle) {
    this.rootView = rootView;
    this.barrierBgEnd = barrierBgEnd;
    this.ivEdit = ivEdit;
    this.spaceEditEnd = spaceEditEnd;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment; the caller adds the root to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root instead of parent; parent,
    // when non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_announcement, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgAnnouncementBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // The lookup order decides which id is reported. If iv_edit and tv_title were both missing,
    // the search stops at iv_edit and only that name appears in the exception.
    missingId: {
      id = R.id.barrier_bg_end;
      Barrier barrierBgEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierBgEnd == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.space_edit_end;
      Space spaceEditEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceEditEnd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new MajlisRecyclerItemRoomMsgAnnouncementBinding((ConstraintLayout) rootView,
          barrierBgEnd, ivEdit, spaceEditEnd, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the resource name of the missing view, built on the line
    // above.
    throw new NullPointerException(s.d(new byte[] { }, "").concat(missingId));
  }
}
