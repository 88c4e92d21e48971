/*
 * Binds the three child views of the majlis_popup_emoji_preview layout, whose root must be a
 * ConstraintLayout. inflate creates the layout, adds it to a parent only on request, and passes
 * the root to bind. bind looks up the three image views by id in order. It returns a binding
 * holding them or throws with the first missing id's resource name.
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

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

public final class MajlisPopupEmojiPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final MajlisSVGAImageView ivEmoji;

  @NonNull
  public final ImageView ivLoading;

  private MajlisPopupEmojiPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBorder, @NonNull MajlisSVGAImageView ivEmoji,
      @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.ivBorder = ivBorder;
    this.ivEmoji = ivEmoji;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisPopupEmojiPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and gets no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisPopupEmojiPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes layout params. The view is added by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.majlis_popup_emoji_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisPopupEmojiPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      // Each lookup is typed by its variable, so a view with this id but of another class throws
      // ClassCastException at assignment rather than being reported as missing.
      id = R.id.iv_border;
      ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      MajlisSVGAImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws if rootView is not a
      // ConstraintLayout.
      return new MajlisPopupEmojiPreviewBinding((ConstraintLayout) rootView, ivBorder, ivEmoji,
          ivLoading);
    }
    // Example: if iv_border is found but iv_emoji is not, id is R.id.iv_emoji here and iv_loading
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
