/*
 * Binds the majlis_chat_message_receive_text_item layout's views to typed fields: inflate builds
 * the view tree and passes its root to bind, which casts the root, looks up six children by id and
 * constructs the holder. clTextRoot is not a child: it is the same ConstraintLayout as rootView. A
 * missing child makes bind throw NullPointerException naming that id, so callers receive either a
 * complete binding or an exception.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageReceiveTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout clTextRoot;

  @NonNull
  public final LinearLayout llTranslate;

  @NonNull
  public final ContentLoadingProgressBar pbTranslating;

  @NonNull
  public final EffectTextView tvMessageContent;

  @NonNull
  public final EffectTextView tvTranslateContent;

  @NonNull
  public final EffectTextView tvTranslateStatus;

  @NonNull
  public final View vMessageContent;

  private MajlisChatMessageReceiveTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTextRoot, @NonNull LinearLayout llTranslate,
      @NonNull ContentLoadingProgressBar pbTranslating, @NonNull EffectTextView tvMessageContent,
      @NonNull EffectTextView tvTranslateContent, @NonNull EffectTextView tvTranslateStatus,
      @NonNull View vMessageContent) {
    this.rootView = rootView;
    this.clTextRoot = clTextRoot;
    this.llTranslate = llTranslate;
    this.pbTranslating = pbTranslating;
    this.tvMessageContent = tvMessageContent;
    this.tvTranslateContent = tvTranslateContent;
    this.tvTranslateStatus = tvTranslateStatus;
    this.vMessageContent = vMessageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageReceiveTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageReceiveTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root for bind; adding it
    // afterwards gives the same result as attaching. attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.majlis_chat_message_receive_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageReceiveTextItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    missingId: {
      // The cast requires the inflated top view to be a ConstraintLayout; any other type throws
      // ClassCastException before any lookup runs.
      ConstraintLayout clTextRoot = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, and only the first missing id is reported; if both
      // ll_translate and pb_translating are absent, the message names only ll_translate.
      id = R.id.ll_translate;
      LinearLayout llTranslate = ViewBindings.findChildViewById(rootView, id);
      if (llTranslate == null) {
        break missingId;
      }

      id = R.id.pb_translating;
      ContentLoadingProgressBar pbTranslating = ViewBindings.findChildViewById(rootView, id);
      if (pbTranslating == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      EffectTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_translate_content;
      EffectTextView tvTranslateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateContent == null) {
        break missingId;
      }

      id = R.id.tv_translate_status;
      EffectTextView tvTranslateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateStatus == null) {
        break missingId;
      }

      id = R.id.v_message_content;
      View vMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (vMessageContent == null) {
        break missingId;
      }

      // rootView is cast again here, and it is the same object already stored in clTextRoot.
      return new MajlisChatMessageReceiveTextItemBinding((ConstraintLayout) rootView, clTextRoot,
          llTranslate, pbTranslating, tvMessageContent, tvTranslateContent, tvTranslateStatus,
          vMessageContent);
    }
    // Reached only after a break, with id holding the failing view's id; its full resource name is
    // appended to the string returned by s.d.
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
