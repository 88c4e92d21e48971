/*
 * Binds one row of the country list: a ConstraintLayout root with an icon, the iv_hot image and
 * the country text. inflate builds it detached and adds it to parent only when asked. bind finds
 * the three children in order and stops at the first missing one.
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

import ijiami_majlis.s.s.s;

public final class MajlisCountryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final EffectTextView tvCountry;

  private MajlisCountryListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull ImageView ivHot, @NonNull EffectTextView tvCountry) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivHot = ivHot;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisCountryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisCountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_country_list_item, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisCountryListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Checked only after icon was found, so a layout missing both reports icon.
      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.tv_country;
      EffectTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // All three views exist here; a root that is not a ConstraintLayout makes the cast throw.
      return new MajlisCountryListItemBinding((ConstraintLayout) rootView, icon, ivHot, tvCountry);
    }
    String missingId = s.d(new byte[]{}, "");
    // The message ends with the full resource name of the failed id, for example the tv_country
    // name when only the text view is missing.
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
