/*
 * Inflates or binds the majlis_chat_message_receive_system_level_upgrade_item layout and keeps
 * typed references to its views. The references cover two ConstraintLayouts, a ShapeableImageView,
 * an ImageView, two EffectTextViews and a plain View. Both inflate overloads route the inflated
 * root through bind, which looks up each child id in a fixed order. bind returns a binding only
 * when every lookup succeeds; otherwise it throws a NullPointerException naming the first missing
 * id. clRoot is the root view itself, not a looked-up child.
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
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageReceiveSystemLevelUpgradeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  /**
   * Same object as rootView, so clRoot and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView ivMessageImage;

  @NonNull
  public final ImageView ivMessageImagePlaceholder;

  @NonNull
  public final EffectTextView tvMessageContent;

  @NonNull
  public final EffectTextView tvMessageTitle;

  @NonNull
  public final View viewLine;

  private MajlisChatMessageReceiveSystemLevelUpgradeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clRoot,
      @NonNull ShapeableImageView ivMessageImage, @NonNull ImageView ivMessageImagePlaceholder,
      @NonNull EffectTextView tvMessageContent, @NonNull EffectTextView tvMessageTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clRoot = clRoot;
    this.ivMessageImage = ivMessageImage;
    this.ivMessageImagePlaceholder = ivMessageImagePlaceholder;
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
  public static MajlisChatMessageReceiveSystemLevelUpgradeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageReceiveSystemLevelUpgradeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by inflate itself; a non-null parent just supplies layout params. If
    // attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.majlis_chat_message_receive_system_level_upgrade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageReceiveSystemLevelUpgradeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated ahead of every search, so a break leaves it holding the failed id. For
    // example, if cl_body and iv_message_image are present but iv_message_image_placeholder is
    // absent, the last three lookups are skipped and the placeholder id is reported.
    missingId: {
      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      // Casting here, after only the cl_body check, makes a non-ConstraintLayout root fail with
      // ClassCastException before the remaining lookups run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_message_image;
      ShapeableImageView ivMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageImage == null) {
        break missingId;
      }

      id = R.id.iv_message_image_placeholder;
      ImageView ivMessageImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageImagePlaceholder == null) {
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

      return new MajlisChatMessageReceiveSystemLevelUpgradeItemBinding((ConstraintLayout) rootView,
          clBody, clRoot, ivMessageImage, ivMessageImagePlaceholder, tvMessageContent,
          tvMessageTitle, viewLine);
    }
    // The failing numeric id is converted to its resource name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
