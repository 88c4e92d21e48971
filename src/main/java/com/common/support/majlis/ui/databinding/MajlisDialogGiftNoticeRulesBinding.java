/*
 * Binds the majlis_dialog_gift_notice_rules layout, a ConstraintLayout root with one
 * EffectTextView, tvRules. Inflation always goes through bind, which either returns a full binding
 * or throws a NullPointerException naming the missing id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogGiftNoticeRulesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EffectTextView tvRules;

    /**
     * Private, so bind is the only way in, and it gets here only after tvRules was found.
     */
    private MajlisDialogGiftNoticeRulesBinding(@NonNull ConstraintLayout rootView,
            @NonNull EffectTextView tvRules) {
        this.rootView = rootView;
        this.tvRules = tvRules;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisDialogGiftNoticeRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogGiftNoticeRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params, and false keeps the returned view the layout
        // root. Attaching is done below, which needs a non-null parent when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.majlis_dialog_gift_notice_rules, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MajlisDialogGiftNoticeRulesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.tv_rules;
            EffectTextView tvRules = ViewBindings.findChildViewById(rootView, id);
            if (tvRules == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new MajlisDialogGiftNoticeRulesBinding((ConstraintLayout) rootView, tvRules);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Appends the resource name of tv_rules to the string returned by s.d.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
