/*
 * Gives typed access to the majlis_chat_activity_single_follow layout: its root container plus two
 * children found by id. Inflation funnels into bind. bind treats the root itself as the clFollow
 * container and checks only iv_audio and tv_go, throwing a NullPointerException that names the
 * first of those two that is absent.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

public final class MajlisChatActivitySingleFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the root view for both parameters.
   */
  @NonNull
  public final ConstraintLayout clFollow;

  @NonNull
  public final MajlisSVGAImageView ivAudio;

  @NonNull
  public final EffectTextView tvGo;

  private MajlisChatActivitySingleFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFollow, @NonNull MajlisSVGAImageView ivAudio,
      @NonNull EffectTextView tvGo) {
    this.rootView = rootView;
    this.clFollow = clFollow;
    this.ivAudio = ivAudio;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatActivitySingleFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatActivitySingleFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. A non-null parent is needed whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_chat_activity_single_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatActivitySingleFollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container needs no lookup because it is the root view. If the root is some other type,
      // this cast fails with ClassCastException before any missing-id check runs.
      ConstraintLayout clFollow = (ConstraintLayout) rootView;

      id = R.id.iv_audio;
      MajlisSVGAImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.tv_go;
      EffectTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // rootView is cast again here, so both the first and second constructor arguments refer to
      // the same ConstraintLayout.
      return new MajlisChatActivitySingleFollowBinding((ConstraintLayout) rootView, clFollow,
          ivAudio, tvGo);
    }
    // id holds iv_audio or tv_go, whichever lookup failed first; its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
