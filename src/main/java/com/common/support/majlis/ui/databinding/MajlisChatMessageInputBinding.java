/*
 * Binds the majlis_chat_message_input layout: a ConstraintLayout root with two inner
 * ConstraintLayouts, a MajlisEditText, a FrameLayout and three ImageViews. inflate hands the
 * inflated root to bind. bind checks seven ids in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that carries that id's resource name. Only when all
 * seven are present does it cast the root to ConstraintLayout and build the instance, whose fields
 * are final.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clEmoji;

    /**
     * Found by an id lookup below rootView, and kept apart from the root that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final MajlisEditText etMessageInput;

    @NonNull
    public final FrameLayout flAddFriend;

    @NonNull
    public final ImageView ivEmojiKeyboard;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivMessageSend;

    private MajlisChatMessageInputBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEmoji,
            @NonNull ConstraintLayout clRoot, @NonNull MajlisEditText etMessageInput,
            @NonNull FrameLayout flAddFriend, @NonNull ImageView ivEmojiKeyboard, @NonNull ImageView ivGift,
            @NonNull ImageView ivMessageSend) {
        this.rootView = rootView;
        this.clEmoji = clEmoji;
        this.clRoot = clRoot;
        this.etMessageInput = etMessageInput;
        this.flAddFriend = flAddFriend;
        this.ivEmojiKeyboard = ivEmojiKeyboard;
        this.ivGift = ivGift;
        this.ivMessageSend = ivMessageSend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisChatMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind always gets the layout root; the parent only
        // supplies layout parameters unless attachToParent asks for addView.
        View root = inflater.inflate(R.layout.majlis_chat_message_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageInputBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each failed lookup breaks out of this block while id names the view that was missing.
        missingId:
        {
            // The order is cl_emoji, cl_root, et_message_input, fl_add_friend, iv_emoji_keyboard,
            // iv_gift and then iv_message_send; if only iv_gift and iv_message_send are missing,
            // the exception names iv_gift.
            id = R.id.cl_emoji;
            ConstraintLayout clEmoji = ViewBindings.findChildViewById(rootView, id);
            if (clEmoji == null) {
                break missingId;
            }

            id = R.id.cl_root;
            ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.et_message_input;
            // The lookup is typed by its assignment target, so a view with this id that is not a
            // MajlisEditText throws ClassCastException instead of the missing-id exception.
            MajlisEditText etMessageInput = ViewBindings.findChildViewById(rootView, id);
            if (etMessageInput == null) {
                break missingId;
            }

            id = R.id.fl_add_friend;
            FrameLayout flAddFriend = ViewBindings.findChildViewById(rootView, id);
            if (flAddFriend == null) {
                break missingId;
            }

            id = R.id.iv_emoji_keyboard;
            ImageView ivEmojiKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (ivEmojiKeyboard == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_message_send;
            ImageView ivMessageSend = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageSend == null) {
                break missingId;
            }

            // The root cast happens only after all seven children are found, so a wrong root type
            // throws ClassCastException at this point.
            return new MajlisChatMessageInputBinding((ConstraintLayout) rootView, clEmoji, clRoot, etMessageInput,
                    flAddFriend, ivEmojiKeyboard, ivGift, ivMessageSend);
        }
        // Reached only through a break; the full resource name of the missing id ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
