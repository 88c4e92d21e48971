/*
 * Holds typed references to the views of the ranking list item so callers can reach them without
 * their own lookups. The inflate overloads build the tree from
 * R.layout.majlis_recycler_item_ranking and pass its root to bind. bind finds ten child views by
 * id in a fixed order and either builds the binding or throws. Every field is final and set only
 * by the private constructor, so bind is the one place where views are matched to fields.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemRankingBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; kept private so callers reach it only through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupBasicInfo;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivCountry;

  /**
   * llMark and nameMark share a type but are two separate views, bound from the ids ll_mark and
   * name_mark.
   */
  @NonNull
  public final RoomUserMarkLayout llMark;

  @NonNull
  public final RoomUserMarkLayout nameMark;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvNoMoreData;

  @NonNull
  public final EffectTextView tvRank;

  @NonNull
  public final EffectTextView tvValue;

  /**
   * Only bind calls this, after all ten lookups have succeeded, so no argument reaching here is
   * null.
   */
  private MajlisRecyclerItemRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBasicInfo, @NonNull ShapeableImageView ivAvatar,
      @NonNull UserAvatarFrameView ivAvatarFrame, @NonNull ImageView ivCountry,
      @NonNull RoomUserMarkLayout llMark, @NonNull RoomUserMarkLayout nameMark,
      @NonNull EffectTextView tvName, @NonNull EffectTextView tvNoMoreData,
      @NonNull EffectTextView tvRank, @NonNull EffectTextView tvValue) {
    this.rootView = rootView;
    this.groupBasicInfo = groupBasicInfo;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCountry = ivCountry;
    this.llMark = llMark;
    this.nameMark = nameMark;
    this.tvName = tvName;
    this.tvNoMoreData = tvNoMoreData;
    this.tvRank = tvRank;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_* attributes are then not turned into layout
    // params, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself rather than
    // parent, which is what bind needs; parent, when given, still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.majlis_recycler_item_ranking, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRankingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id of the first view
    // not found, and the views after it are never searched.
    missingId: {
      id = R.id.group_basic_info;
      Group groupBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupBasicInfo == null) {
        break missingId;
      }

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

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      RoomUserMarkLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.name_mark;
      RoomUserMarkLayout nameMark = ViewBindings.findChildViewById(rootView, id);
      if (nameMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_more_data;
      EffectTextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      EffectTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_value;
      EffectTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than returning a binding.
      return new MajlisRecyclerItemRankingBinding((ConstraintLayout) rootView, groupBasicInfo,
          ivAvatar, ivAvatarFrame, ivCountry, llMark, nameMark, tvName, tvNoMoreData, tvRank,
          tvValue);
    }
    // Reached only through a break; turns the id left in id into its full resource name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so no caller ever holds a binding with a null
    // field.
    throw new NullPointerException(s.d(new byte[] { }, "").concat(missingId));
  }
}
