/*
 * Binds the majlis_userinfo_popup_avatar layout to typed fields: callers either inflate the layout
 * here or pass an already inflated root to bind, which finds two EffectTextView children by id and
 * keeps them with the FrameLayout root. Both inflate overloads end in bind, so a layout missing
 * either id fails at creation with a NullPointerException naming that id.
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

public final class MajlisUserinfoPopupAvatarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EffectTextView tvChange;

    @NonNull
    public final EffectTextView tvView;

    /**
     * Private, so instances come only from bind, which has already found every view.
     */
    private MajlisUserinfoPopupAvatarBinding(@NonNull FrameLayout rootView,
                                             @NonNull EffectTextView tvChange, @NonNull EffectTextView tvView) {
        this.rootView = rootView;
        this.tvChange = tvChange;
        this.tvView = tvView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisUserinfoPopupAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisUserinfoPopupAvatarBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params of the parent's type.
        // attachToRoot is false so the returned view is the layout root and not the parent. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.majlis_userinfo_popup_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisUserinfoPopupAvatarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by resource name.
        int id;
        missingId:
        {
            id = R.id.tv_change;
            EffectTextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_view;
            EffectTextView tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
            return new MajlisUserinfoPopupAvatarBinding((FrameLayout) rootView, tvChange, tvView);
        }
        // Reached only through a break, so id holds the first id in lookup order that was not
        // found; with tv_change present and tv_view absent, the message names tv_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
