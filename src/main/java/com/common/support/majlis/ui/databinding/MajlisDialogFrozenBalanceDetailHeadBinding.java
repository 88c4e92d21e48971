/*
 * Holds typed references to the views of the majlis_dialog_frozen_balance_detail_head layout,
 * whose root must be a ConstraintLayout. Both inflate overloads end in bind. bind looks up all six
 * child views by id before it calls the private constructor, so no binding is ever created with a
 * missing view. Instead, the first failed lookup throws a NullPointerException that names that
 * id's resource.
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

public final class MajlisDialogFrozenBalanceDetailHeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View ivDetailBg;

    @NonNull
    public final EffectTextView tvDiamondsLabel;

    @NonNull
    public final EffectTextView tvDiamondsValue;

    @NonNull
    public final EffectTextView tvGoldsLabel;

    @NonNull
    public final EffectTextView tvGoldsValue;

    @NonNull
    public final EffectTextView tvRefundRecord;

    private MajlisDialogFrozenBalanceDetailHeadBinding(@NonNull ConstraintLayout rootView,
            @NonNull View ivDetailBg, @NonNull EffectTextView tvDiamondsLabel,
            @NonNull EffectTextView tvDiamondsValue, @NonNull EffectTextView tvGoldsLabel,
            @NonNull EffectTextView tvGoldsValue, @NonNull EffectTextView tvRefundRecord) {
        this.rootView = rootView;
        this.ivDetailBg = ivDetailBg;
        this.tvDiamondsLabel = tvDiamondsLabel;
        this.tvDiamondsValue = tvDiamondsValue;
        this.tvGoldsLabel = tvGoldsLabel;
        this.tvGoldsValue = tvGoldsValue;
        this.tvRefundRecord = tvRefundRecord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisDialogFrozenBalanceDetailHeadBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogFrozenBalanceDetailHeadBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout attributes resolve against the parent's
        // LayoutParams, while false makes inflate return the new view rather than parent, which is
        // what bind needs.
        View view = inflater.inflate(R.layout.majlis_dialog_frozen_balance_detail_head, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MajlisDialogFrozenBalanceDetailHeadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in alphabetical id order, so if tv_diamonds_label and tv_golds_value were
        // both absent, the break comes at tv_diamonds_label and only that id is reported.
        missingId: {
            id = R.id.iv_detail_bg;
            View ivDetailBg = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailBg == null) {
                break missingId;
            }

            id = R.id.tv_diamonds_label;
            EffectTextView tvDiamondsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondsLabel == null) {
                break missingId;
            }

            id = R.id.tv_diamonds_value;
            EffectTextView tvDiamondsValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondsValue == null) {
                break missingId;
            }

            id = R.id.tv_golds_label;
            EffectTextView tvGoldsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldsLabel == null) {
                break missingId;
            }

            id = R.id.tv_golds_value;
            EffectTextView tvGoldsValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldsValue == null) {
                break missingId;
            }

            id = R.id.tv_refund_record;
            EffectTextView tvRefundRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundRecord == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new MajlisDialogFrozenBalanceDetailHeadBinding((ConstraintLayout) rootView, ivDetailBg,
                tvDiamondsLabel, tvDiamondsValue, tvGoldsLabel, tvGoldsValue, tvRefundRecord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the result of s.d followed by the missing id's resource name, in the
        // package:type/entry form that getResourceName returns.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
