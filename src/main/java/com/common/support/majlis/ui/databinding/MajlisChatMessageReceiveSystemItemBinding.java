/*
 * Inflates or binds the majlis_chat_message_receive_system_item layout and holds typed references
 * to its views. The references cover three ConstraintLayouts, a MajlisSVGAImageView, a
 * ShapeableImageView, an ImageView, three EffectTextViews and a plain View. Both inflate overloads
 * hand the inflated root to bind, which searches for each child id in turn. bind either returns a
 * binding with every field set or throws a NullPointerException naming the first id not found.
 * clRoot is not looked up: it is the root view itself, so clRoot and getRoot() return the same
 * object.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageReceiveSystemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MajlisSVGAImageView ivMessageFrame;

  @NonNull
  public final ShapeableImageView ivMessageImage;

  @NonNull
  public final ImageView ivMessageImagePlaceholder;

  @NonNull
  public final ConstraintLayout layoutMessageImage;

  @NonNull
  public final EffectTextView tvMessageContent;

  @NonNull
  public final EffectTextView tvMessageTitle;

  @NonNull
  public final EffectTextView tvMessageView;

  @NonNull
  public final View viewLine;

  private MajlisChatMessageReceiveSystemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clRoot,
      @NonNull MajlisSVGAImageView ivMessageFrame, @NonNull ShapeableImageView ivMessageImage,
      @NonNull ImageView ivMessageImagePlaceholder, @NonNull ConstraintLayout layoutMessageImage,
      @NonNull EffectTextView tvMessageContent, @NonNull EffectTextView tvMessageTitle,
      @NonNull EffectTextView tvMessageView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clRoot = clRoot;
    this.ivMessageFrame = ivMessageFrame;
    this.ivMessageImage = ivMessageImage;
    this.ivMessageImagePlaceholder = ivMessageImagePlaceholder;
    this.layoutMessageImage = layoutMessageImage;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageView = tvMessageView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageReceiveSystemItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent gives the root no container layout params and leaves attaching to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageReceiveSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate from attaching; a non-null parent only supplies layout params.
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.majlis_chat_message_receive_system_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageReceiveSystemItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the id being sought, so a break leaves it at the first
    // failure. For example, if cl_body and iv_message_frame are found but iv_message_image is not,
    // the six later lookups are skipped and iv_message_image is reported.
    missingId: {
      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      // This cast runs after only the cl_body lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before the remaining ids are checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_message_frame;
      MajlisSVGAImageView ivMessageFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageFrame == null) {
        break missingId;
      }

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

      id = R.id.layout_message_image;
      ConstraintLayout layoutMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageImage == null) {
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

      id = R.id.tv_message_view;
      EffectTextView tvMessageView = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast again here for the root field; it is the same object as clRoot.
      return new MajlisChatMessageReceiveSystemItemBinding((ConstraintLayout) rootView, clBody,
          clRoot, ivMessageFrame, ivMessageImage, ivMessageImagePlaceholder, layoutMessageImage,
          tvMessageContent, tvMessageTitle, tvMessageView, viewLine);
    }
    // getResourceName converts the failing numeric id into its resource name, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
