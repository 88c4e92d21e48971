/*
 * Binds the three text views of the minimize/leave dialog layout. inflate builds the tree from the
 * layout resource, and bind looks up each text view by id. bind creates the binding only when all
 * three exist; otherwise it throws with the missing view's resource name.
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

import ijiami_majlis.s.s.s;

/**
 * 离开最小化Dialog
 */
public final class MajlisDialogMinimizeLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView tvBackToGame;

  @NonNull
  public final EffectTextView tvLeave;

  @NonNull
  public final EffectTextView tvMinimize;

  private MajlisDialogMinimizeLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView tvBackToGame, @NonNull EffectTextView tvLeave,
      @NonNull EffectTextView tvMinimize) {
    this.rootView = rootView;
    this.tvBackToGame = tvBackToGame;
    this.tvLeave = tvLeave;
    this.tvMinimize = tvMinimize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMinimizeLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMinimizeLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout root. The optional manual addView
    // below keeps bind working on that root.
    View root = inflater.inflate(R.layout.majlis_dialog_minimize_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMinimizeLeaveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order tv_back_to_game, tv_leave, tv_minimize. If only tv_leave is absent,
    // id ends as R.id.tv_leave and tv_minimize is not searched.
    missingId: {
      id = R.id.tv_back_to_game;
      EffectTextView tvBackToGame = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToGame == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      EffectTextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_minimize;
      EffectTextView tvMinimize = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimize == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MajlisDialogMinimizeLeaveBinding((ConstraintLayout) rootView, tvBackToGame,
          tvLeave, tvMinimize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of s.d followed by the resource name of id.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
