/*
 * Binds the report dialog layout to eleven typed fields, among them a description input, a reason
 * chip group and two visibility groups. inflate builds the tree and passes its root to bind. bind
 * resolves each child by id in a set order and constructs the binding only once all eleven are
 * found. When a child is missing, bind throws a NullPointerException naming the first such id
 * instead of returning a partial binding.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.google.android.material.chip.ChipGroup;

import ijiami_majlis.s.s.s;

/**
 * Keeps the root ConstraintLayout plus eleven children. All of them are final and fixed at
 * construction.
 */
public final class MajlisDialogReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout. Its descendants are reachable through findViewById on this field.
   */
  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final MajlisEditText etDescription;

  @NonNull
  public final NestedScrollView flReportReason;

  /**
   * Both groupContent and groupDesc are ConstraintLayout Groups. Changing the visibility of either
   * one changes the visibility of every view it references.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupDesc;

  /**
   * A Material ChipGroup. If the child with this id has another class, the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ChipGroup reportCg;

  @NonNull
  public final EffectTextView tvContentLabel;

  @NonNull
  public final EffectTextView tvDescriptionLabel;

  @NonNull
  public final EffectTextView tvReasonLabel;

  @NonNull
  public final EffectTextView tvReportNumLimit;

  @NonNull
  public final EffectTextView tvSubmit;

  /**
   * Only bind invokes this constructor, after confirming each argument is non-null.
   */
  private MajlisDialogReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull MajlisEditText etDescription,
      @NonNull NestedScrollView flReportReason, @NonNull Group groupContent,
      @NonNull Group groupDesc, @NonNull ChipGroup reportCg, @NonNull EffectTextView tvContentLabel,
      @NonNull EffectTextView tvDescriptionLabel, @NonNull EffectTextView tvReasonLabel,
      @NonNull EffectTextView tvReportNumLimit, @NonNull EffectTextView tvSubmit) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.etDescription = etDescription;
    this.flReportReason = flReportReason;
    this.groupContent = groupContent;
    this.groupDesc = groupDesc;
    this.reportCg = reportCg;
    this.tvContentLabel = tvContentLabel;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvReasonLabel = tvReasonLabel;
    this.tvReportNumLimit = tvReportNumLimit;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no LayoutParams from its own attributes until a caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the dialog root. When requested, the
    // root is then attached separately through addView.
    View root = inflater.inflate(R.layout.majlis_dialog_report, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, or the cast before construction
   * throws ClassCastException.
   */
  @NonNull
  public static MajlisDialogReportBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block so its id can be reported.
    int id;
    // id is updated before every lookup, so on a break it names the child whose lookup just
    // failed. Earlier children were found, and later ones were not checked.
    missingId: {
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.et_description;
      MajlisEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.fl_report_reason;
      NestedScrollView flReportReason = ViewBindings.findChildViewById(rootView, id);
      if (flReportReason == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.group_desc;
      Group groupDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupDesc == null) {
        break missingId;
      }

      // For example, if the inputs and both groups are present but report_cg is missing, the
      // exception names report_cg, even if tv_submit is also absent.
      id = R.id.report_cg;
      ChipGroup reportCg = ViewBindings.findChildViewById(rootView, id);
      if (reportCg == null) {
        break missingId;
      }

      id = R.id.tv_content_label;
      EffectTextView tvContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLabel == null) {
        break missingId;
      }

      id = R.id.tv_description_label;
      EffectTextView tvDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_reason_label;
      EffectTextView tvReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLabel == null) {
        break missingId;
      }

      id = R.id.tv_report_num_limit;
      EffectTextView tvReportNumLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNumLimit == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      EffectTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all eleven children resolved to non-null views.
      return new MajlisDialogReportBinding((ConstraintLayout) rootView, clContentContainer,
          etDescription, flReportReason, groupContent, groupDesc, reportCg, tvContentLabel,
          tvDescriptionLabel, tvReasonLabel, tvReportNumLimit, tvSubmit);
    }
    // The numeric id is turned into its full package:type/entry name so the error text identifies
    // the child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{},"").concat(missingId));
  }
}
