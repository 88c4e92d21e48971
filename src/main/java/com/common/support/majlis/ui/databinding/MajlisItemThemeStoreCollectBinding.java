/*
 * Binds the majlis_item_theme_store_collect layout, whose ConstraintLayout root holds three
 * included copies of the theme store item. bind finds each included root by id and at once hands
 * it to MajlisItemThemeStoreBinding.bind, so the result carries three nested bindings rather than
 * raw views. A failure can come from either level. A missing include is reported here, while a
 * view missing inside an include makes the nested bind throw with that inner id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisItemThemeStoreCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the include with id majlis_item_theme_store_one; its getRoot is that
   * included view.
   */
  @NonNull
  public final MajlisItemThemeStoreBinding majlisItemThemeStoreOne;

  @NonNull
  public final MajlisItemThemeStoreBinding majlisItemThemeStoreThree;

  @NonNull
  public final MajlisItemThemeStoreBinding majlisItemThemeStoreTwo;

  /**
   * The three parameters share one type and arrive in the order one, three, two, matching the call
   * in bind; swapping two would compile and mix up which include each field holds.
   */
  private MajlisItemThemeStoreCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisItemThemeStoreBinding majlisItemThemeStoreOne,
      @NonNull MajlisItemThemeStoreBinding majlisItemThemeStoreThree,
      @NonNull MajlisItemThemeStoreBinding majlisItemThemeStoreTwo) {
    this.rootView = rootView;
    this.majlisItemThemeStoreOne = majlisItemThemeStoreOne;
    this.majlisItemThemeStoreThree = majlisItemThemeStoreThree;
    this.majlisItemThemeStoreTwo = majlisItemThemeStoreTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisItemThemeStoreCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisItemThemeStoreCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_item_theme_store_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisItemThemeStoreCollectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.majlis_item_theme_store_one;
      View majlisItemThemeStoreOne = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreOne == null) {
        break missingId;
      }
      // The nested bind throws on its own, so a broken first include aborts before the second and
      // third are even looked up.
      MajlisItemThemeStoreBinding binding_majlisItemThemeStoreOne = MajlisItemThemeStoreBinding.bind(majlisItemThemeStoreOne);

      id = R.id.majlis_item_theme_store_three;
      View majlisItemThemeStoreThree = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreThree == null) {
        break missingId;
      }
      MajlisItemThemeStoreBinding binding_majlisItemThemeStoreThree = MajlisItemThemeStoreBinding.bind(majlisItemThemeStoreThree);

      id = R.id.majlis_item_theme_store_two;
      View majlisItemThemeStoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreTwo == null) {
        break missingId;
      }
      MajlisItemThemeStoreBinding binding_majlisItemThemeStoreTwo = MajlisItemThemeStoreBinding.bind(majlisItemThemeStoreTwo);

      return new MajlisItemThemeStoreCollectBinding((ConstraintLayout) rootView,
          binding_majlisItemThemeStoreOne, binding_majlisItemThemeStoreThree,
          binding_majlisItemThemeStoreTwo);
    }
    // Only a missing include reaches here, since failures inside an include are thrown by the
    // nested bind; the message ends with that include's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
