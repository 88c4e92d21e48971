/*
 * Binds one row of the language list, a ConstraintLayout root with a single language text view.
 * inflate always inflates unattached and then adds the root to the parent by hand when asked; bind
 * then resolves the text view. If the view cannot be found, bind throws NullPointerException
 * instead of returning a partly filled holder.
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

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogMeLanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView tvLanguage;

  private MajlisDialogMeLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView tvLanguage) {
    this.rootView = rootView;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMeLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and no attachment, so the caller is
    // responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMeLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row's own root; true would return the parent
    // and break the cast in bind.
    View root = inflater.inflate(R.layout.majlis_dialog_me_language_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMeLanguageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tv_language;
      // The view is searched for among the root's descendants, so it may sit at any depth inside
      // the row layout.
      EffectTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new MajlisDialogMeLanguageItemBinding((ConstraintLayout) rootView, tvLanguage);
    }
    // id names the view whose lookup failed, so the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
