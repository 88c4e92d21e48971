/*
 * Binds the store theme preview dialog layout: a ViewPager2, an ImageView and five EffectTextViews
 * are looked up by id and kept in final public fields. inflate builds the layout from
 * majlis_dialog_store_theme_preview and delegates to bind, which searches for the seven ids in a
 * fixed order and stops at the first one absent with a NullPointerException naming it. Callers
 * then read the fields directly instead of repeating view lookups.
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
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogStoreThemePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView, so only image APIs are available on it.
   */
  @NonNull
  public final ImageView majlisPurchaseTv;

  /**
   * An EffectTextView, so text is set on it rather than an image.
   */
  @NonNull
  public final EffectTextView majlisStorePriceIv;

  @NonNull
  public final EffectTextView majlisStorePriceSpilt;

  @NonNull
  public final EffectTextView majlisStoreTimeIv;

  @NonNull
  public final EffectTextView majlisThemePreviewEndIv;

  @NonNull
  public final EffectTextView majlisThemePreviewStartIv;

  @NonNull
  public final ViewPager2 majlisThemePreviewVp;

  /**
   * Called only from bind once all seven views are found, so no field is null.
   */
  private MajlisDialogStoreThemePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView majlisPurchaseTv, @NonNull EffectTextView majlisStorePriceIv,
      @NonNull EffectTextView majlisStorePriceSpilt, @NonNull EffectTextView majlisStoreTimeIv,
      @NonNull EffectTextView majlisThemePreviewEndIv,
      @NonNull EffectTextView majlisThemePreviewStartIv, @NonNull ViewPager2 majlisThemePreviewVp) {
    this.rootView = rootView;
    this.majlisPurchaseTv = majlisPurchaseTv;
    this.majlisStorePriceIv = majlisStorePriceIv;
    this.majlisStorePriceSpilt = majlisStorePriceSpilt;
    this.majlisStoreTimeIv = majlisStoreTimeIv;
    this.majlisThemePreviewEndIv = majlisThemePreviewEndIv;
    this.majlisThemePreviewStartIv = majlisThemePreviewStartIv;
    this.majlisThemePreviewVp = majlisThemePreviewVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogStoreThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogStoreThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for the root's layout params; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.majlis_dialog_store_theme_preview, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogStoreThemePreviewBinding bind(@NonNull View rootView) {
    int id;
    // If the first five lookups succeed and majlis_theme_preview_start_iv is missing, id still
    // holds R.id.majlis_theme_preview_start_iv at the break, that name ends up in the message, and
    // the ViewPager2 is never searched.
    missingId: {
      id = R.id.majlis_purchase_tv;
      ImageView majlisPurchaseTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisPurchaseTv == null) {
        break missingId;
      }

      id = R.id.majlis_store_price_iv;
      EffectTextView majlisStorePriceIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStorePriceIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_price_spilt;
      EffectTextView majlisStorePriceSpilt = ViewBindings.findChildViewById(rootView, id);
      if (majlisStorePriceSpilt == null) {
        break missingId;
      }

      id = R.id.majlis_store_time_iv;
      EffectTextView majlisStoreTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreTimeIv == null) {
        break missingId;
      }

      id = R.id.majlis_theme_preview_end_iv;
      EffectTextView majlisThemePreviewEndIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisThemePreviewEndIv == null) {
        break missingId;
      }

      id = R.id.majlis_theme_preview_start_iv;
      EffectTextView majlisThemePreviewStartIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisThemePreviewStartIv == null) {
        break missingId;
      }

      id = R.id.majlis_theme_preview_vp;
      ViewPager2 majlisThemePreviewVp = ViewBindings.findChildViewById(rootView, id);
      if (majlisThemePreviewVp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MajlisDialogStoreThemePreviewBinding((ConstraintLayout) rootView, majlisPurchaseTv,
          majlisStorePriceIv, majlisStorePriceSpilt, majlisStoreTimeIv, majlisThemePreviewEndIv,
          majlisThemePreviewStartIv, majlisThemePreviewVp);
    }
    // The full resource name of the failing id is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
