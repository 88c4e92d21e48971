/*
 * Binds the majlis_chat_message_receive_emoji_item layout, a ConstraintLayout root with one
 * required MajlisSVGAImageView, iv_emoji. inflate passes the inflated root to bind. bind looks up
 * iv_emoji and then either wraps the cast root with that view or throws a NullPointerException
 * naming iv_emoji.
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

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageReceiveEmojiItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MajlisSVGAImageView ivEmoji;

    private MajlisChatMessageReceiveEmojiItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MajlisSVGAImageView ivEmoji) {
        this.rootView = rootView;
        this.ivEmoji = ivEmoji;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisChatMessageReceiveEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageReceiveEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attachToRoot stays false so that the
        // returned view is the layout root, and attaching is left to addView.
        View root = inflater.inflate(R.layout.majlis_chat_message_receive_emoji_item, parent, false);
        if (attachToParent) {
            // parent must not be null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageReceiveEmojiItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.iv_emoji;
            // The lookup is typed by its assignment target, so a view with id iv_emoji that is not
            // a MajlisSVGAImageView throws ClassCastException rather than the missing-id
            // exception.
            MajlisSVGAImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after iv_emoji
            // was found.
            return new MajlisChatMessageReceiveEmojiItemBinding((ConstraintLayout) rootView, ivEmoji);
        }
        // Only iv_emoji can be missing at this point, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
