/*
 * Binds a room list-item layout with sixteen child references: images, two SVGA animation views,
 * text fields, a mark layout, a ConstraintLayout Placeholder, a Space and a nested binding for an
 * included tag. inflate adds the layout's content straight into a required parent and binds that
 * parent as root. bind walks the ids in a fixed order and delegates the included tag to
 * MajlisHallViewRoomActivityTagBinding.bind. It throws naming the first top-level id it cannot
 * find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.common.support.majlis.ui.widget.SafeShapeableImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisHallListItemRoomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds the included tag's own binding rather than its view; the tag's ConstraintLayout is
   * reached through includeActivityTag.getRoot().
   */
  @NonNull
  public final MajlisHallViewRoomActivityTagBinding includeActivityTag;

  @NonNull
  public final MajlisSVGAImageView ivAudioAnim;

  /**
   * Typed as a plain View, so only generic View methods apply without a cast.
   */
  @NonNull
  public final View ivBottomBgSpace;

  @NonNull
  public final ShapeableImageView ivCountry;

  @NonNull
  public final MajlisSVGAImageView ivGuideFinger;

  @NonNull
  public final SafeShapeableImageView ivImage;

  /**
   * Typed as EffectTextView, unlike the image views around it.
   */
  @NonNull
  public final EffectTextView ivOfficial;

  @NonNull
  public final ImageView ivRankTop;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RoomUserMarkLayout llMark;

  /**
   * A ConstraintLayout Placeholder, which can take over the position of another view in the same
   * ConstraintLayout through setContentId.
   */
  @NonNull
  public final Placeholder titlePlaceholder;

  @NonNull
  public final EffectTextView tvLabel;

  @NonNull
  public final EffectTextView tvOnlineCount;

  @NonNull
  public final EffectTextView tvTitle;

  @NonNull
  public final LinearLayout viewOnlineCount;

  @NonNull
  public final Space viewTitleSpace;

  private MajlisHallListItemRoomBinding(@NonNull View rootView,
      @NonNull MajlisHallViewRoomActivityTagBinding includeActivityTag,
      @NonNull MajlisSVGAImageView ivAudioAnim, @NonNull View ivBottomBgSpace,
      @NonNull ShapeableImageView ivCountry, @NonNull MajlisSVGAImageView ivGuideFinger,
      @NonNull SafeShapeableImageView ivImage, @NonNull EffectTextView ivOfficial,
      @NonNull ImageView ivRankTop, @NonNull ImageView ivType, @NonNull RoomUserMarkLayout llMark,
      @NonNull Placeholder titlePlaceholder, @NonNull EffectTextView tvLabel,
      @NonNull EffectTextView tvOnlineCount, @NonNull EffectTextView tvTitle,
      @NonNull LinearLayout viewOnlineCount, @NonNull Space viewTitleSpace) {
    this.rootView = rootView;
    this.includeActivityTag = includeActivityTag;
    this.ivAudioAnim = ivAudioAnim;
    this.ivBottomBgSpace = ivBottomBgSpace;
    this.ivCountry = ivCountry;
    this.ivGuideFinger = ivGuideFinger;
    this.ivImage = ivImage;
    this.ivOfficial = ivOfficial;
    this.ivRankTop = ivRankTop;
    this.ivType = ivType;
    this.llMark = llMark;
    this.titlePlaceholder = titlePlaceholder;
    this.tvLabel = tvLabel;
    this.tvOnlineCount = tvOnlineCount;
    this.tvTitle = tvTitle;
    this.viewOnlineCount = viewOnlineCount;
    this.viewTitleSpace = viewTitleSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisHallListItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The content is attached directly into parent, so parent must exist; it also becomes the
    // bound root.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    inflater.inflate(R.layout.majlis_hall_list_item_room, parent);
    // Ids are resolved anywhere beneath parent, so any existing descendant of parent with a
    // matching id takes part in these lookups.
    return bind(parent);
  }

  @NonNull
  public static MajlisHallListItemRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_activity_tag;
      // Found as a plain View because only its id is known at this level; its typed child is
      // resolved by the nested bind below.
      View includeActivityTag = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityTag == null) {
        break missingId;
      }
      // Runs before the remaining lookups. A missing view_bg inside the tag, or a tag root that is
      // not a ConstraintLayout, throws from the nested bind before any later id here is checked,
      // and the error names view_bg.
      MajlisHallViewRoomActivityTagBinding binding_includeActivityTag = MajlisHallViewRoomActivityTagBinding.bind(includeActivityTag);

      id = R.id.iv_audio_anim;
      MajlisSVGAImageView ivAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg_space;
      View ivBottomBgSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBgSpace == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ShapeableImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_guide_finger;
      MajlisSVGAImageView ivGuideFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideFinger == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SafeShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_official;
      EffectTextView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.iv_rank_top;
      ImageView ivRankTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRankTop == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      RoomUserMarkLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.title_placeholder;
      Placeholder titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_label;
      EffectTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      EffectTextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_online_count;
      LinearLayout viewOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineCount == null) {
        break missingId;
      }

      id = R.id.view_title_space;
      Space viewTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSpace == null) {
        break missingId;
      }

      // Argument order must match the private constructor. Several parameters share a type (four
      // EffectTextView, two ImageView, two MajlisSVGAImageView), so swapping two of them would
      // still compile.
      return new MajlisHallListItemRoomBinding(rootView, binding_includeActivityTag, ivAudioAnim,
          ivBottomBgSpace, ivCountry, ivGuideFinger, ivImage, ivOfficial, ivRankTop, ivType, llMark,
          titlePlaceholder, tvLabel, tvOnlineCount, tvTitle, viewOnlineCount, viewTitleSpace);
    }
    // id is the last one assigned before the break. For example, if tv_label is missing,
    // everything through title_placeholder was found and the message names tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
