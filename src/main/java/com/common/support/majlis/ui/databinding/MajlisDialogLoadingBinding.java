/*
 * Binds the two child views of the majlis_dialog_loading layout, a ContentLoadingProgressBar and
 * an EffectTextView, under a ConstraintLayout root. inflate creates the tree and calls bind, which
 * checks both ids in order and then builds the binding. If an id is absent, bind throws an
 * exception that names it.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Despite the iv prefix, this field is a ContentLoadingProgressBar, matching the type that
     * bind assigns from the iv_loading lookup.
     */
    @NonNull
    public final ContentLoadingProgressBar ivLoading;

    @NonNull
    public final EffectTextView tvLoading;

    /**
     * Only bind calls this, after both lookups have returned non-null views.
     */
    private MajlisDialogLoadingBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ContentLoadingProgressBar ivLoading, @NonNull EffectTextView tvLoading) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the call returns the layout's root; the
        // parent, if any, only provides layout params.
        View root = inflater.inflate(R.layout.majlis_dialog_loading, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisDialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_loading;
            // The view under iv_loading must be a ContentLoadingProgressBar, or this assignment
            // throws ClassCastException.
            ContentLoadingProgressBar ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            EffectTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new MajlisDialogLoadingBinding((ConstraintLayout) rootView, ivLoading, tvLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the string from s.d followed by the full resource name of the id that was
        // not found.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
