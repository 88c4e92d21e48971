/*
 * Binds the member group rules layout, which has two views: a ConstraintLayout Group and a text
 * view. inflate builds the tree and passes it to bind. bind checks both ids in order and either
 * returns a binding holding them or throws a NullPointerException naming the first one that is
 * missing.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogMemberGroupRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * As a ConstraintLayout Group, its visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupTop3Tag;

  @NonNull
  public final EffectTextView tvRules;

  private MajlisDialogMemberGroupRulesBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupTop3Tag, @NonNull EffectTextView tvRules) {
    this.rootView = rootView;
    this.groupTop3Tag = groupTop3Tag;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root when asked, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupRulesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing, so the error below names that id.
    int id;
    // The return inside the block is the only way past the throw below.
    missingId: {
      id = R.id.group_top3_tag;
      Group groupTop3Tag = ViewBindings.findChildViewById(rootView, id);
      if (groupTop3Tag == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      EffectTextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new MajlisDialogMemberGroupRulesBinding((ConstraintLayout) rootView, groupTop3Tag, tvRules);
    }
    // If tv_rules is missing, group_top3_tag was found and the message ends with id/tv_rules.
    String missingId = s.d(new byte[]{}, "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
