/*
 * Binds the emoji message item: a ConstraintLayout root holding a Group, a plain ImageView and two
 * MajlisSVGAImageView children. Inflation loads majlis_recycler_item_room_msg_emoji and hands the
 * root to bind. bind resolves group_default, iv_default, iv_emoji and iv_loading in that order and
 * returns an immutable binding only when all four exist.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupDefault;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final MajlisSVGAImageView ivEmoji;

  @NonNull
  public final MajlisSVGAImageView ivLoading;

  private MajlisRecyclerItemRoomMsgEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDefault, @NonNull ImageView ivDefault,
      @NonNull MajlisSVGAImageView ivEmoji, @NonNull MajlisSVGAImageView ivLoading) {
    this.rootView = rootView;
    this.groupDefault = groupDefault;
    this.ivDefault = ivDefault;
    this.ivEmoji = ivEmoji;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it shape the root's layout params while keeping
    // the result the item root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgEmojiBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.group_default;
      // A ConstraintLayout Group is looked up by id like any other view, so it too must be present
      // in the layout or bind fails.
      Group groupDefault = ViewBindings.findChildViewById(rootView, id);
      if (groupDefault == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      MajlisSVGAImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      MajlisSVGAImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException at this
      // cast.
      return new MajlisRecyclerItemRoomMsgEmojiBinding((ConstraintLayout) rootView, groupDefault,
          ivDefault, ivEmoji, ivLoading);
    }
    // If iv_emoji is absent, id was last set to R.id.iv_emoji before the break, so its name ends
    // the message and iv_loading is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
