/*
 * Binds one row of the birthday date list: a date label and a divider under a LinearLayout root.
 * inflate creates the row and passes it to bind, which resolves both children by id and throws a
 * NullPointerException naming the first one it cannot find. Being a list row, it is usually
 * inflated with the list as parent and attachToParent false, leaving attachment to the list.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogUserinfoBirthdayDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EffectTextView tvDate;

  @NonNull
  public final View viewDivider;

  private MajlisDialogUserinfoBirthdayDateItemBinding(@NonNull LinearLayout rootView,
      @NonNull EffectTextView tvDate, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogUserinfoBirthdayDateItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the row's root has no container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogUserinfoBirthdayDateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.majlis_dialog_userinfo_birthday_date_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogUserinfoBirthdayDateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // tv_date is checked before view_divider, so if both are missing only tv_date is reported.
      id = R.id.tv_date;
      EffectTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the root must be a LinearLayout for the cast to
      // pass.
      return new MajlisDialogUserinfoBirthdayDateItemBinding((LinearLayout) rootView, tvDate,
          viewDivider);
    }
    // The numeric id is turned back into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
