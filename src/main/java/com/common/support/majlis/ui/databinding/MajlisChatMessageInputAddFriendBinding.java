/*
 * Binds the majlis_chat_message_input_add_friend layout, a ConstraintLayout root with one required
 * EffectTextView, tv_add_friend. inflate passes the inflated root to bind. bind makes a single
 * lookup and throws a NullPointerException naming tv_add_friend if it fails; otherwise it casts
 * the root and wraps it together with that view.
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

public final class MajlisChatMessageInputAddFriendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EffectTextView tvAddFriend;

    private MajlisChatMessageInputAddFriendBinding(@NonNull ConstraintLayout rootView,
            @NonNull EffectTextView tvAddFriend) {
        this.rootView = rootView;
        this.tvAddFriend = tvAddFriend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisChatMessageInputAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageInputAddFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout parameters from that
        // parent while keeping the returned view the layout root.
        View root = inflater.inflate(R.layout.majlis_chat_message_input_add_friend, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageInputAddFriendBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With only one lookup, a break can only carry the id of tv_add_friend to the error path.
        missingId:
        {
            id = R.id.tv_add_friend;
            EffectTextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvAddFriend == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after the
            // child was found.
            return new MajlisChatMessageInputAddFriendBinding((ConstraintLayout) rootView, tvAddFriend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
