/*
 * Holds typed references to the views of the majlis_chat_message_conversation_item layout, whose
 * root must be a ConstraintLayout. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and wraps the layout_date and
 * layout_message_status children in their own binding objects. It builds the instance only after
 * every lookup succeeds, and otherwise throws a NullPointerException naming the first missing id,
 * so a partly filled binding is never returned. Every field is final and is set once in the
 * private constructor.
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
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageConversationItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final UserAvatarFrameView ivAvatarFrame;

    /**
     * Nested binding over the layout_date child, made by MajlisChatMessageDateBinding.bind, which
     * casts that child directly, so the child must itself be an EffectTextView.
     */
    @NonNull
    public final MajlisChatMessageDateBinding layoutDate;

    /**
     * Nested binding over the layout_message_status child; its bind call runs inside this class's
     * bind before the remaining ids are looked up.
     */
    @NonNull
    public final MajlisChatMessageStatusBinding layoutMessageStatus;

    @NonNull
    public final RoomUserMarkLayout llMarkTop;

    @NonNull
    public final EffectTextView tvMessage;

    @NonNull
    public final EffectTextView tvName;

    @NonNull
    public final EffectTextView tvUnread;

    @NonNull
    public final View viewLine;

    private MajlisChatMessageConversationItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
            @NonNull MajlisChatMessageDateBinding layoutDate,
            @NonNull MajlisChatMessageStatusBinding layoutMessageStatus, @NonNull RoomUserMarkLayout llMarkTop,
            @NonNull EffectTextView tvMessage, @NonNull EffectTextView tvName, @NonNull EffectTextView tvUnread,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.layoutDate = layoutDate;
        this.layoutMessageStatus = layoutMessageStatus;
        this.llMarkTop = llMarkTop;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvUnread = tvUnread;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same ConstraintLayout that bind received, cast once at construction.
        return rootView;
    }

    @NonNull
    public static MajlisChatMessageConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout parameters are not resolved against any
        // container and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageConversationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters generated from it;
        // attachToRoot stays false because inflate would otherwise return the parent, and bind
        // must receive the layout's own root.
        View root = inflater.inflate(R.layout.majlis_chat_message_conversation_item, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageConversationItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labelled block lets each failed lookup jump straight to the error path after it; the
        // label and the String variable below share a name, which Java allows because labels have
        // their own namespace.
        missingId:
        {
            // Ids are checked in this order, so when several are missing only the first is
            // reported; with both tv_name and view_line absent, the message names tv_name.
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_frame;
            UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFrame == null) {
                break missingId;
            }

            id = R.id.layout_date;
            View layoutDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutDate == null) {
                break missingId;
            }
            // Binding the nested layout here means a layout_date that is not an EffectTextView
            // throws ClassCastException before the later ids are checked.
            MajlisChatMessageDateBinding binding_layoutDate = MajlisChatMessageDateBinding.bind(layoutDate);

            id = R.id.layout_message_status;
            View layoutMessageStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessageStatus == null) {
                break missingId;
            }
            MajlisChatMessageStatusBinding binding_layoutMessageStatus = MajlisChatMessageStatusBinding
                    .bind(layoutMessageStatus);

            id = R.id.ll_mark_top;
            RoomUserMarkLayout llMarkTop = ViewBindings.findChildViewById(rootView, id);
            if (llMarkTop == null) {
                break missingId;
            }

            id = R.id.tv_message;
            EffectTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            EffectTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException even after every child was found.
            return new MajlisChatMessageConversationItemBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarFrame,
                    binding_layoutDate, binding_layoutMessageStatus, llMarkTop, tvMessage, tvName, tvUnread, viewLine);
        }
        // Reached only through a break, with id holding the first missing id; getResourceName
        // gives its full package:type/entry name, which ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
