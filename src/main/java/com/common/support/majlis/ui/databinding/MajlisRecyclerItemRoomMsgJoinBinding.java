/*
 * Binds the majlis_recycler_item_room_msg_join layout to five typed child references. inflate
 * creates the row and hands it to bind, which can also be called on an existing row. bind checks
 * each id in order and throws with the first missing id's resource name instead of returning a
 * partly filled holder.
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
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final ImageView ivJoined;

  @NonNull
  public final ShapeableImageView ivRoomImage;

  @NonNull
  public final EffectTextView tvContent;

  /**
   * Declared as plain View, so any view class with id view_bg satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private MajlisRecyclerItemRoomMsgJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivJoin, @NonNull ImageView ivJoined,
      @NonNull ShapeableImageView ivRoomImage, @NonNull EffectTextView tvContent,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivJoin = ivJoin;
    this.ivJoined = ivJoined;
    this.ivRoomImage = ivRoomImage;
    this.tvContent = tvContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and the returned view stays the row root. Attachment follows by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgJoinBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it identifies the missing view.
    int id;
    // Any break skips the constructor call and falls through to the throw. With both iv_join and
    // tv_content missing, iv_join is reported because it is checked first.
    missingId: {
      id = R.id.iv_join;
      ImageView ivJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.iv_joined;
      ImageView ivJoined = ViewBindings.findChildViewById(rootView, id);
      if (ivJoined == null) {
        break missingId;
      }

      id = R.id.iv_room_image;
      ShapeableImageView ivRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new MajlisRecyclerItemRoomMsgJoinBinding((ConstraintLayout) rootView, ivJoin, ivJoined,
          ivRoomImage, tvContent, viewBg);
    }
    // The full resource name of the failed id is appended to the string from the s.d call to form
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
