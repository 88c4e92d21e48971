/*
 * Binds the majlis_chat_message_date layout, whose root is a single EffectTextView that also
 * serves as the tvDate field. bind does no id lookups: it rejects a null view, then casts the
 * root, so a root of any other type throws ClassCastException.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageDateBinding implements ViewBinding {
    @NonNull
    private final EffectTextView rootView;

    /**
     * The same object as rootView, because the layout has no child views to look up.
     */
    @NonNull
    public final EffectTextView tvDate;

    private MajlisChatMessageDateBinding(@NonNull EffectTextView rootView, @NonNull EffectTextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public EffectTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisChatMessageDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.majlis_chat_message_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageDateBinding bind(@NonNull View rootView) {
        // Rejects null from callers that ignore the annotation, and does so before the cast below
        // is attempted.
        if (rootView == null) {
            throw new NullPointerException(s.d(new byte[]{}, ""));
        }

        EffectTextView tvDate = (EffectTextView) rootView;

        // Both constructor arguments are the same view, so getRoot() and tvDate always refer to
        // one object.
        return new MajlisChatMessageDateBinding((EffectTextView) rootView, tvDate);
    }
}
