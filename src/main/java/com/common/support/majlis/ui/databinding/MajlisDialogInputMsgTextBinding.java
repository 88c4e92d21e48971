/*
 * Binds the majlis_dialog_input_msg_text layout: one ImageView and two EffectTextViews under a
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind, which
 * resolves the three ids in order. bind returns an immutable binding, or throws
 * NullPointerException naming the first id it could not find.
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

public final class MajlisDialogInputMsgTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final EffectTextView tvMsg;

    @NonNull
    public final EffectTextView tvName;

    /**
     * tvMsg and tvName have the same type, so the order of arguments in bind's return statement
     * must match this parameter order; if the two are swapped, the code still compiles but each
     * field gets the other view.
     */
    private MajlisDialogInputMsgTextBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView ivClear, @NonNull EffectTextView tvMsg,
                                            @NonNull EffectTextView tvName) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisDialogInputMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogInputMsgTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because attachToRoot is false; the explicit
        // add below keeps the return value the layout's own root.
        View root = inflater.inflate(R.layout.majlis_dialog_input_msg_text, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent makes this throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisDialogInputMsgTextBinding bind(@NonNull View rootView) {
        int id;
        // On a break, control leaves this block with id holding the last id tried, which is the
        // one that was missing.
        missingId:
        {
            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            // If the view found under tv_msg is not an EffectTextView, the assignment throws
            // ClassCastException instead of returning null.
            EffectTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_name;
            EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new MajlisDialogInputMsgTextBinding((ConstraintLayout) rootView, ivClear, tvMsg,
                    tvName);
        }
        // Converts the missing int id to its resource name so the exception message says which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
