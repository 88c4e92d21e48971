/*
 * Binds the gift guide layout, which has three tip steps, each an EffectTextView with an
 * AppCompatImageView indicator, over a HollowOutView background in a ConstraintLayout root.
 * inflate creates the tree from R.layout.majlis_dialog_room_guide_gift and delegates to bind. bind
 * resolves all seven children in a fixed order and only then calls the private constructor, so a
 * returned binding has every field set.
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

public final class MajlisDialogRoomGuideGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Indicator images come before the text views, both in the fields and in the lookup order of
     * bind.
     */
    @NonNull
    public final AppCompatImageView ivTip1Indicator;

    @NonNull
    public final AppCompatImageView ivTip2Indicator;

    @NonNull
    public final AppCompatImageView ivTip3Indicator;

    @NonNull
    public final EffectTextView tvTip1;

    @NonNull
    public final EffectTextView tvTip2;

    @NonNull
    public final EffectTextView tvTip3;

    @NonNull
    public final HollowOutView viewBg;

    /**
     * Parameter order mirrors the lookup order in bind: three indicators, three tips, then the
     * background.
     */
    private MajlisDialogRoomGuideGiftBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivTip1Indicator, @NonNull AppCompatImageView ivTip2Indicator,
            @NonNull AppCompatImageView ivTip3Indicator, @NonNull EffectTextView tvTip1,
            @NonNull EffectTextView tvTip2, @NonNull EffectTextView tvTip3, @NonNull HollowOutView viewBg) {
        this.rootView = rootView;
        this.ivTip1Indicator = ivTip1Indicator;
        this.ivTip2Indicator = ivTip2Indicator;
        this.ivTip3Indicator = ivTip3Indicator;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.tvTip3 = tvTip3;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisDialogRoomGuideGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root without parent layout params; the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogRoomGuideGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only for layout params at this step; adding happens
        // below and needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.majlis_dialog_room_guide_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisDialogRoomGuideGiftBinding bind(@NonNull View rootView) {
        // Looks up each child in turn; the first missing one is reported by its resource name.
        int id;
        // Because indicators are looked up first, a layout missing both iv_tip3_indicator and
        // tv_tip1 reports iv_tip3_indicator, and tv_tip1 is never searched for.
        missingId: {
            id = R.id.iv_tip1_indicator;
            AppCompatImageView ivTip1Indicator = ViewBindings.findChildViewById(rootView, id);
            if (ivTip1Indicator == null) {
                break missingId;
            }

            id = R.id.iv_tip2_indicator;
            AppCompatImageView ivTip2Indicator = ViewBindings.findChildViewById(rootView, id);
            if (ivTip2Indicator == null) {
                break missingId;
            }

            id = R.id.iv_tip3_indicator;
            AppCompatImageView ivTip3Indicator = ViewBindings.findChildViewById(rootView, id);
            if (ivTip3Indicator == null) {
                break missingId;
            }

            id = R.id.tv_tip1;
            EffectTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tv_tip2;
            EffectTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            id = R.id.tv_tip3;
            EffectTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip3 == null) {
                break missingId;
            }

            id = R.id.view_bg;
            HollowOutView viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // All seven views were found; the root cast throws ClassCastException if the layout's
            // root is not a ConstraintLayout.
            return new MajlisDialogRoomGuideGiftBinding((ConstraintLayout) rootView, ivTip1Indicator,
                    ivTip2Indicator, ivTip3Indicator, tvTip1, tvTip2, tvTip3, viewBg);
        }
        // id still holds the value set just before the failed lookup, so the name here is that of
        // the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message is the result of s.d followed by that name.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
