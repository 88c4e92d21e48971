/*
 * Inflates the majlis_recycler_item_friend layout and keeps typed references to its ten child
 * views and its ConstraintLayout root, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which resolves each child id once, in a fixed order. It either
 * builds the instance through the private constructor or throws a NullPointerException naming the
 * first id it could not find. All fields are final and set only in that constructor, so each
 * binding stays tied to the one view tree it was made from.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemFriendBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the inflated root to ConstraintLayout, so a layout
     * whose top element is any other view type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper rather than a drawn widget, yet bind treats it like every other
     * child: if its id is absent, binding fails.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final UserAvatarFrameView ivAvatarFrame;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final ImageView ivFollowRoom;

    /**
     * Two fields share the RoomUserMarkLayout type and are told apart only by the ids
     * ll_mark_bottom and ll_mark_top, so swapping those ids in the layout would swap the fields
     * without any error.
     */
    @NonNull
    public final RoomUserMarkLayout llMarkBottom;

    @NonNull
    public final RoomUserMarkLayout llMarkTop;

    @NonNull
    public final EffectTextView tvName;

    @NonNull
    public final View viewLine;

    private MajlisRecyclerItemFriendBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame, @NonNull ImageView ivBg, @NonNull ImageView ivChat, @NonNull ImageView ivFollowRoom, @NonNull RoomUserMarkLayout llMarkBottom, @NonNull RoomUserMarkLayout llMarkTop, @NonNull EffectTextView tvName, @NonNull View viewLine) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivBg = ivBg;
        this.ivChat = ivChat;
        this.ivFollowRoom = ivFollowRoom;
        this.llMarkBottom = llMarkBottom;
        this.llMarkTop = llMarkTop;
        this.tvName = tvName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root element are not turned into
        // layout params, and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is used only to build the root's layout params and is never attached
        // here; attaching is done by hand below, so both paths reach the same bind. Passing true
        // with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.majlis_recycler_item_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemFriendBinding bind(@NonNull View rootView) {
        // Looks up each child in order; the first missing one breaks out with its id for the error.
        int id;
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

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

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_chat;
            ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.iv_follow_room;
            ImageView ivFollowRoom = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowRoom == null) {
                break missingId;
            }

            id = R.id.ll_mark_bottom;
            RoomUserMarkLayout llMarkBottom = ViewBindings.findChildViewById(rootView, id);
            if (llMarkBottom == null) {
                break missingId;
            }

            id = R.id.ll_mark_top;
            RoomUserMarkLayout llMarkTop = ViewBindings.findChildViewById(rootView, id);
            if (llMarkTop == null) {
                break missingId;
            }

            id = R.id.tv_name;
            EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the root cast comes last, so a missing
            // child is reported before a wrong root type.
            return new MajlisRecyclerItemFriendBinding((ConstraintLayout) rootView, barrier, ivAvatar,
                    ivAvatarFrame, ivBg, ivChat, ivFollowRoom, llMarkBottom, llMarkTop, tvName,
                    viewLine);
        }
        // id still holds the last value tried, which is the missing one: if iv_chat is absent,
        // barrier through iv_bg resolve, the iv_chat lookup breaks out, and getResourceName
        // returns a name in package:id/iv_chat form.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended to the text from s.d, so the message always ends with the
        // id that could not be found.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
