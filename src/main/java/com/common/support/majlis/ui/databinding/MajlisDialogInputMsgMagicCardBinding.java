/*
 * Wraps the views of the majlis_dialog_input_msg_magic_card layout so callers get typed, non-null
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up five child views by id, casts the root to ConstraintLayout and
 * builds the binding. bind can also be called on a root that was inflated elsewhere. Every field
 * is final and set only in the private constructor, so a binding never changes once built.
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

import ijiami_majlis.s.s.s;

public final class MajlisDialogInputMsgMagicCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivMagicCard;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final EffectTextView tvSrcName;

    @NonNull
    public final EffectTextView tvTargetName;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * present; this is why all five fields can be declared non-null.
     */
    private MajlisDialogInputMsgMagicCardBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageView ivClear, @NonNull ImageView ivMagicCard, @NonNull ImageView ivSend,
                                                 @NonNull EffectTextView tvSrcName, @NonNull EffectTextView tvTargetName) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.ivMagicCard = ivMagicCard;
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
    public static MajlisDialogInputMsgMagicCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and because
        // attachToParent is false the null parent is never dereferenced in the next method.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogInputMsgMagicCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent, when given, only supplies layout
        // params and the call returns the layout's own root rather than the parent; attaching is
        // done explicitly below.
        View root = inflater.inflate(R.layout.majlis_dialog_input_msg_magic_card, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisDialogInputMsgMagicCardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path with id still holding
        // the id that was not found. The label and the String declared below share a name, which
        // Java allows because labels live in their own namespace.
        missingId:
        {
            id = R.id.iv_clear;
            // A null result means no view with this id lies under rootView. The lookups run in
            // declaration order, so if both iv_clear and iv_send are absent, iv_clear is the one
            // reported. If the view with the id has a different class, the assignment throws
            // ClassCastException.
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_magic_card;
            ImageView ivMagicCard = ViewBindings.findChildViewById(rootView, id);
            if (ivMagicCard == null) {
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

            // Throws ClassCastException if the root is not a ConstraintLayout, for example when
            // bind is given a view from another layout.
            return new MajlisDialogInputMsgMagicCardBinding((ConstraintLayout) rootView, ivClear,
                    ivMagicCard, ivSend, tvSrcName, tvTargetName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the int id into its full name in package:type/entry form, and that
        // name is appended to the string returned by s.d to form the exception message.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
