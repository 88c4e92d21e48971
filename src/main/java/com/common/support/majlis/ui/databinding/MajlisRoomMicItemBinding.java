/*
 * Binds the mic seat item layout by inflating it into a caller-supplied parent and then binding
 * that parent itself. Because of this, getRoot returns the container rather than a layout-specific
 * root, and every lookup searches the parent's children. Twelve views are required, and bind
 * throws a NullPointerException naming the first one it cannot find. There is no overload without
 * a parent, since the parent is where the views end up.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.room.magic.MagicCardImageView;
import com.common.support.majlis.ui.room.mic.SonicView;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRoomMicItemBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever container was bound, not a root created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final MajlisSVGAImageView ivEmoji;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final MagicCardImageView ivMagicCard;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivMicBg;

  @NonNull
  public final ImageView ivSilence;

  @NonNull
  public final MajlisSVGAImageView ivVip;

  @NonNull
  public final RoomUserMarkLayout layoutRank;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final SonicView viewSound;

  private MajlisRoomMicItemBinding(@NonNull View rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
      @NonNull MajlisSVGAImageView ivEmoji, @NonNull ImageView ivLocked,
      @NonNull MagicCardImageView ivMagicCard, @NonNull ImageView ivMic, @NonNull ImageView ivMicBg,
      @NonNull ImageView ivSilence, @NonNull MajlisSVGAImageView ivVip,
      @NonNull RoomUserMarkLayout layoutRank, @NonNull EffectTextView tvName,
      @NonNull SonicView viewSound) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivEmoji = ivEmoji;
    this.ivLocked = ivLocked;
    this.ivMagicCard = ivMagicCard;
    this.ivMic = ivMic;
    this.ivMicBg = ivMicBg;
    this.ivSilence = ivSilence;
    this.ivVip = ivVip;
    this.layoutRank = layoutRank;
    this.tvName = tvName;
    this.viewSound = viewSound;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required and is always attached to, unlike the inflate methods that take an
   * attach flag.
   */
  @NonNull
  public static MajlisRoomMicItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Nullness annotations are not enforced at runtime, so a null parent is rejected here before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // The two-argument inflate attaches the layout to the non-null parent and returns the parent,
    // so the result is not needed. Binding the parent below covers the newly added views.
    inflater.inflate(R.layout.majlis_room_mic_item, parent);
    // Because the whole parent is bound, lookups search all of its children, not only those this
    // call just added.
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so any View works as the root as long as the twelve ids are
   * found beneath it.
   */
  @NonNull
  public static MajlisRoomMicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order from iv_avatar to view_sound, and the first null one decides
      // which id the error names.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      MajlisSVGAImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.iv_magic_card;
      MagicCardImageView ivMagicCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMagicCard == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_mic_bg;
      ImageView ivMicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMicBg == null) {
        break missingId;
      }

      id = R.id.iv_silence;
      ImageView ivSilence = ViewBindings.findChildViewById(rootView, id);
      if (ivSilence == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      MajlisSVGAImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_rank;
      RoomUserMarkLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_sound;
      SonicView viewSound = ViewBindings.findChildViewById(rootView, id);
      if (viewSound == null) {
        break missingId;
      }

      // rootView is stored as it was passed in, so getRoot returns the same container given to
      // bind.
      return new MajlisRoomMicItemBinding(rootView, ivAvatar, ivAvatarFrame, ivEmoji, ivLocked,
          ivMagicCard, ivMic, ivMicBg, ivSilence, ivVip, layoutRank, tvName, viewSound);
    }
    // id holds the last id attempted, which is the one whose lookup returned null, so the message
    // ends with its resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(resourceName));
  }
}
