/*
 * Binds the majlis_chat_message_delete layout: a FrameLayout root holding a ConstraintLayout with
 * id cl_root and an EffectTextView with id tv_delete. inflate inflates the layout and passes its
 * root to bind. bind looks up cl_root and then tv_delete, throwing a NullPointerException that
 * names the first id it cannot find, and builds the instance only after both are found.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageDeleteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final EffectTextView tvDelete;

    private MajlisChatMessageDeleteBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoot,
            @NonNull EffectTextView tvDelete) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisChatMessageDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root rather than the
        // parent; attaching, if requested, is done by the addView call that follows.
        View root = inflater.inflate(R.layout.majlis_chat_message_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageDeleteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // cl_root is checked first, so if both ids are missing only cl_root appears in the
            // message.
            id = R.id.cl_root;
            ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            EffectTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type throws ClassCastException here
            // even though both children were found.
            return new MajlisChatMessageDeleteBinding((FrameLayout) rootView, clRoot, tvDelete);
        }
        // id still holds the id whose lookup failed, and its full resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
