/*
 * Gives typed access to the views of the editable music list row: a check image, artist and title
 * text, an icon and a background view, all under a ConstraintLayout root. inflate creates the row
 * and hands it to bind, which resolves the five children in order and returns a binding only when
 * every one is present.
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

public final class ListItemEditMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final EffectTextView tvArtist;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final ImageView vIcon;

  /**
   * Typed as a plain View, so any view class carrying this id in the layout satisfies the lookup
   * in bind.
   */
  @NonNull
  public final View viewBg;

  private ListItemEditMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGou,
      @NonNull EffectTextView tvArtist, @NonNull EffectTextView tvName, @NonNull ImageView vIcon,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivGou = ivGou;
    this.tvArtist = tvArtist;
    this.tvName = tvName;
    this.vIcon = vIcon;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and its root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_edit_music, parent, false);
    // Attaching happens only after inflation with attachToRoot false, so the view handed to bind
    // is the row itself rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditMusicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below; for example, if both tv_name and v_icon were absent, the
    // exception would name tv_name because it is checked first.
    missingId: {
      id = R.id.iv_gou;
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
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

      id = R.id.v_icon;
      ImageView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ListItemEditMusicBinding((ConstraintLayout) rootView, ivGou, tvArtist, tvName,
          vIcon, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
