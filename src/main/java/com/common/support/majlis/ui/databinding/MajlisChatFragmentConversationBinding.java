/*
 * Holds the three views of the majlis_chat_fragment_conversation layout: an empty-state frame, the
 * message list and a plain background view. bind looks them up in that order under the
 * ConstraintLayout root. It throws a NullPointerException naming the first id not found, so a
 * layout change that drops or renames any of them fails as soon as the binding is made.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisChatFragmentConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final RecyclerView rvUserMessage;

  /**
   * Typed only as View, so a view of any class carrying the v_bg id satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  private MajlisChatFragmentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEmpty, @NonNull RecyclerView rvUserMessage, @NonNull View vBg) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.rvUserMessage = rvUserMessage;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatFragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatFragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind then expects to be the
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.majlis_chat_fragment_conversation, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatFragmentConversationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.rv_user_message;
      RecyclerView rvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvUserMessage == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // No narrowing cast applies here, so this lookup can only fail by the id being absent.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // All three lookups succeeded. The root cast is the last check that can still throw.
      return new MajlisChatFragmentConversationBinding((ConstraintLayout) rootView, flEmpty,
          rvUserMessage, vBg);
    }
    // id is whichever of fl_empty, rv_user_message or v_bg was checked last, which is the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
