/*
 * Binds the emoji fragment layout R.layout.majlis_fragment_emoji: a lock Group, a lock icon, lock
 * text and an EmojiRecyclerView. inflate creates the tree, and bind resolves group_lock, iv_lock,
 * rv_emoji and tv_lock in that order. It throws NullPointerException with the name of the first
 * one missing.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.emoji.EmojiRecyclerView;

import ijiami_majlis.s.s.s;

public final class MajlisFragmentEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The visibility of this Group applies to every view it references, so the views it covers
   * change together.
   */
  @NonNull
  public final Group groupLock;

  @NonNull
  public final ImageView ivLock;

  /**
   * rv_emoji must be declared as an EmojiRecyclerView or a subclass, or the typed assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final EmojiRecyclerView rvEmoji;

  @NonNull
  public final EffectTextView tvLock;

  private MajlisFragmentEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLock, @NonNull ImageView ivLock, @NonNull EmojiRecyclerView rvEmoji,
      @NonNull EffectTextView tvLock) {
    this.rootView = rootView;
    this.groupLock = groupLock;
    this.ivLock = ivLock;
    this.rvEmoji = rvEmoji;
    this.tvLock = tvLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for LayoutParams; the attach happens next and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.majlis_fragment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentEmojiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.group_lock;
      Group groupLock = ViewBindings.findChildViewById(rootView, id);
      if (groupLock == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      EmojiRecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      EffectTextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      // The root is cast, so the layout must have a ConstraintLayout at its top.
      return new MajlisFragmentEmojiBinding((ConstraintLayout) rootView, groupLock, ivLock, rvEmoji,
          tvLock);
    }
    // Example: if group_lock and iv_lock are found but rv_emoji is not, id equals R.id.rv_emoji
    // and tv_lock is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
