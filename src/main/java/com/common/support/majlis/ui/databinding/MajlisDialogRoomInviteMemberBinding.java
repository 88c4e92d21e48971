/*
 * Binds the room invite-member dialog layout: four EffectTextViews under a ConstraintLayout root,
 * namely a current-role label and value, an invite view and a tip. inflate creates the layout and
 * optionally attaches it, then bind looks up the four views. bind builds the binding only when all
 * of them exist and throws NullPointerException otherwise.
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

public final class MajlisDialogRoomInviteMemberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EffectTextView tvCurrentRoleLabel;

    @NonNull
    public final EffectTextView tvCurrentRoleValue;

    @NonNull
    public final EffectTextView tvInvite;

    @NonNull
    public final EffectTextView tvTip;

    /**
     * Reached only from bind, with all four text views already checked to be non-null.
     */
    private MajlisDialogRoomInviteMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull EffectTextView tvCurrentRoleLabel, @NonNull EffectTextView tvCurrentRoleValue,
            @NonNull EffectTextView tvInvite, @NonNull EffectTextView tvTip) {
        this.rootView = rootView;
        this.tvCurrentRoleLabel = tvCurrentRoleLabel;
        this.tvCurrentRoleValue = tvCurrentRoleValue;
        this.tvInvite = tvInvite;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisDialogRoomInviteMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root ends up unattached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogRoomInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own; the addView below does it, which requires parent to
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.majlis_dialog_room_invite_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisDialogRoomInviteMemberBinding bind(@NonNull View rootView) {
        // Looks up each child in turn; the first missing one is reported by its resource name.
        int id;
        // Lookup order is label, value, invite, tip; for a layout lacking tv_invite the first two
        // succeed, id is left at R.id.tv_invite and that name is reported.
        missingId: {
            id = R.id.tv_current_role_label;
            EffectTextView tvCurrentRoleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentRoleLabel == null) {
                break missingId;
            }

            id = R.id.tv_current_role_value;
            EffectTextView tvCurrentRoleValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentRoleValue == null) {
                break missingId;
            }

            id = R.id.tv_invite;
            EffectTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            EffectTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if bind was handed a root of
            // another type.
            return new MajlisDialogRoomInviteMemberBinding((ConstraintLayout) rootView, tvCurrentRoleLabel,
                    tvCurrentRoleValue, tvInvite, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the result of s.d followed by the missing id's resource name.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
