/*
 * Wraps one inflated layout in an object whose public fields point at five of its child views, so
 * callers skip repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks each child up by id in a fixed order and builds the binding only when all five
 * are found. Otherwise it throws a NullPointerException naming the first missing id. The root must
 * be a ConstraintLayout, because bind casts it.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisIncludeDialogGiftSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSendArrow;

  @NonNull
  public final EffectTextView tvQuantity;

  @NonNull
  public final EffectTextView tvSend;

  @NonNull
  public final View tvSendBg;

  @NonNull
  public final View viewSendBg;

  /**
   * Private, so every instance comes from bind, and only after each lookup has returned a non-null
   * view.
   */
  private MajlisIncludeDialogGiftSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSendArrow, @NonNull EffectTextView tvQuantity,
      @NonNull EffectTextView tvSend, @NonNull View tvSendBg, @NonNull View viewSendBg) {
    this.rootView = rootView;
    this.ivSendArrow = ivSendArrow;
    this.tvQuantity = tvQuantity;
    this.tvSend = tvSend;
    this.tvSendBg = tvSendBg;
    this.viewSendBg = viewSendBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisIncludeDialogGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisIncludeDialogGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops it from
    // attaching, so attaching happens only on request below.
    View root = inflater.inflate(R.layout.majlis_include_dialog_gift_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisIncludeDialogGiftSendBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its id for the error message.
    int id;
    // Any failed lookup breaks out to the error path, and reaching the return inside means all
    // five views exist. For example, if tv_quantity and tv_send were both absent, the break
    // happens at tv_quantity, so only that name is reported.
    missingId: {
      id = R.id.iv_send_arrow;
      ImageView ivSendArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSendArrow == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      EffectTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_send;
      EffectTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_bg;
      View tvSendBg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendBg == null) {
        break missingId;
      }

      id = R.id.view_send_bg;
      View viewSendBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSendBg == null) {
        break missingId;
      }

      return new MajlisIncludeDialogGiftSendBinding((ConstraintLayout) rootView, ivSendArrow,
          tvQuantity, tvSend, tvSendBg, viewSendBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the resource name of the missing view, so the failing id can
    // be read from the stack trace.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
