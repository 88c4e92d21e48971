/*
 * Binds the include_room_bottom_function layout, a ConstraintLayout with eight bound children: six
 * ImageViews, one EffectTextView and one plain View. Inflating goes through the two inflate
 * overloads into bind, and bind alone calls the private constructor. bind either returns a binding
 * with every field filled or throws a NullPointerException naming the first id it could not find.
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

import ijiami_majlis.s.s.s;

public final class IncludeRoomBottomFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivInput;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivSilence;

  @NonNull
  public final EffectTextView tvInput;

  @NonNull
  public final View viewInputBg;

  /**
   * Six consecutive ImageView parameters make order mistakes invisible to the compiler. Keep this
   * list and the call in bind in the same order, or, for example, ivGift could end up holding the
   * iv_input view.
   */
  private IncludeRoomBottomFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivGame, @NonNull ImageView ivGift,
      @NonNull ImageView ivInput, @NonNull ImageView ivMic, @NonNull ImageView ivSilence,
      @NonNull EffectTextView tvInput, @NonNull View viewInputBg) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.ivGame = ivGame;
    this.ivGift = ivGift;
    this.ivInput = ivInput;
    this.ivMic = ivMic;
    this.ivSilence = ivSilence;
    this.tvInput = tvInput;
    this.viewInputBg = viewInputBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRoomBottomFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRoomBottomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own ConstraintLayout, which
    // bind casts. Attaching is done separately below.
    View root = inflater.inflate(R.layout.include_room_bottom_function, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRoomBottomFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the lookup, so a break leaves the failing id behind.
    // Example: if iv_mic is the first absent view, the four lookups before it succeed, and id is
    // R.id.iv_mic when control reaches the lines after this block.
    missingId: {
      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_input;
      ImageView ivInput = ViewBindings.findChildViewById(rootView, id);
      if (ivInput == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_silence;
      ImageView ivSilence = ViewBindings.findChildViewById(rootView, id);
      if (ivSilence == null) {
        break missingId;
      }

      id = R.id.tv_input;
      EffectTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.view_input_bg;
      View viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new IncludeRoomBottomFunctionBinding((ConstraintLayout) rootView, ivEmoji, ivGame,
          ivGift, ivInput, ivMic, ivSilence, tvInput, viewInputBg);
    }
    // Turns the recorded id into its resource name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
