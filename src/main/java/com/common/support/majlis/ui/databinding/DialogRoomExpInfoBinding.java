/*
 * Wraps the dialog_room_exp_info layout so callers get typed references to its three progress bars
 * and thirteen text views instead of looking them up themselves. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks up every child by id, in a fixed order, and
 * either returns a fully populated binding or throws. The root and all child references are final
 * and set once, so a binding always describes the tree as it was when bind ran.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

/**
 * Every public field is guaranteed non-null because the only constructor is private and bind
 * throws before construction if any child lookup fails.
 */
public final class DialogRoomExpInfoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbDiamondGifts;

  @NonNull
  public final ProgressBar pbGoldGifts;

  @NonNull
  public final ProgressBar pbTakeMic;

  @NonNull
  public final EffectTextView tvDiamondGifts;

  @NonNull
  public final EffectTextView tvDiamondGiftsDesc;

  @NonNull
  public final EffectTextView tvDiamondGiftsTitle;

  @NonNull
  public final EffectTextView tvGoldGifts;

  @NonNull
  public final EffectTextView tvGoldGiftsDesc;

  @NonNull
  public final EffectTextView tvGoldGiftsTitle;

  @NonNull
  public final EffectTextView tvLimit;

  @NonNull
  public final EffectTextView tvNote;

  @NonNull
  public final EffectTextView tvNoteDetail;

  @NonNull
  public final EffectTextView tvTakeMic;

  @NonNull
  public final EffectTextView tvTakeMicDesc;

  @NonNull
  public final EffectTextView tvTakeMicTitle;

  /**
   * Private so that bind is the only source of instances, which keeps the non-null guarantee on
   * every argument.
   */
  private DialogRoomExpInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbDiamondGifts, @NonNull ProgressBar pbGoldGifts,
      @NonNull ProgressBar pbTakeMic, @NonNull EffectTextView tvDiamondGifts,
      @NonNull EffectTextView tvDiamondGiftsDesc, @NonNull EffectTextView tvDiamondGiftsTitle,
      @NonNull EffectTextView tvGoldGifts, @NonNull EffectTextView tvGoldGiftsDesc,
      @NonNull EffectTextView tvGoldGiftsTitle, @NonNull EffectTextView tvLimit,
      @NonNull EffectTextView tvNote, @NonNull EffectTextView tvNoteDetail,
      @NonNull EffectTextView tvTakeMic, @NonNull EffectTextView tvTakeMicDesc,
      @NonNull EffectTextView tvTakeMicTitle) {
    this.rootView = rootView;
    this.pbDiamondGifts = pbDiamondGifts;
    this.pbGoldGifts = pbGoldGifts;
    this.pbTakeMic = pbTakeMic;
    this.tvDiamondGifts = tvDiamondGifts;
    this.tvDiamondGiftsDesc = tvDiamondGiftsDesc;
    this.tvDiamondGiftsTitle = tvDiamondGiftsTitle;
    this.tvGoldGifts = tvGoldGifts;
    this.tvGoldGiftsDesc = tvGoldGiftsDesc;
    this.tvGoldGiftsTitle = tvGoldGiftsTitle;
    this.tvLimit = tvLimit;
    this.tvNote = tvNote;
    this.tvNoteDetail = tvNoteDetail;
    this.tvTakeMic = tvTakeMic;
    this.tvTakeMicDesc = tvTakeMicDesc;
    this.tvTakeMicTitle = tvTakeMicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from any container and is
   * left unattached for the caller to place.
   */
  @NonNull
  public static DialogRoomExpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomExpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent only supplies
    // layout params and the returned View is always the layout root, never the parent.
    View root = inflater.inflate(R.layout.dialog_room_exp_info, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomExpInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups stop at the first child not found under rootView; for example, if pb_gold_gifts is
      // absent, id is left as R.id.pb_gold_gifts and none of the later thirteen lookups run.
      id = R.id.pb_diamond_gifts;
      ProgressBar pbDiamondGifts = ViewBindings.findChildViewById(rootView, id);
      if (pbDiamondGifts == null) {
        break missingId;
      }

      id = R.id.pb_gold_gifts;
      ProgressBar pbGoldGifts = ViewBindings.findChildViewById(rootView, id);
      if (pbGoldGifts == null) {
        break missingId;
      }

      id = R.id.pb_take_mic;
      ProgressBar pbTakeMic = ViewBindings.findChildViewById(rootView, id);
      if (pbTakeMic == null) {
        break missingId;
      }

      id = R.id.tv_diamond_gifts;
      EffectTextView tvDiamondGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondGifts == null) {
        break missingId;
      }

      id = R.id.tv_diamond_gifts_desc;
      EffectTextView tvDiamondGiftsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondGiftsDesc == null) {
        break missingId;
      }

      id = R.id.tv_diamond_gifts_title;
      EffectTextView tvDiamondGiftsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondGiftsTitle == null) {
        break missingId;
      }

      id = R.id.tv_gold_gifts;
      EffectTextView tvGoldGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldGifts == null) {
        break missingId;
      }

      id = R.id.tv_gold_gifts_desc;
      EffectTextView tvGoldGiftsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldGiftsDesc == null) {
        break missingId;
      }

      id = R.id.tv_gold_gifts_title;
      EffectTextView tvGoldGiftsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldGiftsTitle == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      EffectTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_note;
      EffectTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_detail;
      EffectTextView tvNoteDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDetail == null) {
        break missingId;
      }

      id = R.id.tv_take_mic;
      EffectTextView tvTakeMic = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeMic == null) {
        break missingId;
      }

      id = R.id.tv_take_mic_desc;
      EffectTextView tvTakeMicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeMicDesc == null) {
        break missingId;
      }

      id = R.id.tv_take_mic_title;
      EffectTextView tvTakeMicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeMicTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-id error below.
      return new DialogRoomExpInfoBinding((ConstraintLayout) rootView, pbDiamondGifts, pbGoldGifts,
          pbTakeMic, tvDiamondGifts, tvDiamondGiftsDesc, tvDiamondGiftsTitle, tvGoldGifts,
          tvGoldGiftsDesc, tvGoldGiftsTitle, tvLimit, tvNote, tvNoteDetail, tvTakeMic,
          tvTakeMicDesc, tvTakeMicTitle);
    }
    // Reached only through a break, so id names the failed lookup and its full resource name
    // identifies the missing child in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the text returned by s.d, and the failure is thrown rather
    // than returned, so callers never receive a partial binding.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
