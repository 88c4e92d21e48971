/*
 * Binds the layout_music_search tree, a ConstraintLayout root with a MajlisSVGAImageView and an
 * EffectTextView. inflate creates the views and bind finds the two children by id in order. bind
 * throws with the name of the first absent id, so a returned binding always has both references
 * set.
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

public final class LayoutMusicSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The exact widget class is required; a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MajlisSVGAImageView ivMusicScan;

  @NonNull
  public final EffectTextView tvMusicScan;

  private LayoutMusicSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisSVGAImageView ivMusicScan, @NonNull EffectTextView tvMusicScan) {
    this.rootView = rootView;
    this.ivMusicScan = ivMusicScan;
    this.tvMusicScan = tvMusicScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens next,
    // and only if the flag asks for it.
    View root = inflater.inflate(R.layout.layout_music_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The view is found by the iv_music_scan id; if it is absent, the tv_music_scan lookup never
      // runs.
      id = R.id.iv_music_scan;
      MajlisSVGAImageView ivMusicScan = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicScan == null) {
        break missingId;
      }

      id = R.id.tv_music_scan;
      EffectTextView tvMusicScan = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicScan == null) {
        break missingId;
      }

      // The cast to ConstraintLayout ties bind to roots of that type; the two children were found
      // under that same root.
      return new LayoutMusicSearchBinding((ConstraintLayout) rootView, ivMusicScan, tvMusicScan);
    }
    // Reports the resource name of whichever of the two ids was last tried, which is the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
