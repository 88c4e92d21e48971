/*
 * Inflates the majlis_recycler_item_online_user_detial layout and keeps references to its
 * ConstraintLayout root and six children: an avatar image, an avatar frame view, a role image, two
 * RoomUserMarkLayouts and a name text. inflate creates the view tree, optionally attaches it, then
 * calls bind. bind looks up the six ids in a fixed order. It builds the instance only if every one
 * is found; otherwise it throws a NullPointerException naming the first missing id.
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

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemOnlineUserDetialBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ConstraintLayout only after the lookups, so a
     * layout with a different root type throws a ClassCastException there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final UserAvatarFrameView ivAvatarFrame;

    @NonNull
    public final ImageView ivRole;

    /**
     * Both mark fields are RoomUserMarkLayouts distinguished only by ll_mark_bottom and
     * ll_mark_top; swapping those ids in the layout would swap the fields without any error.
     */
    @NonNull
    public final RoomUserMarkLayout llMarkBottom;

    @NonNull
    public final RoomUserMarkLayout llMarkTop;

    @NonNull
    public final EffectTextView tvName;

    private MajlisRecyclerItemOnlineUserDetialBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame, @NonNull ImageView ivRole, @NonNull RoomUserMarkLayout llMarkBottom, @NonNull RoomUserMarkLayout llMarkTop, @NonNull EffectTextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivRole = ivRole;
        this.llMarkBottom = llMarkBottom;
        this.llMarkTop = llMarkTop;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemOnlineUserDetialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemOnlineUserDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes the root's layout params; addView below does the
        // attaching. true with a null parent throws a NullPointerException at that call.
        View root = inflater.inflate(R.layout.majlis_recycler_item_online_user_detial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemOnlineUserDetialBinding bind(@NonNull View rootView) {
        // Looks up each child in order; the first missing one breaks out with its id for the error.
        int id;
        missingId: {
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

            id = R.id.iv_role;
            ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
            if (ivRole == null) {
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

            // Reached only when all six views are found, so none of the public fields can be null.
            return new MajlisRecyclerItemOnlineUserDetialBinding((ConstraintLayout) rootView,
                    ivAvatar, ivAvatarFrame, ivRole, llMarkBottom, llMarkTop, tvName);
        }
        // id holds the failing lookup: if ll_mark_top is absent, the first four ids resolve, the
        // fifth breaks out, and the message ends with the name in package:id/ll_mark_top form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
