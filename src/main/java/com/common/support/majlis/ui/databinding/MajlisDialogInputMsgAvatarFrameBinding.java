/*
 * Binds the majlis_dialog_input_msg_avatar_frame layout, which has a ConstraintLayout root, to
 * five descendant views. Callers inflate it, optionally attaching it to a parent, and both paths
 * end in bind, which looks up every id before calling the private constructor. A failed lookup
 * throws a NullPointerException naming the first missing id's resource, so a returned binding
 * always has all fields set.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

public final class MajlisDialogInputMsgAvatarFrameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as MajlisSVGAImageView, so bind fails with ClassCastException if the view with id
     * iv_avatar_frame has another type.
     */
    @NonNull
    public final MajlisSVGAImageView ivAvatarFrame;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final EffectTextView tvSrcName;

    @NonNull
    public final EffectTextView tvTargetName;

    private MajlisDialogInputMsgAvatarFrameBinding(@NonNull ConstraintLayout rootView,
            @NonNull MajlisSVGAImageView ivAvatarFrame, @NonNull ImageView ivClear,
            @NonNull ImageView ivSend, @NonNull EffectTextView tvSrcName,
            @NonNull EffectTextView tvTargetName) {
        this.rootView = rootView;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivClear = ivClear;
        this.ivSend = ivSend;
        this.tvSrcName = tvSrcName;
        this.tvTargetName = tvTargetName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisDialogInputMsgAvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogInputMsgAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the inflated view itself rather than parent, while parent
        // still shapes its layout params.
        View view = inflater.inflate(R.layout.majlis_dialog_input_msg_avatar_frame, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or it throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MajlisDialogInputMsgAvatarFrameBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Ids are checked alphabetically, so if iv_clear and tv_src_name are both missing, only
        // iv_clear is named because its check breaks first.
        missingId: {
            id = R.id.iv_avatar_frame;
            MajlisSVGAImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFrame == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_send;
            ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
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

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new MajlisDialogInputMsgAvatarFrameBinding((ConstraintLayout) rootView, ivAvatarFrame,
                ivClear, ivSend, tvSrcName, tvTargetName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message is the string from s.d with the resource name appended in
        // package:type/entry form.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
