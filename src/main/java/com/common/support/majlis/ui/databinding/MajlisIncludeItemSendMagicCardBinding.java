/*
 * Binds six views that one layout places into a caller-supplied parent: a ShapeableImageView, a
 * MagicCardImageView, two ImageViews, an EffectTextView and a plain View. inflate attaches the
 * layout's views to the parent and binds that parent, so getRoot returns the caller's own view.
 * bind checks the six ids in a fixed order, and the first one it cannot find ends the attempt with
 * a NullPointerException naming it.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.magic.MagicCardImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisIncludeItemSendMagicCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final MagicCardImageView ivMagicCard;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final EffectTextView tvPrice;

  @NonNull
  public final View viewBg;

  /**
   * Reachable only from bind once every lookup has succeeded, so none of the six fields can be
   * null.
   */
  private MajlisIncludeItemSendMagicCardBinding(@NonNull View rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull MagicCardImageView ivMagicCard,
      @NonNull ImageView ivMark, @NonNull ImageView ivPrice, @NonNull EffectTextView tvPrice,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMagicCard = ivMagicCard;
    this.ivMark = ivMark;
    this.ivPrice = ivPrice;
    this.tvPrice = tvPrice;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisIncludeItemSendMagicCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout needs a real parent both to inflate into and to bind against, so null is rejected
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent
    // immediately.
    inflater.inflate(R.layout.majlis_include_item_send_magic_card, parent);
    // The parent itself becomes the bound root, so views are looked up among all of its children.
    return bind(parent);
  }

  @NonNull
  public static MajlisIncludeItemSendMagicCardBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its id for the error message.
    int id;
    // Lookups follow the order below, and id always holds the view being checked. For example, if
    // the first lookup, iv_avatar, fails, the break happens at once and iv_magic_card is never
    // searched.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_magic_card;
      MagicCardImageView ivMagicCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMagicCard == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      EffectTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new MajlisIncludeItemSendMagicCardBinding(rootView, ivAvatar, ivMagicCard, ivMark,
          ivPrice, tvPrice, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with the missing view's resource name, so the failing lookup can be
    // identified.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
