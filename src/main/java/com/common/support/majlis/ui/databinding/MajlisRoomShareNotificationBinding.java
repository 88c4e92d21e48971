/*
 * Binds the room share notification layout to typed fields. inflate builds the view tree from
 * R.layout.majlis_room_share_notification and passes its root to bind. bind finds the avatar image
 * and the three text views by id and stores them, with the root, in one final holder. Callers
 * either inflate a new tree or call bind on a tree that already exists. In both cases all four
 * views must be present, or bind throws before any holder is made.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRoomShareNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivRoomShareUserAvatar;

  @NonNull
  public final EffectTextView tvRoomShareUserInvitedTip;

  @NonNull
  public final EffectTextView tvRoomShareUserJoin;

  @NonNull
  public final EffectTextView tvRoomShareUserName;

  /**
   * The constructor is private, so holders come only from bind, which passes it non-null views.
   */
  private MajlisRoomShareNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivRoomShareUserAvatar,
      @NonNull EffectTextView tvRoomShareUserInvitedTip, @NonNull EffectTextView tvRoomShareUserJoin,
      @NonNull EffectTextView tvRoomShareUserName) {
    this.rootView = rootView;
    this.ivRoomShareUserAvatar = ivRoomShareUserAvatar;
    this.tvRoomShareUserInvitedTip = tvRoomShareUserInvitedTip;
    this.tvRoomShareUserJoin = tvRoomShareUserJoin;
    this.tvRoomShareUserName = tvRoomShareUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRoomShareNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRoomShareNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. A non-null
    // parent still supplies the root's layout params. Attaching is done separately, so bind always
    // receives that root and not the parent.
    View root = inflater.inflate(R.layout.majlis_room_share_notification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRoomShareNotificationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id, so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.iv_room_share_user_avatar;
      // The lookups run in a fixed order. The first one that returns null breaks out of the
      // labeled block and skips the rest.
      ShapeableImageView ivRoomShareUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomShareUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_room_share_user_invited_tip;
      EffectTextView tvRoomShareUserInvitedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomShareUserInvitedTip == null) {
        break missingId;
      }

      id = R.id.tv_room_share_user_join;
      EffectTextView tvRoomShareUserJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomShareUserJoin == null) {
        break missingId;
      }

      id = R.id.tv_room_share_user_name;
      EffectTextView tvRoomShareUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomShareUserName == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new MajlisRoomShareNotificationBinding((ConstraintLayout) rootView,
          ivRoomShareUserAvatar, tvRoomShareUserInvitedTip, tvRoomShareUserJoin,
          tvRoomShareUserName);
    }
    // This is reached only through a break. getResourceName turns the failing int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of s.d joined with that name. A failed bind always throws and
    // never returns a partly filled holder.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
