/*
 * Wraps the store-theme layout in a typed holder. inflate loads the layout root and passes it to
 * bind, which finds the background ImageView and the RecyclerView by id and builds the binding
 * only when both exist. A missing child stops the search at once, and a NullPointerException
 * reports it by its resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisFragmentStoreThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView majlisStoreThemeBg;

  @NonNull
  public final RecyclerView majlisStoreThemeRv;

  private MajlisFragmentStoreThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView majlisStoreThemeBg, @NonNull RecyclerView majlisStoreThemeRv) {
    this.rootView = rootView;
    this.majlisStoreThemeBg = majlisStoreThemeBg;
    this.majlisStoreThemeRv = majlisStoreThemeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentStoreThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means no parent layout params are applied and nothing is
    // attached, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentStoreThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own root view. Attaching is done
    // afterwards by addView, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_fragment_store_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentStoreThemeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found. The
    // throw below reports that id, and any later lookups are skipped.
    missingId: {
      id = R.id.majlis_store_theme_bg;
      ImageView majlisStoreThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreThemeBg == null) {
        break missingId;
      }

      id = R.id.majlis_store_theme_rv;
      RecyclerView majlisStoreThemeRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreThemeRv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MajlisFragmentStoreThemeBinding((ConstraintLayout) rootView, majlisStoreThemeBg,
          majlisStoreThemeRv);
    }
    throw new NullPointerException(s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id)));
  }
}
