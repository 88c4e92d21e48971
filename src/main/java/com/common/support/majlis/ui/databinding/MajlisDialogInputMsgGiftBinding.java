/*
 * Binds the majlis_dialog_input_msg_gift layout, whose root is a ConstraintLayout, to eight
 * descendant views of image, linear-layout and text types. Inflation and direct binding both end
 * in bind, which checks each id in alphabetical order and calls the private constructor only after
 * all eight lookups succeed. The first missing id stops the search and is reported through a
 * NullPointerException carrying its resource name, so any binding that is returned has every field
 * set.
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

public final class MajlisDialogInputMsgGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final ImageView ivX;

    @NonNull
    public final LinearLayout llNumber;

    /**
     * Found by its own id, separately from llNumber, so both must exist in the layout.
     */
    @NonNull
    public final LinearLayout llNumberWrapper;

    @NonNull
    public final EffectTextView tvSrcName;

    @NonNull
    public final EffectTextView tvTargetName;

    /**
     * Private, and called only from bind once every view has been found.
     */
    private MajlisDialogInputMsgGiftBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClear, @NonNull ImageView ivGift, @NonNull ImageView ivSend,
            @NonNull ImageView ivX, @NonNull LinearLayout llNumber,
            @NonNull LinearLayout llNumberWrapper, @NonNull EffectTextView tvSrcName,
            @NonNull EffectTextView tvTargetName) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.ivGift = ivGift;
        this.ivSend = ivSend;
        this.ivX = ivX;
        this.llNumber = llNumber;
        this.llNumberWrapper = llNumberWrapper;
        this.tvSrcName = tvSrcName;
        this.tvTargetName = tvTargetName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisDialogInputMsgGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view gets no parent layout params and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogInputMsgGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent lends its LayoutParams to the root, and false makes inflate return the new view
        // rather than parent, which bind then casts to ConstraintLayout.
        View view = inflater.inflate(R.layout.majlis_dialog_input_msg_gift, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MajlisDialogInputMsgGiftBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If ll_number and tv_target_name were both missing, the ll_number check breaks first, so
        // id is R.id.ll_number and only that name appears in the message.
        missingId: {
            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_send;
            ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.iv_x;
            ImageView ivX = ViewBindings.findChildViewById(rootView, id);
            if (ivX == null) {
                break missingId;
            }

            id = R.id.ll_number;
            // The result type is inferred from the assignment, so a view with this id that is not
            // a LinearLayout throws ClassCastException instead of reaching the null check.
            LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
            if (llNumber == null) {
                break missingId;
            }

            id = R.id.ll_number_wrapper;
            LinearLayout llNumberWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llNumberWrapper == null) {
                break missingId;
            }

            id = R.id.tv_src_name;
            EffectTextView tvSrcName = ViewBindings.findChildViewById(rootView, id);
            if (tvSrcName == null) {
                break missingId;
            }

            id = R.id.tv_target_name;
            EffectTextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetName == null) {
                break missingId;
            }

            // Requires the root itself to be a ConstraintLayout, or this throws
            // ClassCastException.
            return new MajlisDialogInputMsgGiftBinding((ConstraintLayout) rootView, ivClear, ivGift,
                ivSend, ivX, llNumber, llNumberWrapper, tvSrcName, tvTargetName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the result of s.d with the missing id's resource name appended.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
