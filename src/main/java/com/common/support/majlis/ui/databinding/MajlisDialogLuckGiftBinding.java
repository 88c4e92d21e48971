/*
 * Binds the fifteen child views of the majlis_dialog_luck_gift layout, whose root must be a
 * ConstraintLayout, and exposes them as typed final fields. inflate creates the tree and passes
 * the root to bind. bind resolves every id in a fixed order and stops at the first one missing,
 * then throws an exception naming it. If every lookup succeeds, bind passes all fifteen views
 * positionally to the private constructor, so the order of arguments there must match the
 * parameter list.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogLuckGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDiamond;

    @NonNull
    public final ImageView ivGift;

    /**
     * ivXDiamond and ivXGift are separate ids from ivDiamond and ivGift, and each one must exist
     * in the layout.
     */
    @NonNull
    public final ImageView ivXDiamond;

    @NonNull
    public final ImageView ivXGift;

    @NonNull
    public final LinearLayout llDiamondNumber;

    @NonNull
    public final LinearLayout llDiamondNumberWrapper;

    @NonNull
    public final LinearLayout llGiftNumber;

    /**
     * Bound from R.id.ln_gift_number, a different id from ll_gift_number above even though the
     * names differ by one letter; both must be present, or bind throws.
     */
    @NonNull
    public final LinearLayout lnGiftNumber;

    @NonNull
    public final EffectTextView tvConfirm;

    @NonNull
    public final EffectTextView tvTip;

    @NonNull
    public final EffectTextView tvTip1;

    @NonNull
    public final EffectTextView tvTitle;

    /**
     * vGiftBg and viewBg are plain View fields, so the lookup accepts any view class under those
     * ids, and callers get only the View API unless they cast.
     */
    @NonNull
    public final View vGiftBg;

    @NonNull
    public final View viewBg;

    /**
     * Typed as ImageView even though the name starts with view; the view under view_top must be an
     * ImageView, or bind's assignment throws ClassCastException.
     */
    @NonNull
    public final ImageView viewTop;

    /**
     * Several parameters share a type (four ImageViews, four LinearLayouts, four EffectTextViews),
     * so a reordering mistake in bind's return statement would compile and silently put the wrong
     * view in a field. Keep the call in this exact order.
     */
    private MajlisDialogLuckGiftBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivDiamond, @NonNull ImageView ivGift, @NonNull ImageView ivXDiamond,
                                        @NonNull ImageView ivXGift, @NonNull LinearLayout llDiamondNumber,
                                        @NonNull LinearLayout llDiamondNumberWrapper, @NonNull LinearLayout llGiftNumber,
                                        @NonNull LinearLayout lnGiftNumber, @NonNull EffectTextView tvConfirm,
                                        @NonNull EffectTextView tvTip, @NonNull EffectTextView tvTip1,
                                        @NonNull EffectTextView tvTitle, @NonNull View vGiftBg, @NonNull View viewBg,
                                        @NonNull ImageView viewTop) {
        this.rootView = rootView;
        this.ivDiamond = ivDiamond;
        this.ivGift = ivGift;
        this.ivXDiamond = ivXDiamond;
        this.ivXGift = ivXGift;
        this.llDiamondNumber = llDiamondNumber;
        this.llDiamondNumberWrapper = llDiamondNumberWrapper;
        this.llGiftNumber = llGiftNumber;
        this.lnGiftNumber = lnGiftNumber;
        this.tvConfirm = tvConfirm;
        this.tvTip = tvTip;
        this.tvTip1 = tvTip1;
        this.tvTitle = tvTitle;
        this.vGiftBg = vGiftBg;
        this.viewBg = viewBg;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisDialogLuckGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogLuckGiftBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only contributes layout params, and the returned
        // view is the dialog's own root.
        View root = inflater.inflate(R.layout.majlis_dialog_luck_gift, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisDialogLuckGiftBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that fails breaks out of this block with id set to the id being searched.
        // The code after the block therefore always knows which view was missing.
        missingId:
        {
            id = R.id.iv_diamond;
            // The lookups follow the field order; if, say, both iv_gift and tv_title are absent,
            // the exception names iv_gift because it is checked first.
            ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
            if (ivDiamond == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_x_diamond;
            ImageView ivXDiamond = ViewBindings.findChildViewById(rootView, id);
            if (ivXDiamond == null) {
                break missingId;
            }

            id = R.id.iv_x_gift;
            ImageView ivXGift = ViewBindings.findChildViewById(rootView, id);
            if (ivXGift == null) {
                break missingId;
            }

            id = R.id.ll_diamond_number;
            LinearLayout llDiamondNumber = ViewBindings.findChildViewById(rootView, id);
            if (llDiamondNumber == null) {
                break missingId;
            }

            id = R.id.ll_diamond_number_wrapper;
            LinearLayout llDiamondNumberWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llDiamondNumberWrapper == null) {
                break missingId;
            }

            id = R.id.ll_gift_number;
            LinearLayout llGiftNumber = ViewBindings.findChildViewById(rootView, id);
            if (llGiftNumber == null) {
                break missingId;
            }

            id = R.id.ln_gift_number;
            // The view found under ln_gift_number must be a LinearLayout, just like the one under
            // ll_gift_number, or the assignment throws ClassCastException.
            LinearLayout lnGiftNumber = ViewBindings.findChildViewById(rootView, id);
            if (lnGiftNumber == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            EffectTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            EffectTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_tip1;
            EffectTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_gift_bg;
            // Because the target type is View, this check fails only when the id is absent, never
            // on the class of the view.
            View vGiftBg = ViewBindings.findChildViewById(rootView, id);
            if (vGiftBg == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.view_top;
            ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout. The arguments
            // mirror the constructor's parameter order one to one.
            return new MajlisDialogLuckGiftBinding((ConstraintLayout) rootView, ivDiamond, ivGift,
                    ivXDiamond, ivXGift, llDiamondNumber, llDiamondNumberWrapper, llGiftNumber,
                    lnGiftNumber, tvConfirm, tvTip, tvTip1, tvTitle, vGiftBg, viewBg, viewTop);
        }
        // Reached only via a break; getResourceName gives the missing id's full name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
