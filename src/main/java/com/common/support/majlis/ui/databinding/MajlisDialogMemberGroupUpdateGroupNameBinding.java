/*
 * Binds the majlis_dialog_member_group_update_group_name layout: a ConstraintLayout root with a
 * save text button, a MajlisEditText for input, a word-count text and a tip text. inflate creates
 * the root unattached, adds it to parent when asked, and hands it to bind. bind resolves the four
 * children by id and either returns the binding or throws with the first missing id's resource
 * name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;

import ijiami_majlis.s.s.s;

public final class MajlisDialogMemberGroupUpdateGroupNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView btnSave;

  /**
   * bind assigns the edit_content lookup to this type, so a view of another type under that id
   * makes the assignment throw ClassCastException.
   */
  @NonNull
  public final MajlisEditText editContent;

  @NonNull
  public final EffectTextView tvContentWordNum;

  @NonNull
  public final EffectTextView tvTip;

  private MajlisDialogMemberGroupUpdateGroupNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView btnSave, @NonNull MajlisEditText editContent,
      @NonNull EffectTextView tvContentWordNum, @NonNull EffectTextView tvTip) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editContent = editContent;
    this.tvContentWordNum = tvContentWordNum;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupUpdateGroupNameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root is returned detached, and
    // its layout_* attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupUpdateGroupNameBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_update_group_name, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupUpdateGroupNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run save button, input, word count, tip. The first one absent leaves its id in id,
    // which is turned into a name below.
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

      id = R.id.tv_tip;
      EffectTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new MajlisDialogMemberGroupUpdateGroupNameBinding((ConstraintLayout) rootView, btnSave,
          editContent, tvContentWordNum, tvTip);
    }
    // getResourceName turns the int id into readable text, such as a name ending in id/tv_tip, so
    // the failure message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
