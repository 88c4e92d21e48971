/*
 * Wraps the majlis_userinfo_popup_decorate_edit layout: inflate creates the view tree and passes
 * it to bind, or callers bind a root they already have. bind looks up tv_card and then tv_frame,
 * both as EffectTextView. It stores them with the FrameLayout root as final fields, so after
 * construction they are never null. A missing id stops binding with a NullPointerException whose
 * message ends in that id's resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisUserinfoPopupDecorateEditBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EffectTextView tvCard;

    @NonNull
    public final EffectTextView tvFrame;

    private MajlisUserinfoPopupDecorateEditBinding(@NonNull FrameLayout rootView,
                                                   @NonNull EffectTextView tvCard, @NonNull EffectTextView tvFrame) {
        this.rootView = rootView;
        this.tvCard = tvCard;
        this.tvFrame = tvFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisUserinfoPopupDecorateEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-specific layout params until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisUserinfoPopupDecorateEditBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs. It
        // is then added by hand only when asked, and that path calls addView on parent, so it must
        // be non-null.
        View root = inflater.inflate(R.layout.majlis_userinfo_popup_decorate_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisUserinfoPopupDecorateEditBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by resource name.
        int id;
        // Each failed lookup breaks out of this block and skips the return. Control then reaches
        // the throw below with id still set to the view that was not found.
        missingId:
        {
            id = R.id.tv_card;
            EffectTextView tvCard = ViewBindings.findChildViewById(rootView, id);
            if (tvCard == null) {
                break missingId;
            }

            id = R.id.tv_frame;
            EffectTextView tvFrame = ViewBindings.findChildViewById(rootView, id);
            if (tvFrame == null) {
                break missingId;
            }

            // If the root is not a FrameLayout, the cast throws ClassCastException even though
            // both children were found.
            return new MajlisUserinfoPopupDecorateEditBinding((FrameLayout) rootView, tvCard, tvFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
