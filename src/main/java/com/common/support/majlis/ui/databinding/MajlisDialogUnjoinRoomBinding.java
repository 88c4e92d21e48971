/*
 * Binds the dialog layout for leaving a room, which holds three EffectTextViews, tv_both,
 * tv_unjoin and tv_yes. inflate turns majlis_dialog_unjoin_room into views and hands the root to
 * bind. bind finds the three ids beneath the root in that order and builds the binding only if all
 * are present, otherwise throwing a NullPointerException with the first missing id's resource
 * name. Text and click handling are left to the caller, which reaches the views through the public
 * fields.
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

public final class MajlisDialogUnjoinRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView tvBoth;

  @NonNull
  public final EffectTextView tvUnjoin;

  @NonNull
  public final EffectTextView tvYes;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private MajlisDialogUnjoinRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView tvBoth, @NonNull EffectTextView tvUnjoin,
      @NonNull EffectTextView tvYes) {
    this.rootView = rootView;
    this.tvBoth = tvBoth;
    this.tvUnjoin = tvUnjoin;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogUnjoinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogUnjoinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies only layout params here; the view is added to it separately below.
    View root = inflater.inflate(R.layout.majlis_dialog_unjoin_room, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogUnjoinRoomBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so breaking out leaves the missing one for the
    // message; if only tv_yes is absent, tv_both and tv_unjoin are found and tv_yes is reported.
    missingId: {
      id = R.id.tv_both;
      EffectTextView tvBoth = ViewBindings.findChildViewById(rootView, id);
      if (tvBoth == null) {
        break missingId;
      }

      id = R.id.tv_unjoin;
      EffectTextView tvUnjoin = ViewBindings.findChildViewById(rootView, id);
      if (tvUnjoin == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      EffectTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new MajlisDialogUnjoinRoomBinding((ConstraintLayout) rootView, tvBoth, tvUnjoin, tvYes);
    }
    // The resource name, in package:id/entry form, is appended so the exception shows which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
