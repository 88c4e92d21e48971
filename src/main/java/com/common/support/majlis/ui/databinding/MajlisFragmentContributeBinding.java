/*
 * Binds the contribution fragment layout R.layout.majlis_fragment_contribute to eleven typed
 * references. inflate builds the tree, and bind resolves the ids in declaration order. The last
 * id, vl_bottom, is an include whose root is wrapped in its own IncludeContributeBottomBinding, so
 * callers reach the included views through vlBottom instead of a raw View. The first absent id
 * stops the lookups and is named in a NullPointerException. The root must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisFragmentContributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In ConstraintLayout, changing a Group's visibility changes the visibility of every view it
   * references, so the referenced views are shown or hidden together.
   */
  @NonNull
  public final Group groupEmpty;

  /**
   * Typed as plain View, so only View methods are available and the XML element may be any view
   * type.
   */
  @NonNull
  public final View ivContributeBg;

  @NonNull
  public final ImageView ivContributeCup;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final EffectTextView tvContribute;

  @NonNull
  public final EffectTextView tvEmpty;

  @NonNull
  public final EffectTextView tvNameTitle;

  @NonNull
  public final EffectTextView tvPointsTitle;

  @NonNull
  public final EffectTextView tvTime;

  /**
   * Holds the nested binding rather than a view; its root is the view found under vl_bottom.
   */
  @NonNull
  public final IncludeContributeBottomBinding vlBottom;

  private MajlisFragmentContributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEmpty, @NonNull View ivContributeBg, @NonNull ImageView ivContributeCup,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rvUser,
      @NonNull EffectTextView tvContribute, @NonNull EffectTextView tvEmpty,
      @NonNull EffectTextView tvNameTitle, @NonNull EffectTextView tvPointsTitle,
      @NonNull EffectTextView tvTime, @NonNull IncludeContributeBottomBinding vlBottom) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.ivContributeBg = ivContributeBg;
    this.ivContributeCup = ivContributeCup;
    this.ivEmpty = ivEmpty;
    this.rvUser = rvUser;
    this.tvContribute = tvContribute;
    this.tvEmpty = tvEmpty;
    this.tvNameTitle = tvNameTitle;
    this.tvPointsTitle = tvPointsTitle;
    this.tvTime = tvTime;
    this.vlBottom = vlBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentContributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_fragment_contribute, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent; the inflate
    // call above used parent only for LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentContributeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_contribute_bg;
      View ivContributeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContributeBg == null) {
        break missingId;
      }

      id = R.id.iv_contribute_cup;
      ImageView ivContributeCup = ViewBindings.findChildViewById(rootView, id);
      if (ivContributeCup == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_contribute;
      EffectTextView tvContribute = ViewBindings.findChildViewById(rootView, id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      EffectTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      EffectTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_points_title;
      EffectTextView tvPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      EffectTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vl_bottom;
      // Looked up as a plain View first, so a missing include takes the same exception path as the
      // other ids before it is wrapped.
      View vlBottom = ViewBindings.findChildViewById(rootView, id);
      if (vlBottom == null) {
        break missingId;
      }
      // The nested bind receives the include root, so that binding's ids are resolved beneath
      // vl_bottom and not beneath the fragment root.
      IncludeContributeBottomBinding binding_vlBottom = IncludeContributeBottomBinding.bind(vlBottom);

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new MajlisFragmentContributeBinding((ConstraintLayout) rootView, groupEmpty,
          ivContributeBg, ivContributeCup, ivEmpty, rvUser, tvContribute, tvEmpty, tvNameTitle,
          tvPointsTitle, tvTime, binding_vlBottom);
    }
    // Example: if every id through tv_time is found but vl_bottom is absent, id is R.id.vl_bottom
    // and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
