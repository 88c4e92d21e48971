/*
 * Binds a layout made of an image and a text, inflated straight into a required parent. The parent
 * itself becomes the binding's root, so getRoot returns that container rather than a separate
 * view. bind then requires both children to be found beneath it.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisHallListItemNoFollowedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final EffectTextView tvEmptyText;

  private MajlisHallListItemNoFollowedBinding(@NonNull View rootView, @NonNull ImageView ivImage,
      @NonNull EffectTextView tvEmptyText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisHallListItemNoFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is mandatory because the layout's content is added directly into it, and that
    // parent is what gets bound.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent. That is why bind receives parent rather than the value inflate returns.
    inflater.inflate(R.layout.majlis_hall_list_item_no_followed, parent);
    return bind(parent);
  }

  @NonNull
  public static MajlisHallListItemNoFollowedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Checked only after iv_image is found, so if both are missing the error names iv_image.
      id = R.id.tv_empty_text;
      EffectTextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // No cast here: the root stays a plain View, whatever container type was passed in.
      return new MajlisHallListItemNoFollowedBinding(rootView, ivImage, tvEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
