/*
 * Binds six views that one layout adds into a caller-supplied parent: a ShapeableImageView, a
 * UserAvatarFrameView, two ImageViews, an EffectTextView and a plain View. inflate attaches the
 * layout's views to the parent and then binds that parent, so the binding's root is the parent
 * itself. bind looks the ids up in order and throws a NullPointerException naming the first one it
 * fails to find.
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
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisIncludeItemSendAvatarFrameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final EffectTextView tvPrice;

  @NonNull
  public final View viewBg;

  /**
   * Private and reached only from bind after all six lookups succeed, so every field is non-null.
   */
  private MajlisIncludeItemSendAvatarFrameBinding(@NonNull View rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
      @NonNull ImageView ivMark, @NonNull ImageView ivPrice, @NonNull EffectTextView tvPrice,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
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
  public static MajlisIncludeItemSendAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Refuses a null parent explicitly, because the layout is inflated into it and then bound
    // against it.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // A non-null root makes this inflate call attach the new views to parent immediately.
    inflater.inflate(R.layout.majlis_include_item_send_avatar_frame, parent);
    // Binds the parent, so the search covers all its children, and older children with matching
    // ids could be found first.
    return bind(parent);
  }

  @NonNull
  public static MajlisIncludeItemSendAvatarFrameBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its id for the error message.
    int id;
    // Searches rootView's children for each id in turn. A missing view breaks out with id still
    // naming it. For example, if iv_price and view_bg were both absent, iv_price is reported
    // because the search stops there.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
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

      return new MajlisIncludeItemSendAvatarFrameBinding(rootView, ivAvatar, ivAvatarFrame, ivMark,
          ivPrice, tvPrice, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing view, which pinpoints the id the
    // layout lacks.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
