/*
 * Binds the majlis_chat_message_send_gift_item layout's six child views to typed fields under a
 * ConstraintLayout root. inflate builds the view tree detached, adds it to parent only on request,
 * and passes it to bind, which looks up each child by id in a fixed order. bind constructs the
 * holder only after all six are found; the first missing one makes it throw NullPointerException
 * with that id's resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageSendGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cGift;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llNumberWrapper;

  @NonNull
  public final View vGift;

  private MajlisChatMessageSendGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cGift, @NonNull ImageView ivGift, @NonNull ImageView ivX,
      @NonNull LinearLayout llNumber, @NonNull LinearLayout llNumberWrapper, @NonNull View vGift) {
    this.rootView = rootView;
    this.cGift = cGift;
    this.ivGift = ivGift;
    this.ivX = ivX;
    this.llNumber = llNumber;
    this.llNumberWrapper = llNumberWrapper;
    this.vGift = vGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageSendGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageSendGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind gets the layout's own top view; with attachToParent
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.majlis_chat_message_send_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageSendGiftItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    missingId: {
      // Order of lookups decides which id is reported: if c_gift and iv_x are both absent, only
      // c_gift appears in the message.
      id = R.id.c_gift;
      ConstraintLayout cGift = ViewBindings.findChildViewById(rootView, id);
      if (cGift == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_number_wrapper;
      LinearLayout llNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llNumberWrapper == null) {
        break missingId;
      }

      id = R.id.v_gift;
      View vGift = ViewBindings.findChildViewById(rootView, id);
      if (vGift == null) {
        break missingId;
      }

      // The cast requires the top view to be a ConstraintLayout; any other type throws
      // ClassCastException after all lookups have succeeded.
      return new MajlisChatMessageSendGiftItemBinding((ConstraintLayout) rootView, cGift, ivGift,
          ivX, llNumber, llNumberWrapper, vGift);
    }
    // Reached only after a break; id holds the first missing view, and its full resource name is
    // appended to the string from s.d.
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
