/*
 * Holds typed references to seven child views of the include_room_online_user layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, and an already inflated root can also
 * go straight to bind. bind looks each child up by id in a fixed order and builds the binding only
 * when all seven are found; otherwise it throws before any instance exists, so every public field
 * of a constructed binding is non-null.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class IncludeRoomOnlineUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContributeArrow;

  /**
   * Typed as a plain View rather than an ImageView, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View ivContributeBg;

  @NonNull
  public final ImageView ivContributeCup;

  @NonNull
  public final ImageView ivOnlineUser;

  @NonNull
  public final RecyclerView rvOnlineUser;

  @NonNull
  public final EffectTextView tvContribute;

  @NonNull
  public final EffectTextView tvOnlineCount;

  /**
   * Private so that bind is the only way to get an instance, which means every argument has
   * already passed its null check.
   */
  private IncludeRoomOnlineUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContributeArrow, @NonNull View ivContributeBg,
      @NonNull ImageView ivContributeCup, @NonNull ImageView ivOnlineUser,
      @NonNull RecyclerView rvOnlineUser, @NonNull EffectTextView tvContribute,
      @NonNull EffectTextView tvOnlineCount) {
    this.rootView = rootView;
    this.ivContributeArrow = ivContributeArrow;
    this.ivContributeBg = ivContributeBg;
    this.ivContributeCup = ivContributeCup;
    this.ivOnlineUser = ivOnlineUser;
    this.rvOnlineUser = rvOnlineUser;
    this.tvContribute = tvContribute;
    this.tvOnlineCount = tvOnlineCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated layout itself rather than the
    // parent; a given parent only supplies layout params here, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.include_room_online_user, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a parent must be supplied in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRoomOnlineUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception that names its resource id.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing child in
    // this sequence. For example, if iv_contribute_cup is absent, the two earlier lookups succeed
    // and id ends as R.id.iv_contribute_cup.
    missingId: {
      id = R.id.iv_contribute_arrow;
      ImageView ivContributeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivContributeArrow == null) {
        break missingId;
      }

      id = R.id.iv_contribute_bg;
      View ivContributeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContributeBg == null) {
        break missingId;
      }

      id = R.id.iv_contribute_cup;
      ImageView ivContributeCup = ViewBindings.findChildViewById(rootView, id);
      if (ivContributeCup == null) {
        break missingId;
      }

      id = R.id.iv_online_user;
      ImageView ivOnlineUser = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineUser == null) {
        break missingId;
      }

      id = R.id.rv_online_user;
      RecyclerView rvOnlineUser = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineUser == null) {
        break missingId;
      }

      id = R.id.tv_contribute;
      EffectTextView tvContribute = ViewBindings.findChildViewById(rootView, id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      EffectTextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root makes this cast throw
      // ClassCastException even though every child was found.
      return new IncludeRoomOnlineUserBinding((ConstraintLayout) rootView, ivContributeArrow,
          ivContributeBg, ivContributeCup, ivOnlineUser, rvOnlineUser, tvContribute,
          tvOnlineCount);
    }
    // Reached only through a break; the message ends with the full resource name of the id that
    // failed.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id)));
  }
}
