/*
 * Binds the views of the member-group week rank bottom layout to typed fields. Both inflate
 * overloads build the tree from the layout resource and pass its root to bind. bind looks up the
 * six child views by id and hands them, with the root, to the private constructor. A binding is
 * created only after every lookup succeeds, so each public field holds a view, and getRoot returns
 * the root that bind received.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisDialogMemberGroupWeekRankBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivCountry;

  @NonNull
  public final EffectTextView tvDesc;

  @NonNull
  public final EffectTextView tvGrowth;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvRankNum;

  private MajlisDialogMemberGroupWeekRankBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivCountry,
      @NonNull EffectTextView tvDesc, @NonNull EffectTextView tvGrowth,
      @NonNull EffectTextView tvName, @NonNull EffectTextView tvRankNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvDesc = tvDesc;
    this.tvGrowth = tvGrowth;
    this.tvName = tvName;
    this.tvRankNum = tvRankNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupWeekRankBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupWeekRankBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's root and the parent only supplies
    // layout params. Attaching is done by hand afterwards, so bind still gets the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_week_rank_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupWeekRankBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. If iv_avatar is found but iv_country is not, id is R.id.iv_country and the four later
    // lookups never run.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ShapeableImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      EffectTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_growth;
      EffectTextView tvGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      EffectTextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new MajlisDialogMemberGroupWeekRankBottomBinding((ConstraintLayout) rootView, ivAvatar,
          ivCountry, tvDesc, tvGrowth, tvName, tvRankNum);
    }
    // getResourceName gives a name of the form package:id/entry, here one ending in id/iv_country
    // for the example above, which is concatenated after the result of s.d to make the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
