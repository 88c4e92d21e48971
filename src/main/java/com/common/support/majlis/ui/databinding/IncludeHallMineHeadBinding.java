/*
 * Holds typed references to the seventeen child views of the include_hall_mine_head layout, whose
 * root is a ConstraintLayout. Both inflate overloads end in bind, and callers holding an already
 * inflated view can call bind directly. bind looks up each id under the root in a fixed order and
 * passes the results to the private constructor. Every field is set once there and never changes,
 * so a binding stays tied to the one view tree it was built from. If any id is absent, bind throws
 * a NullPointerException naming that id rather than returning a partly filled binding.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class IncludeHallMineHeadBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it receives to ConstraintLayout,
   * so a view whose root is another type fails with a ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field below, this is non-null once the object exists, because bind reaches the
   * constructor only after all seventeen lookups have succeeded.
   */
  @NonNull
  public final Group groupCreateRoom;

  @NonNull
  public final Group groupMyRoom;

  @NonNull
  public final Group groupNoNet;

  @NonNull
  public final MajlisSVGAImageView ivAudioAnim;

  @NonNull
  public final ImageView ivCreateRoom;

  @NonNull
  public final ImageView ivFlagMine;

  @NonNull
  public final ShapeableImageView ivMyRoom;

  @NonNull
  public final ShapeableImageView ivNationalFlag;

  /**
   * ivNationalFlagSpace and tvMyRoomSpace are Space widgets, which draw nothing and only take up
   * room in the layout.
   */
  @NonNull
  public final Space ivNationalFlagSpace;

  @NonNull
  public final ImageView ivNoNet;

  @NonNull
  public final ImageView ivRoomType;

  @NonNull
  public final EffectTextView tvCreateRoom;

  @NonNull
  public final EffectTextView tvMyRoom;

  @NonNull
  public final Space tvMyRoomSpace;

  @NonNull
  public final EffectTextView tvOnlineCount;

  @NonNull
  public final EffectTextView tvRoomTag;

  @NonNull
  public final View viewCreateRoomBg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's new call. Several neighbours share
   * a type, such as the three Groups, the two Spaces and the four EffectTextViews, so a swap would
   * still compile but point fields at the wrong views.
   */
  private IncludeHallMineHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCreateRoom, @NonNull Group groupMyRoom, @NonNull Group groupNoNet,
      @NonNull MajlisSVGAImageView ivAudioAnim, @NonNull ImageView ivCreateRoom,
      @NonNull ImageView ivFlagMine, @NonNull ShapeableImageView ivMyRoom,
      @NonNull ShapeableImageView ivNationalFlag, @NonNull Space ivNationalFlagSpace,
      @NonNull ImageView ivNoNet, @NonNull ImageView ivRoomType,
      @NonNull EffectTextView tvCreateRoom, @NonNull EffectTextView tvMyRoom,
      @NonNull Space tvMyRoomSpace, @NonNull EffectTextView tvOnlineCount,
      @NonNull EffectTextView tvRoomTag, @NonNull View viewCreateRoomBg) {
    this.rootView = rootView;
    this.groupCreateRoom = groupCreateRoom;
    this.groupMyRoom = groupMyRoom;
    this.groupNoNet = groupNoNet;
    this.ivAudioAnim = ivAudioAnim;
    this.ivCreateRoom = ivCreateRoom;
    this.ivFlagMine = ivFlagMine;
    this.ivMyRoom = ivMyRoom;
    this.ivNationalFlag = ivNationalFlag;
    this.ivNationalFlagSpace = ivNationalFlagSpace;
    this.ivNoNet = ivNoNet;
    this.ivRoomType = ivRoomType;
    this.tvCreateRoom = tvCreateRoom;
    this.tvMyRoom = tvMyRoom;
    this.tvMyRoomSpace = tvMyRoomSpace;
    this.tvOnlineCount = tvOnlineCount;
    this.tvRoomTag = tvRoomTag;
    this.viewCreateRoomBg = viewCreateRoomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static IncludeHallMineHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have no container to build params from,
    // and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHallMineHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching. Attaching is done by hand below, so bind always receives the layout's own
    // root and not the parent that inflate returns when attachToRoot is true.
    View root = inflater.inflate(R.layout.include_hall_mine_head, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHallMineHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the break leaves this
    // block, id still holds the id that failed. Lookups run in the listed order, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.group_create_room;
      Group groupCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (groupCreateRoom == null) {
        break missingId;
      }

      id = R.id.group_my_room;
      Group groupMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (groupMyRoom == null) {
        break missingId;
      }

      id = R.id.group_no_net;
      Group groupNoNet = ViewBindings.findChildViewById(rootView, id);
      if (groupNoNet == null) {
        break missingId;
      }

      id = R.id.iv_audio_anim;
      MajlisSVGAImageView ivAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = R.id.iv_create_room;
      ImageView ivCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateRoom == null) {
        break missingId;
      }

      id = R.id.iv_flag_mine;
      ImageView ivFlagMine = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagMine == null) {
        break missingId;
      }

      id = R.id.iv_my_room;
      ShapeableImageView ivMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivMyRoom == null) {
        break missingId;
      }

      id = R.id.iv_national_flag;
      ShapeableImageView ivNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlag == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_space;
      Space ivNationalFlagSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlagSpace == null) {
        break missingId;
      }

      id = R.id.iv_no_net;
      ImageView ivNoNet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNet == null) {
        break missingId;
      }

      id = R.id.iv_room_type;
      ImageView ivRoomType = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomType == null) {
        break missingId;
      }

      id = R.id.tv_create_room;
      EffectTextView tvCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRoom == null) {
        break missingId;
      }

      id = R.id.tv_my_room;
      EffectTextView tvMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRoom == null) {
        break missingId;
      }

      id = R.id.tv_my_room_space;
      Space tvMyRoomSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRoomSpace == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      EffectTextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_room_tag;
      EffectTextView tvRoomTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTag == null) {
        break missingId;
      }

      id = R.id.view_create_room_bg;
      View viewCreateRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateRoomBg == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new IncludeHallMineHeadBinding((ConstraintLayout) rootView, groupCreateRoom,
          groupMyRoom, groupNoNet, ivAudioAnim, ivCreateRoom, ivFlagMine, ivMyRoom, ivNationalFlag,
          ivNationalFlagSpace, ivNoNet, ivRoomType, tvCreateRoom, tvMyRoom, tvMyRoomSpace,
          tvOnlineCount, tvRoomTag, viewCreateRoomBg);
    }
    // Example: if iv_no_net is absent but every earlier id resolves, id equals R.id.iv_no_net
    // here, and getResourceName yields a name of the form package:id/iv_no_net.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the end of the message, so the message always ends with the
    // name of the id that failed.
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
