/*
 * Binds the country picker dialog, a ConstraintLayout with a country list and a confirm text.
 * inflate builds the tree and passes it to bind. bind resolves both children by id and returns a
 * binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogUserinfoCountrySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final EffectTextView tvConfirm;

  private MajlisDialogUserinfoCountrySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCountry, @NonNull EffectTextView tvConfirm) {
    this.rootView = rootView;
    this.rvCountry = rvCountry;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogUserinfoCountrySelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A parentless inflate leaves the root detached and without container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogUserinfoCountrySelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching happens below, and only
    // when requested.
    View root = inflater.inflate(R.layout.majlis_dialog_userinfo_country_select, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogUserinfoCountrySelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // rv_country is looked up first, so it is the id reported when both views are absent.
      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      EffectTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if the layout's root has another type.
      return new MajlisDialogUserinfoCountrySelectBinding((ConstraintLayout) rootView, rvCountry,
          tvConfirm);
    }
    // Converts the missing id into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
