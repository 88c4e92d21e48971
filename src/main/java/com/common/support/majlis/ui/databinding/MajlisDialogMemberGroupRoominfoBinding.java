/*
 * Binds the room-info layout, which is used on its own through inflate and as an include of the
 * owner dialog through bind. bind looks up eight views in a fixed order and gives them to the
 * private constructor only when all are present; otherwise a NullPointerException names the first
 * missing id. Because the owner binding calls bind on the included view, the root of that include
 * must be a ConstraintLayout containing every id listed here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisDialogMemberGroupRoominfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountArrow;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llGroupName;

  /**
   * A Space draws nothing, but it is still required: bind fails if the layout drops it.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final EffectTextView tvCount;

  @NonNull
  public final EffectTextView tvGroupName;

  @NonNull
  public final EffectTextView tvName;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private MajlisDialogMemberGroupRoominfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCountArrow, @NonNull ShapeableImageView ivImage, @NonNull LinearLayout llCount, @NonNull LinearLayout llGroupName, @NonNull Space space, @NonNull EffectTextView tvCount, @NonNull EffectTextView tvGroupName, @NonNull EffectTextView tvName) {
    this.rootView = rootView;
    this.ivCountArrow = ivCountArrow;
    this.ivImage = ivImage;
    this.llCount = llCount;
    this.llGroupName = llGroupName;
    this.space = space;
    this.tvCount = tvCount;
    this.tvGroupName = tvGroupName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupRoominfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupRoominfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching goes through addView so that the root,
    // not the parent, is what gets bound. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_roominfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupRoominfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    // A full pass returns from inside the block; any break falls through to the throw with id
    // naming the lookup that failed.
    missingId: {
      id = R.id.iv_count_arrow;
      ImageView ivCountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCountArrow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_group_name;
      LinearLayout llGroupName = ViewBindings.findChildViewById(rootView, id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_count;
      EffectTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      EffectTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the bound root is not a ConstraintLayout,
      // including when this is reached through an include.
      return new MajlisDialogMemberGroupRoominfoBinding((ConstraintLayout) rootView, ivCountArrow, ivImage, llCount, llGroupName, space, tvCount, tvGroupName, tvName);
    }
    // tv_name is looked up last, so if only it is missing, the seven earlier views were found and
    // the message ends with id/tv_name.
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
