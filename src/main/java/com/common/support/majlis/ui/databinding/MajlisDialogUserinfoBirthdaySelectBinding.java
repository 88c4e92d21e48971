/*
 * Binds the birthday picker dialog: two lists, for day and for month, plus four text views.
 * inflate creates the tree and hands it to bind. bind resolves all six children by id in a fixed
 * order and returns a binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id. The constructor is private, so bind is the only
 * way to get an instance.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogUserinfoBirthdaySelectBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final EffectTextView tvConfirm;

  @NonNull
  public final EffectTextView tvDay;

  @NonNull
  public final EffectTextView tvMonth;

  @NonNull
  public final EffectTextView tvTip;

  private MajlisDialogUserinfoBirthdaySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDay, @NonNull RecyclerView rvMonth,
      @NonNull EffectTextView tvConfirm, @NonNull EffectTextView tvDay,
      @NonNull EffectTextView tvMonth, @NonNull EffectTextView tvTip) {
    this.rootView = rootView;
    this.rvDay = rvDay;
    this.rvMonth = rvMonth;
    this.tvConfirm = tvConfirm;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogUserinfoBirthdaySelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogUserinfoBirthdaySelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater pick layout params but does not receive the view here.
    View root = inflater.inflate(R.layout.majlis_dialog_userinfo_birthday_select, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogUserinfoBirthdaySelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order decides what gets reported: with rv_day present but rv_month and tv_tip
    // both missing, the error names rv_month, since the block exits there.
    missingId: {
      id = R.id.rv_day;
      RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      EffectTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_day;
      EffectTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      EffectTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      EffectTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the layout's root to be a ConstraintLayout.
      return new MajlisDialogUserinfoBirthdaySelectBinding((ConstraintLayout) rootView, rvDay,
          rvMonth, tvConfirm, tvDay, tvMonth, tvTip);
    }
    // The resource name of whichever id stopped the lookup is what the thrown message ends with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
