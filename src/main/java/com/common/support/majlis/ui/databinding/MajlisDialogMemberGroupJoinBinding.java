/*
 * Binds the member-group join dialog layout: a grid, an image, a divider, a title bar and three
 * text views, all under a ConstraintLayout root. inflate inflates the layout without attaching it,
 * adds it to a parent when asked, and passes the root to bind. bind resolves the seven children
 * one by one and returns the holder only when all are found; otherwise it throws with the missing
 * view's resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.membergroup.widget.MemberGroupNormalTitleBar;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisDialogMemberGroupJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gv;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final View line;

  @NonNull
  public final MemberGroupNormalTitleBar titlebar;

  @NonNull
  public final EffectTextView tvCount;

  @NonNull
  public final EffectTextView tvJoin;

  @NonNull
  public final EffectTextView tvName;

  private MajlisDialogMemberGroupJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView gv, @NonNull ShapeableImageView ivImage, @NonNull View line,
      @NonNull MemberGroupNormalTitleBar titlebar, @NonNull EffectTextView tvCount,
      @NonNull EffectTextView tvJoin, @NonNull EffectTextView tvName) {
    this.rootView = rootView;
    this.gv = gv;
    this.ivImage = ivImage;
    this.line = line;
    this.titlebar = titlebar;
    this.tvCount = tvCount;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_join, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupJoinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The search covers the root's descendants, so the order in which views are nested in the
      // layout does not affect the result, only whether each id exists.
      id = R.id.gv;
      GridView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The found view must be a MemberGroupNormalTitleBar; a different class under this id would
      // throw a cast error when assigned.
      id = R.id.titlebar;
      MemberGroupNormalTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      EffectTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_join;
      EffectTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // Passing this final check means all seven views were found.
      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MajlisDialogMemberGroupJoinBinding((ConstraintLayout) rootView, gv, ivImage, line,
          titlebar, tvCount, tvJoin, tvName);
    }
    // id still names the first view that was not found, and its resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
