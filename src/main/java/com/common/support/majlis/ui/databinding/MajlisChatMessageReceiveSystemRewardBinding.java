/*
 * Binds the majlis_chat_message_receive_system_reward layout's views to typed fields: inflate
 * builds the view tree and hands its root to bind, which looks up each required child by id and
 * constructs the holder only once every one is found. The top view is a ConstraintLayout that is
 * stored both as rootView and as clRoot, so getRoot() and clRoot return the same object. If any
 * child is absent, bind throws NullPointerException instead of returning a partly filled binding.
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
import com.common.support.majlis.ui.widget.MajlisMaxHeightRecyclerView;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageReceiveSystemRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MajlisMaxHeightRecyclerView rvReward;

  @NonNull
  public final EffectTextView tvMessageContent;

  @NonNull
  public final EffectTextView tvMessageTitle;

  @NonNull
  public final View viewLine;

  private MajlisChatMessageReceiveSystemRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clRoot,
      @NonNull MajlisMaxHeightRecyclerView rvReward, @NonNull EffectTextView tvMessageContent,
      @NonNull EffectTextView tvMessageTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clRoot = clRoot;
    this.rvReward = rvReward;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageReceiveSystemRewardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false leaves the new root detached and without layout params taken from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageReceiveSystemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root,
    // which bind needs; a non-null parent still supplies its layout params. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.majlis_chat_message_receive_system_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageReceiveSystemRewardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    missingId: {
      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      // The root needs no lookup; the cast requires the layout's top view to be a ConstraintLayout
      // and throws ClassCastException otherwise.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.rv_reward;
      MajlisMaxHeightRecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      EffectTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      EffectTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast root is passed twice because it is both the binding root and clRoot.
      return new MajlisChatMessageReceiveSystemRewardBinding(clRoot, clBody, clRoot, rvReward,
          tvMessageContent, tvMessageTitle, viewLine);
    }
    // Reached only after a break, with id set to the first missing view; for example, if cl_body
    // is found but rv_reward is not, the exception message ends with rv_reward's full resource
    // name.
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
