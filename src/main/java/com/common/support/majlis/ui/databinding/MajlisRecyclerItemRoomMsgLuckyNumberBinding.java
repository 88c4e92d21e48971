/*
 * Binds the majlis_recycler_item_room_msg_lucky_number layout to five typed child references.
 * inflate creates the row and passes it to bind, which resolves ids in order and returns a holder
 * only when every child exists. Otherwise it throws with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgLuckyNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a FrameLayout in the layout; a different class at fl_number makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout flNumber;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final EffectTextView tvContent;

  @NonNull
  public final ConstraintLayout viewBg;

  private MajlisRecyclerItemRoomMsgLuckyNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNumber, @NonNull ImageView ivIcon, @NonNull LinearLayout llNumber,
      @NonNull EffectTextView tvContent, @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.flNumber = flNumber;
    this.ivIcon = ivIcon;
    this.llNumber = llNumber;
    this.tvContent = tvContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgLuckyNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgLuckyNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params matching the parent, while
    // keeping the returned view as the row rather than the parent.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_lucky_number, parent, false);
    // Requires a non-null parent, because addView is called on it when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgLuckyNumberBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and reaches the throw. Since id is set
    // before each search, if fl_number and ll_number are both missing, fl_number is named.
    missingId: {
      id = R.id.fl_number;
      FrameLayout flNumber = ViewBindings.findChildViewById(rootView, id);
      if (flNumber == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws here.
      return new MajlisRecyclerItemRoomMsgLuckyNumberBinding((ConstraintLayout) rootView, flNumber,
          ivIcon, llNumber, tvContent, viewBg);
    }
    // The readable resource name of the failed id is appended to the s.d result to build the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
