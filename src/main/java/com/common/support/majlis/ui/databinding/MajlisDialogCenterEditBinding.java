/*
 * Binds the majlis_dialog_center_edit layout: a save button, an edit field and a text view whose
 * name points to a word count. Both inflate overloads end in bind, which finds the three views in
 * the order save, edit, count. It throws a NullPointerException naming the first id that is
 * absent. Only a complete set produces a binding, so callers can use every field without null
 * checks.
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
import com.common.support.majlis.ui.widget.MajlisEditText;

import ijiami_majlis.s.s.s;

public final class MajlisDialogCenterEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView btnSave;

  /**
   * Declared as MajlisEditText, so the layout element with id edit_content must be that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MajlisEditText editContent;

  @NonNull
  public final EffectTextView tvContentWordNum;

  private MajlisDialogCenterEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView btnSave, @NonNull MajlisEditText editContent,
      @NonNull EffectTextView tvContentWordNum) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editContent = editContent;
    this.tvContentWordNum = tvContentWordNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogCenterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogCenterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams of the parent's type. Adding the view is
    // left to the next step, so the value handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.majlis_dialog_center_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogCenterEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      EffectTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_content;
      MajlisEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.tv_content_word_num;
      EffectTextView tvContentWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentWordNum == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout,
      // even though every child lookup succeeded.
      return new MajlisDialogCenterEditBinding((ConstraintLayout) rootView, btnSave, editContent,
          tvContentWordNum);
    }
    String missingId = s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
