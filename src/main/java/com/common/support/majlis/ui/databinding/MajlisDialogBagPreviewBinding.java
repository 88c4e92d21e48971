/*
 * Binds the views of the majlis_dialog_bag_preview layout to typed fields, so callers can reach
 * them without their own findViewById calls. Both inflate overloads lead to bind. bind looks up
 * the twelve child views by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Every view reference is final and
 * set once in the private constructor, so a fresh inflation needs a new binding.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisDialogBagPreviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout only after all
   * lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references in the layout, so the three Group fields act on sets of views rather than on a
   * single view.
   */
  @NonNull
  public final Group majlisAvatarGroup;

  @NonNull
  public final EffectTextView majlisBagPreviewTv;

  @NonNull
  public final Group majlisBubbleGroup;

  @NonNull
  public final Group majlisDecorateGroup;

  @NonNull
  public final UserAvatarFrameView majlisStoreAvatarFrameIv;

  @NonNull
  public final ShapeableImageView majlisStoreAvatarIv;

  @NonNull
  public final ImageView majlisStoreBubbleIv;

  @NonNull
  public final EffectTextView majlisStoreBubbleTextTv;

  @NonNull
  public final ShapeableImageView majlisStoreDecorateAvatarIv;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View majlisStoreDecorateDefaultIv;

  @NonNull
  public final EffectTextView majlisStoreDecorateNicknameTv;

  @NonNull
  public final MajlisSVGAImageView majlisStoreDecorateSvga;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private MajlisDialogBagPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group majlisAvatarGroup, @NonNull EffectTextView majlisBagPreviewTv,
      @NonNull Group majlisBubbleGroup, @NonNull Group majlisDecorateGroup,
      @NonNull UserAvatarFrameView majlisStoreAvatarFrameIv,
      @NonNull ShapeableImageView majlisStoreAvatarIv, @NonNull ImageView majlisStoreBubbleIv,
      @NonNull EffectTextView majlisStoreBubbleTextTv,
      @NonNull ShapeableImageView majlisStoreDecorateAvatarIv,
      @NonNull View majlisStoreDecorateDefaultIv,
      @NonNull EffectTextView majlisStoreDecorateNicknameTv,
      @NonNull MajlisSVGAImageView majlisStoreDecorateSvga) {
    this.rootView = rootView;
    this.majlisAvatarGroup = majlisAvatarGroup;
    this.majlisBagPreviewTv = majlisBagPreviewTv;
    this.majlisBubbleGroup = majlisBubbleGroup;
    this.majlisDecorateGroup = majlisDecorateGroup;
    this.majlisStoreAvatarFrameIv = majlisStoreAvatarFrameIv;
    this.majlisStoreAvatarIv = majlisStoreAvatarIv;
    this.majlisStoreBubbleIv = majlisStoreBubbleIv;
    this.majlisStoreBubbleTextTv = majlisStoreBubbleTextTv;
    this.majlisStoreDecorateAvatarIv = majlisStoreDecorateAvatarIv;
    this.majlisStoreDecorateDefaultIv = majlisStoreDecorateDefaultIv;
    this.majlisStoreDecorateNicknameTv = majlisStoreDecorateNicknameTv;
    this.majlisStoreDecorateSvga = majlisStoreDecorateSvga;
  }

  /**
   * Returns the same root for the binding's whole life; this is the view a dialog or parent should
   * show or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached, and the root element's layout attributes are
   * not turned into LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static MajlisDialogBagPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogBagPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that match the
    // parent's type. inflate then returns the layout root rather than the parent, which bind
    // needs; the add itself is done by hand below only when asked.
    View root = inflater.inflate(R.layout.majlis_dialog_bag_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogBagPreviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.majlis_avatar_group;
      // A view that has this id but another type throws ClassCastException at this assignment
      // instead of breaking out.
      Group majlisAvatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (majlisAvatarGroup == null) {
        break missingId;
      }

      id = R.id.majlis_bag_preview_tv;
      EffectTextView majlisBagPreviewTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisBagPreviewTv == null) {
        break missingId;
      }

      id = R.id.majlis_bubble_group;
      Group majlisBubbleGroup = ViewBindings.findChildViewById(rootView, id);
      if (majlisBubbleGroup == null) {
        break missingId;
      }

      id = R.id.majlis_decorate_group;
      Group majlisDecorateGroup = ViewBindings.findChildViewById(rootView, id);
      if (majlisDecorateGroup == null) {
        break missingId;
      }

      id = R.id.majlis_store_avatar_frame_iv;
      UserAvatarFrameView majlisStoreAvatarFrameIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreAvatarFrameIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_avatar_iv;
      ShapeableImageView majlisStoreAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreAvatarIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_bubble_iv;
      ImageView majlisStoreBubbleIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreBubbleIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_bubble_text_tv;
      EffectTextView majlisStoreBubbleTextTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreBubbleTextTv == null) {
        break missingId;
      }

      id = R.id.majlis_store_decorate_avatar_iv;
      ShapeableImageView majlisStoreDecorateAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreDecorateAvatarIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_decorate_default_iv;
      View majlisStoreDecorateDefaultIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreDecorateDefaultIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_decorate_nickname_tv;
      EffectTextView majlisStoreDecorateNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreDecorateNicknameTv == null) {
        break missingId;
      }

      id = R.id.majlis_store_decorate_svga;
      MajlisSVGAImageView majlisStoreDecorateSvga = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreDecorateSvga == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast to ConstraintLayout here
      // is the only check on the root's type.
      return new MajlisDialogBagPreviewBinding((ConstraintLayout) rootView, majlisAvatarGroup,
          majlisBagPreviewTv, majlisBubbleGroup, majlisDecorateGroup, majlisStoreAvatarFrameIv,
          majlisStoreAvatarIv, majlisStoreBubbleIv, majlisStoreBubbleTextTv,
          majlisStoreDecorateAvatarIv, majlisStoreDecorateDefaultIv, majlisStoreDecorateNicknameTv,
          majlisStoreDecorateSvga);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed. For
    // example, if majlis_avatar_group and majlis_bag_preview_tv are found but majlis_bubble_group
    // is not, id is R.id.majlis_bubble_group, and its full resource name ends the message.
    String missingId = s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
