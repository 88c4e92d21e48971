/*
 * Holds typed references to the activity_edit_music layout: a PageHeader, a RecyclerView and an
 * EffectTextView beneath a ConstraintLayout root. Either inflate overload inflates the layout
 * unattached, adds it to the parent when asked, and hands it to bind. bind must find all three
 * children by id before it builds the binding.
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
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_majlis.s.s.s;

public final class ActivityEditMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final EffectTextView tvDelete;

  private ActivityEditMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageHeader majlisPageHeader, @NonNull RecyclerView rvMusic,
      @NonNull EffectTextView tvDelete) {
    this.rootView = rootView;
    this.majlisPageHeader = majlisPageHeader;
    this.rvMusic = rvMusic;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_music, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMusicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // findChildViewById returns the view typed to the declared variable, so a view with this id
      // of another class throws ClassCastException at this assignment.
      EffectTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ActivityEditMusicBinding((ConstraintLayout) rootView, majlisPageHeader, rvMusic,
          tvDelete);
    }
    // Reached only through a break, with id left at the view that was not found; getResourceName
    // turns that id into its resource name for the message.
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
