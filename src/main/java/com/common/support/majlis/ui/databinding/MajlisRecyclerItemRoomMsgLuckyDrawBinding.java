/*
 * Binds the majlis_recycler_item_room_msg_lucky_draw layout to eight typed child references, three
 * of them MajlisSVGAImageView. Both inflate overloads end in bind, which looks each id up in a
 * fixed order. It builds the holder only when all eight are found, and otherwise throws with the
 * resource name of the first id that failed.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRoomMsgLuckyDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  /**
   * One of three slots declared as MajlisSVGAImageView; the views with ids iv_user_1 to iv_user_3
   * must each be that class, or bind fails with a cast error.
   */
  @NonNull
  public final MajlisSVGAImageView ivUser1;

  @NonNull
  public final MajlisSVGAImageView ivUser2;

  @NonNull
  public final MajlisSVGAImageView ivUser3;

  @NonNull
  public final EffectTextView tvParticipant;

  @NonNull
  public final EffectTextView tvRange;

  @NonNull
  public final EffectTextView tvWinner;

  @NonNull
  public final ConstraintLayout viewBg;

  private MajlisRecyclerItemRoomMsgLuckyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitle, @NonNull MajlisSVGAImageView ivUser1,
      @NonNull MajlisSVGAImageView ivUser2, @NonNull MajlisSVGAImageView ivUser3,
      @NonNull EffectTextView tvParticipant, @NonNull EffectTextView tvRange,
      @NonNull EffectTextView tvWinner, @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.ivUser1 = ivUser1;
    this.ivUser2 = ivUser2;
    this.ivUser3 = ivUser3;
    this.tvParticipant = tvParticipant;
    this.tvRange = tvRange;
    this.tvWinner = tvWinner;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgLuckyDrawBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the row has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root even when parent
    // is given; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_lucky_draw, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgLuckyDrawBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight lookups sets id first, so a break leaves id naming the missing child. For
    // example, if iv_user_2 is absent, iv_title and iv_user_1 succeed and the error names
    // iv_user_2.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_user_1;
      // findChildViewById returns null when no descendant of rootView has the id. A child of
      // another class throws at this assignment instead.
      MajlisSVGAImageView ivUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1 == null) {
        break missingId;
      }

      id = R.id.iv_user_2;
      MajlisSVGAImageView ivUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2 == null) {
        break missingId;
      }

      id = R.id.iv_user_3;
      MajlisSVGAImageView ivUser3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser3 == null) {
        break missingId;
      }

      id = R.id.tv_participant;
      EffectTextView tvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipant == null) {
        break missingId;
      }

      id = R.id.tv_range;
      EffectTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_winner;
      EffectTextView tvWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvWinner == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even after all
      // eight children were found.
      return new MajlisRecyclerItemRoomMsgLuckyDrawBinding((ConstraintLayout) rootView, ivTitle,
          ivUser1, ivUser2, ivUser3, tvParticipant, tvRange, tvWinner, viewBg);
    }
    // Resolves the failing id to its full resource name, which is appended to the string from the
    // s.d call in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
