/*
 * Binds one row of the country list: a Space and a country label under a ConstraintLayout root.
 * inflate creates the row and passes it to bind, which resolves both children by id and throws a
 * NullPointerException naming the first missing one. The Space is also a required view, so a
 * layout without it fails even though it shows nothing.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogUserinfoCountrySelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space space;

  @NonNull
  public final EffectTextView tvCountry;

  private MajlisDialogUserinfoCountrySelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space space, @NonNull EffectTextView tvCountry) {
    this.rootView = rootView;
    this.space = space;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogUserinfoCountrySelectItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogUserinfoCountrySelectItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A list row is normally inflated against its list, so the parent can size it, without being
    // attached at this point.
    View root = inflater.inflate(R.layout.majlis_dialog_userinfo_country_select_item, parent, false);
    // When true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogUserinfoCountrySelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // space is checked before tv_country, so a row missing both reports space.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_country;
      EffectTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // Both views are present here; the root must be a ConstraintLayout for the cast to pass.
      return new MajlisDialogUserinfoCountrySelectItemBinding((ConstraintLayout) rootView, space,
          tvCountry);
    }
    // The message ends with the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
