/*
 * Binds the views of the majlis_item_wallet_banner layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind, which looks up four child views by id. bind
 * either returns a binding holding them or throws naming the first id it could not find. The root
 * must be a ConstraintLayout, since bind casts it to one.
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
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisItemWalletBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bannerIv;

  @NonNull
  public final ImageView ivBannerPlaceholder;

  @NonNull
  public final MajlisSVGAImageView ivSvga;

  @NonNull
  public final ImageView redPoint;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private MajlisItemWalletBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bannerIv, @NonNull ImageView ivBannerPlaceholder,
      @NonNull MajlisSVGAImageView ivSvga, @NonNull ImageView redPoint) {
    this.rootView = rootView;
    this.bannerIv = bannerIv;
    this.ivBannerPlaceholder = ivBannerPlaceholder;
    this.ivSvga = ivSvga;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisItemWalletBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to anything and no parent
    // generates its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisItemWalletBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params. The view is added by hand
    // below, which means attachToParent true needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.majlis_item_wallet_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisItemWalletBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      id = R.id.banner_iv;
      ShapeableImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.iv_banner_placeholder;
      ImageView ivBannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      MajlisSVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new MajlisItemWalletBannerBinding((ConstraintLayout) rootView, bannerIv,
          ivBannerPlaceholder, ivSvga, redPoint);
    }
    // Example: if banner_iv and iv_banner_placeholder are found but iv_svga is not, id still holds
    // R.id.iv_svga here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
