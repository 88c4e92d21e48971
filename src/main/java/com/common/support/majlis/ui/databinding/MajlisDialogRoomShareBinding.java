/*
 * Binds the room sharing dialog layout, a ConstraintLayout with seven required children: a nested
 * ConstraintLayout, a MajlisEditText input, a ShapeableImageView and four EffectTextView labels.
 * inflate produces the view tree and delegates to bind. bind resolves the seven children in order
 * and either returns the complete binding or throws naming the first absent id.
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
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisDialogRoomShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSharingRoomInfo;

  @NonNull
  public final MajlisEditText etSharing;

  @NonNull
  public final ShapeableImageView ivSharingRoomImg;

  @NonNull
  public final EffectTextView tvSharingNumLimit;

  @NonNull
  public final EffectTextView tvSharingRoomId;

  @NonNull
  public final EffectTextView tvSharingRoomName;

  @NonNull
  public final EffectTextView tvSharingSend;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private MajlisDialogRoomShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSharingRoomInfo, @NonNull MajlisEditText etSharing,
      @NonNull ShapeableImageView ivSharingRoomImg, @NonNull EffectTextView tvSharingNumLimit,
      @NonNull EffectTextView tvSharingRoomId, @NonNull EffectTextView tvSharingRoomName,
      @NonNull EffectTextView tvSharingSend) {
    this.rootView = rootView;
    this.clSharingRoomInfo = clSharingRoomInfo;
    this.etSharing = etSharing;
    this.ivSharingRoomImg = ivSharingRoomImg;
    this.tvSharingNumLimit = tvSharingNumLimit;
    this.tvSharingRoomId = tvSharingRoomId;
    this.tvSharingRoomName = tvSharingRoomName;
    this.tvSharingSend = tvSharingSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view equal to the layout root; the parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.majlis_dialog_room_share, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRoomShareBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps straight to the throw below; id always names the lookup that
    // failed because it is assigned before each search.
    missingId: {
      id = R.id.cl_sharing_room_info;
      ConstraintLayout clSharingRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSharingRoomInfo == null) {
        break missingId;
      }

      id = R.id.et_sharing;
      // findChildViewById is generic, so the cast to MajlisEditText happens at this assignment; a
      // view of another class under et_sharing raises ClassCastException rather than taking the
      // not-found path.
      MajlisEditText etSharing = ViewBindings.findChildViewById(rootView, id);
      if (etSharing == null) {
        break missingId;
      }

      id = R.id.iv_sharing_room_img;
      ShapeableImageView ivSharingRoomImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSharingRoomImg == null) {
        break missingId;
      }

      id = R.id.tv_sharing_num_limit;
      EffectTextView tvSharingNumLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingNumLimit == null) {
        break missingId;
      }

      id = R.id.tv_sharing_room_id;
      EffectTextView tvSharingRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingRoomId == null) {
        break missingId;
      }

      id = R.id.tv_sharing_room_name;
      EffectTextView tvSharingRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingRoomName == null) {
        break missingId;
      }

      id = R.id.tv_sharing_send;
      EffectTextView tvSharingSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingSend == null) {
        break missingId;
      }

      return new MajlisDialogRoomShareBinding((ConstraintLayout) rootView, clSharingRoomInfo,
          etSharing, ivSharingRoomImg, tvSharingNumLimit, tvSharingRoomId, tvSharingRoomName,
          tvSharingSend);
    }
    // Converts the failing int id to its readable resource name for the error message; an id
    // unknown to these resources makes this throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
