/*
 * Binds the friend apply item layout to typed references for ten child views, including a
 * LinearLayout, a RoomUserMarkLayout and several texts. Both inflate overloads inflate detached
 * and then call bind. bind looks up each id under the root in a fixed order and stops at the first
 * miss. It returns a binding with every field set, or throws a NullPointerException naming the
 * missing id. The instance holds no state beyond its final view fields.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemFriendApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llAccept;

  @NonNull
  public final RoomUserMarkLayout llMark;

  @NonNull
  public final EffectTextView tvAccept;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvReject;

  @NonNull
  public final EffectTextView tvStatus;

  @NonNull
  public final EffectTextView tvTime;

  @NonNull
  public final View viewBg;

  /**
   * Private, so a binding exists only after bind has found all ten views; callers can use the
   * fields without null checks.
   */
  private MajlisRecyclerItemFriendApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivSex,
      @NonNull LinearLayout llAccept, @NonNull RoomUserMarkLayout llMark,
      @NonNull EffectTextView tvAccept, @NonNull EffectTextView tvName,
      @NonNull EffectTextView tvReject, @NonNull EffectTextView tvStatus,
      @NonNull EffectTextView tvTime, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.llAccept = llAccept;
    this.llMark = llMark;
    this.tvAccept = tvAccept;
    this.tvName = tvName;
    this.tvReject = tvReject;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ params from XML are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; with a parent, only its
    // layout params are applied, and attaching happens below.
    View root = inflater.inflate(R.layout.majlis_recycler_item_friend_apply, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemFriendApplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error can name it.
    int id;
    // Lookups follow declaration order and stop at the first null. With both ll_accept and tv_time
    // absent, the error names ll_accept, the third id checked, and tv_time is never looked up.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_accept;
      LinearLayout llAccept = ViewBindings.findChildViewById(rootView, id);
      if (llAccept == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      // If the view with this id is not a RoomUserMarkLayout, the assignment throws
      // ClassCastException instead of reaching the null check.
      RoomUserMarkLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      EffectTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      EffectTextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_status;
      EffectTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      EffectTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only once all ten views are non-null; a root that is not a ConstraintLayout makes
      // this cast throw.
      return new MajlisRecyclerItemFriendApplyBinding((ConstraintLayout) rootView, ivAvatar, ivSex,
          llAccept, llMark, tvAccept, tvName, tvReject, tvStatus, tvTime, viewBg);
    }
    // id holds the id of the failed lookup, and getResourceName gives its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name. Being unchecked, the exception reaches callers of both
    // inflate overloads as well as bind.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
