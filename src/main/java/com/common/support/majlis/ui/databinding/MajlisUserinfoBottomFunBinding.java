/*
 * Binds the user info bottom bar, which holds two text views for adding a friend and sending a
 * message. inflate creates the tree from R.layout.majlis_userinfo_bottom_fun and then calls bind.
 * bind finds both views by id and wraps them with the ConstraintLayout root. A tree lacking either
 * view causes an exception, not a holder.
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

import ijiami_majlis.s.s.s;

public final class MajlisUserinfoBottomFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView tvAddFriend;

  @NonNull
  public final EffectTextView tvMessage;

  /**
   * This is reachable only from bind, which passes both views non-null.
   */
  private MajlisUserinfoBottomFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView tvAddFriend, @NonNull EffectTextView tvMessage) {
    this.rootView = rootView;
    this.tvAddFriend = tvAddFriend;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoBottomFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoBottomFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the bar's root. A given parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.majlis_userinfo_bottom_fun, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoBottomFunBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id, so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.tv_add_friend;
      // tv_add_friend is checked first. If it is missing, tv_message is never looked up.
      EffectTextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_message;
      EffectTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or it throws ClassCastException.
      return new MajlisUserinfoBottomFunBinding((ConstraintLayout) rootView, tvAddFriend,
          tvMessage);
    }
    // This is reached only by a break. The failed id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The s.d result with that name added forms the message of the thrown exception.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
