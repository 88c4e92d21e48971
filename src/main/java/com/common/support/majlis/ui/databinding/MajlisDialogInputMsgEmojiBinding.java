/*
 * Binds the majlis_dialog_input_msg_emoji layout, a ConstraintLayout root with three descendant
 * views. The binding is created only through bind, which checks each id in alphabetical order and
 * throws a NullPointerException naming the first one not found.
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

public final class MajlisDialogInputMsgEmojiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClear;

    /**
     * Typed as MajlisSVGAImageView, so a view of another class under iv_emoji makes bind throw
     * ClassCastException at its assignment.
     */
    @NonNull
    public final MajlisSVGAImageView ivEmoji;

    @NonNull
    public final EffectTextView tvName;

    private MajlisDialogInputMsgEmojiBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClear, @NonNull MajlisSVGAImageView ivEmoji,
            @NonNull EffectTextView tvName) {
        // Private, and reached only from bind after all three lookups succeed.
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.ivEmoji = ivEmoji;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisDialogInputMsgEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogInputMsgEmojiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root proper layout params, and false keeps the returned view
        // the layout root that bind expects.
        View view = inflater.inflate(R.layout.majlis_dialog_input_msg_emoji, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MajlisDialogInputMsgEmojiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // With iv_emoji and tv_name both missing, the iv_emoji check breaks first, so id holds
        // R.id.iv_emoji.
        missingId: {
            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_emoji;
            MajlisSVGAImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.tv_name;
            EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new MajlisDialogInputMsgEmojiBinding((ConstraintLayout) rootView, ivClear, ivEmoji,
                tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the result of s.d followed by the missing id's resource name.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
