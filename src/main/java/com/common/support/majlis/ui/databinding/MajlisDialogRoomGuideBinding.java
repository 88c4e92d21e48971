/*
 * Binds the room guide layout: two EffectTextView tips, each with an AppCompatImageView indicator,
 * plus a HollowOutView background inside a ConstraintLayout root. inflate builds the view tree
 * from R.layout.majlis_dialog_room_guide and optionally adds it to the parent. bind then looks up
 * the five children and either returns a fully populated binding or throws.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.uikit.HollowOutView;

import ijiami_majlis.s.s.s;

public final class MajlisDialogRoomGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EffectTextView tvTip1;

    @NonNull
    public final AppCompatImageView tvTip1Indicator;

    @NonNull
    public final EffectTextView tvTip2;

    @NonNull
    public final AppCompatImageView tvTip2Indicator;

    @NonNull
    public final HollowOutView viewBg;

    /**
     * This class sets no text or visibility on the tips; it only stores the references it is
     * given.
     */
    private MajlisDialogRoomGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull EffectTextView tvTip1, @NonNull AppCompatImageView tvTip1Indicator,
            @NonNull EffectTextView tvTip2, @NonNull AppCompatImageView tvTip2Indicator,
            @NonNull HollowOutView viewBg) {
        this.rootView = rootView;
        this.tvTip1 = tvTip1;
        this.tvTip1Indicator = tvTip1Indicator;
        this.tvTip2 = tvTip2;
        this.tvTip2Indicator = tvTip2Indicator;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout instance that bind was given.
        return rootView;
    }

    @NonNull
    public static MajlisDialogRoomGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogRoomGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the root take layout params suited
        // to that parent before any attaching happens.
        View root = inflater.inflate(R.layout.majlis_dialog_room_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisDialogRoomGuideBinding bind(@NonNull View rootView) {
        // Looks up each child in turn; the first missing one is reported by its resource name.
        int id;
        // Worked case: if tv_tip2 is absent, tv_tip1 and tv_tip1_indicator are found, id is left
        // at R.id.tv_tip2, the break skips the last two lookups, and the exception names tv_tip2.
        missingId: {
            id = R.id.tv_tip1;
            EffectTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tv_tip1_indicator;
            AppCompatImageView tvTip1Indicator = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1Indicator == null) {
                break missingId;
            }

            id = R.id.tv_tip2;
            EffectTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            id = R.id.tv_tip2_indicator;
            AppCompatImageView tvTip2Indicator = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2Indicator == null) {
                break missingId;
            }

            id = R.id.view_bg;
            HollowOutView viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout; another root type would
            // throw ClassCastException here.
            return new MajlisDialogRoomGuideBinding((ConstraintLayout) rootView, tvTip1, tvTip1Indicator,
                    tvTip2, tvTip2Indicator, viewBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning, so a caller never receives a binding with an unset view
        // field.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
