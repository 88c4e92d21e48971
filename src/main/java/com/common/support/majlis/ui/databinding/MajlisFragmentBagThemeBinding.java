/*
 * Binds the bag theme fragment layout R.layout.majlis_fragment_bag_theme to its single
 * RecyclerView, majlis_bag_theme_rv. inflate builds the tree and passes the root to bind, which
 * checks that one id. If the id is absent, bind throws NullPointerException with the id's resource
 * name.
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

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisFragmentBagThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView majlisBagThemeRv;

  private MajlisFragmentBagThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView majlisBagThemeRv) {
    this.rootView = rootView;
    this.majlisBagThemeRv = majlisBagThemeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentBagThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentBagThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent provide LayoutParams only; a true attachToParent
    // then adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_fragment_bag_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentBagThemeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.majlis_bag_theme_rv;
      RecyclerView majlisBagThemeRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisBagThemeRv == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout.
      return new MajlisFragmentBagThemeBinding((ConstraintLayout) rootView, majlisBagThemeRv);
    }
    // The block has a single lookup, so reaching here always means R.id.majlis_bag_theme_rv was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
