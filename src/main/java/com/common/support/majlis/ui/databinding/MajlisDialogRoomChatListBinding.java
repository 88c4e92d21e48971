/*
 * Binds the room chat-list dialog layout, rooted at a ConstraintLayout, to typed references for
 * its top bar, close icon, two title labels with their backgrounds, and a ViewPager2. inflate
 * creates the layout detached, optionally adds it to a parent, and passes the new root to bind.
 * bind resolves seven ids in order and builds the binding only if all of them exist. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing one.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogRoomChatListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound as its own field; bind's lookups reach views at any depth below the root, so views
     * nested inside it can still be bound directly.
     */
    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final EffectTextView tvChatFriendTitle;

    @NonNull
    public final View tvChatFriendTitleBg;

    @NonNull
    public final EffectTextView tvChatMessageTitle;

    @NonNull
    public final View tvChatMessageTitleBg;

    /**
     * Only the pager view itself is bound here; this class sets no adapter or pages on it.
     */
    @NonNull
    public final ViewPager2 vpChat;

    private MajlisDialogRoomChatListBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout clTop, @NonNull ImageView ivClose,
                                            @NonNull EffectTextView tvChatFriendTitle,
                                            @NonNull View tvChatFriendTitleBg,
                                            @NonNull EffectTextView tvChatMessageTitle,
                                            @NonNull View tvChatMessageTitleBg,
                                            @NonNull ViewPager2 vpChat) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.ivClose = ivClose;
        this.tvChatFriendTitle = tvChatFriendTitle;
        this.tvChatFriendTitleBg = tvChatFriendTitleBg;
        this.tvChatMessageTitle = tvChatMessageTitle;
        this.tvChatMessageTitleBg = tvChatMessageTitleBg;
        this.vpChat = vpChat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisDialogRoomChatListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogRoomChatListBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's own root, which bind then
        // casts. Attaching, when asked for, happens by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.majlis_dialog_room_chat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisDialogRoomChatListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId:
        {
            id = R.id.cl_top;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            // Example: if cl_top resolves but iv_close is absent, id is left at R.id.iv_close, the
            // five later lookups are skipped, and the exception names iv_close.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_chat_friend_title;
            EffectTextView tvChatFriendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChatFriendTitle == null) {
                break missingId;
            }

            id = R.id.tv_chat_friend_title_bg;
            View tvChatFriendTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (tvChatFriendTitleBg == null) {
                break missingId;
            }

            id = R.id.tv_chat_message_title;
            EffectTextView tvChatMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChatMessageTitle == null) {
                break missingId;
            }

            id = R.id.tv_chat_message_title_bg;
            View tvChatMessageTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (tvChatMessageTitleBg == null) {
                break missingId;
            }

            id = R.id.vp_chat;
            ViewPager2 vpChat = ViewBindings.findChildViewById(rootView, id);
            if (vpChat == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all seven child views were found.
            return new MajlisDialogRoomChatListBinding((ConstraintLayout) rootView, clTop, ivClose,
                    tvChatFriendTitle, tvChatFriendTitleBg, tvChatMessageTitle,
                    tvChatMessageTitleBg, vpChat);
        }
        // Reached only through a break, so id holds the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
