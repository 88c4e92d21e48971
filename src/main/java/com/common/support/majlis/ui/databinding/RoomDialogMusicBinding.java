/*
 * Gives typed, final references to the views of room_dialog_music, a layout whose root is a
 * ConstraintLayout holding containers, image views, two SeekBars, text views and plain background
 * views. An instance comes only from inflate, which inflates the layout and can add it to a
 * parent, or from bind on an already inflated root. bind resolves the ids one by one in a fixed
 * order, and the private constructor runs only after all of them are found, so every public field
 * is non-null in any instance that exists. The first missing id ends in a NullPointerException
 * whose message carries that id's resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

/**
 * Implements ViewBinding, so code that shows dialogs generically can take the root through getRoot
 * without knowing the concrete fields.
 */
public final class RoomDialogMusicBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to ConstraintLayout, so a layout with
   * another root type cannot produce an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMusicBody;

  @NonNull
  public final ConstraintLayout clMusicContentContainer;

  @NonNull
  public final ConstraintLayout clMusicVolume;

  @NonNull
  public final ImageView ivMusicBack;

  /**
   * Declared as AppCompatImageView, so the view found under this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivMusicOff;

  @NonNull
  public final AppCompatImageView ivMusicPlayList;

  @NonNull
  public final AppCompatImageView ivMusicPlayMode;

  @NonNull
  public final AppCompatImageView ivMusicPlayNext;

  @NonNull
  public final AppCompatImageView ivMusicPlayPause;

  @NonNull
  public final AppCompatImageView ivMusicPlayPre;

  @NonNull
  public final AppCompatImageView ivMusicTopIcon;

  @NonNull
  public final AppCompatImageView ivMusicVoice;

  @NonNull
  public final ImageView ivVolumeIcon1;

  @NonNull
  public final ImageView ivVolumeIcon2;

  @NonNull
  public final LinearLayout llMusicEmpty;

  /**
   * Typed as ConstraintLayout, so the view carrying ll_progress must be a ConstraintLayout for
   * bind to succeed, whatever the id suggests.
   */
  @NonNull
  public final ConstraintLayout llProgress;

  /**
   * A SeekBar rather than a plain ProgressBar, so it takes user drags as well as showing a value;
   * no listener is attached in this class.
   */
  @NonNull
  public final SeekBar pbProgress;

  @NonNull
  public final SeekBar pbProgressVolume;

  @NonNull
  public final EffectTextView tvDuration;

  @NonNull
  public final EffectTextView tvMusicAdd;

  @NonNull
  public final EffectTextView tvMusicTitle;

  @NonNull
  public final EffectTextView tvMusicVolumeTitle;

  @NonNull
  public final EffectTextView tvNextMusicTitle;

  @NonNull
  public final EffectTextView tvProgress;

  @NonNull
  public final View viewMusicBg;

  @NonNull
  public final View viewMusicBottomBg;

  /**
   * Private, so every instance is created by bind after each argument has been checked for null;
   * the constructor only stores them.
   */
  private RoomDialogMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMusicBody, @NonNull ConstraintLayout clMusicContentContainer,
      @NonNull ConstraintLayout clMusicVolume, @NonNull ImageView ivMusicBack,
      @NonNull AppCompatImageView ivMusicOff, @NonNull AppCompatImageView ivMusicPlayList,
      @NonNull AppCompatImageView ivMusicPlayMode, @NonNull AppCompatImageView ivMusicPlayNext,
      @NonNull AppCompatImageView ivMusicPlayPause, @NonNull AppCompatImageView ivMusicPlayPre,
      @NonNull AppCompatImageView ivMusicTopIcon, @NonNull AppCompatImageView ivMusicVoice,
      @NonNull ImageView ivVolumeIcon1, @NonNull ImageView ivVolumeIcon2,
      @NonNull LinearLayout llMusicEmpty, @NonNull ConstraintLayout llProgress,
      @NonNull SeekBar pbProgress, @NonNull SeekBar pbProgressVolume,
      @NonNull EffectTextView tvDuration, @NonNull EffectTextView tvMusicAdd,
      @NonNull EffectTextView tvMusicTitle, @NonNull EffectTextView tvMusicVolumeTitle,
      @NonNull EffectTextView tvNextMusicTitle, @NonNull EffectTextView tvProgress,
      @NonNull View viewMusicBg, @NonNull View viewMusicBottomBg) {
    this.rootView = rootView;
    this.clMusicBody = clMusicBody;
    this.clMusicContentContainer = clMusicContentContainer;
    this.clMusicVolume = clMusicVolume;
    this.ivMusicBack = ivMusicBack;
    this.ivMusicOff = ivMusicOff;
    this.ivMusicPlayList = ivMusicPlayList;
    this.ivMusicPlayMode = ivMusicPlayMode;
    this.ivMusicPlayNext = ivMusicPlayNext;
    this.ivMusicPlayPause = ivMusicPlayPause;
    this.ivMusicPlayPre = ivMusicPlayPre;
    this.ivMusicTopIcon = ivMusicTopIcon;
    this.ivMusicVoice = ivMusicVoice;
    this.ivVolumeIcon1 = ivVolumeIcon1;
    this.ivVolumeIcon2 = ivVolumeIcon2;
    this.llMusicEmpty = llMusicEmpty;
    this.llProgress = llProgress;
    this.pbProgress = pbProgress;
    this.pbProgressVolume = pbProgressVolume;
    this.tvDuration = tvDuration;
    this.tvMusicAdd = tvMusicAdd;
    this.tvMusicTitle = tvMusicTitle;
    this.tvMusicVolumeTitle = tvMusicVolumeTitle;
    this.tvNextMusicTitle = tvNextMusicTitle;
    this.tvProgress = tvProgress;
    this.viewMusicBg = viewMusicBg;
    this.viewMusicBottomBg = viewMusicBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static RoomDialogMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from a non-null
    // parent while the decision to attach stays with the check below.
    View root = inflater.inflate(R.layout.room_dialog_music, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogMusicBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still names the lookup that
    // failed.
    int id;
    // Each lookup sets id and then breaks out of this block on null; the return at the end runs
    // only when all 26 child lookups have found a view.
    missingId: {
      id = R.id.cl_music_body;
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type; an id given to a different view class throws ClassCastException instead of the
      // missing-id error.
      ConstraintLayout clMusicBody = ViewBindings.findChildViewById(rootView, id);
      if (clMusicBody == null) {
        break missingId;
      }

      id = R.id.cl_music_content_container;
      ConstraintLayout clMusicContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMusicContentContainer == null) {
        break missingId;
      }

      id = R.id.cl_music_volume;
      ConstraintLayout clMusicVolume = ViewBindings.findChildViewById(rootView, id);
      if (clMusicVolume == null) {
        break missingId;
      }

      id = R.id.iv_music_back;
      ImageView ivMusicBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicBack == null) {
        break missingId;
      }

      id = R.id.iv_music_off;
      AppCompatImageView ivMusicOff = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicOff == null) {
        break missingId;
      }

      id = R.id.iv_music_play_list;
      AppCompatImageView ivMusicPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayList == null) {
        break missingId;
      }

      id = R.id.iv_music_play_mode;
      AppCompatImageView ivMusicPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_music_play_next;
      AppCompatImageView ivMusicPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayNext == null) {
        break missingId;
      }

      id = R.id.iv_music_play_pause;
      AppCompatImageView ivMusicPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_music_play_pre;
      AppCompatImageView ivMusicPlayPre = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayPre == null) {
        break missingId;
      }

      id = R.id.iv_music_top_icon;
      AppCompatImageView ivMusicTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicTopIcon == null) {
        break missingId;
      }

      id = R.id.iv_music_voice;
      AppCompatImageView ivMusicVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicVoice == null) {
        break missingId;
      }

      id = R.id.iv_volume_icon1;
      ImageView ivVolumeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_volume_icon2;
      ImageView ivVolumeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeIcon2 == null) {
        break missingId;
      }

      id = R.id.ll_music_empty;
      LinearLayout llMusicEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llMusicEmpty == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      ConstraintLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      // The two SeekBars are found separately, and pb_progress_volume is a different id from
      // pb_progress, so the two fields refer to distinct views unless the layout reuses an id.
      SeekBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress_volume;
      SeekBar pbProgressVolume = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressVolume == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      EffectTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_music_add;
      EffectTextView tvMusicAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAdd == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      EffectTextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_music_volume_title;
      EffectTextView tvMusicVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicVolumeTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_music_title;
      EffectTextView tvNextMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      EffectTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.view_music_bg;
      View viewMusicBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicBg == null) {
        break missingId;
      }

      id = R.id.view_music_bottom_bg;
      View viewMusicBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicBottomBg == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new RoomDialogMusicBinding((ConstraintLayout) rootView, clMusicBody,
          clMusicContentContainer, clMusicVolume, ivMusicBack, ivMusicOff, ivMusicPlayList,
          ivMusicPlayMode, ivMusicPlayNext, ivMusicPlayPause, ivMusicPlayPre, ivMusicTopIcon,
          ivMusicVoice, ivVolumeIcon1, ivVolumeIcon2, llMusicEmpty, llProgress, pbProgress,
          pbProgressVolume, tvDuration, tvMusicAdd, tvMusicTitle, tvMusicVolumeTitle,
          tvNextMusicTitle, tvProgress, viewMusicBg, viewMusicBottomBg);
    }
    // Reached only through a break: getResourceName turns the failed id into its full name, for
    // example one ending in id/tv_progress when that lookup returned null, and this becomes the
    // end of the exception message.
    String missingId = s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
