/*
 * Maps the plain music list row to typed fields for its play image, its artist and title text and
 * its background view. inflate builds the row from its layout and hands it to bind. bind fetches
 * the four children in a set order and returns a populated binding, or throws if any of them is
 * absent.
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

public final class ListItemMusicBinding implements ViewBinding {
  /**
   * The row's top view, returned through getRoot; bind supplies it after casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final EffectTextView tvArtist;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final View viewBg;

  private ListItemMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull EffectTextView tvArtist, @NonNull EffectTextView tvName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.tvArtist = tvArtist;
    this.tvName = tvName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_music, parent, false);
    // Adding the row to the parent is manual and optional; passing true without a parent fails at
    // addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup is followed by a null check, so a missing child stops the chain before the
      // constructor is reached.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      EffectTextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // All four values here have passed their null checks, which is what keeps the @NonNull
      // fields accurate.
      return new ListItemMusicBinding((ConstraintLayout) rootView, ivPlay, tvArtist, tvName,
          viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
