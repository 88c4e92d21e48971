/*
 * Binds the list_item_add_music row: a ConstraintLayout root with three EffectTextViews and a
 * background View. The inflate overloads inflate the row, optionally add it to a parent and pass
 * it to bind. bind resolves the four children by id in order and throws with the first missing
 * id's resource name. A returned binding therefore always holds all four views.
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

public final class ListItemAddMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView tvAdd;

  @NonNull
  public final EffectTextView tvArtist;

  @NonNull
  public final EffectTextView tvName;

  /**
   * Declared as a plain View, so the layout may use any widget class for this id without breaking
   * bind.
   */
  @NonNull
  public final View viewBg;

  private ListItemAddMusicBinding(@NonNull ConstraintLayout rootView, @NonNull EffectTextView tvAdd,
      @NonNull EffectTextView tvArtist, @NonNull EffectTextView tvName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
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
  public static ListItemAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits a case with no parent at hand; the row gets no layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater pick layout params for it, which
    // matters when a list container adds the row itself later.
    View root = inflater.inflate(R.layout.list_item_add_music, parent, false);
    if (attachToParent) {
      // Adding is optional and happens only on request; leaving the flag false lets the caller
      // place the row itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // tv_add is checked first; if it is missing, id stays R.id.tv_add and no other lookup runs.
      id = R.id.tv_add;
      EffectTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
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

      // The last lookup; any View under view_bg is accepted, so it can fail only when the id is
      // absent.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // All four children are non-null here; the root must be a ConstraintLayout or the cast
      // throws.
      return new ListItemAddMusicBinding((ConstraintLayout) rootView, tvAdd, tvArtist, tvName,
          viewBg);
    }
    // The resource name comes from the root's Resources and makes up the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
