/*
 * Binds the majlis_userinfo_social layout. Its ConstraintLayout root holds two ImageViews, a Space
 * and an included room item, which is exposed as its own MajlisUserinfoItemRoomBinding rather than
 * as a raw view. Inflating or binding an existing root both go through bind. bind resolves
 * include_room first and binds that subtree before it checks the remaining ids. A missing id, here
 * or inside the included layout, fails with a NullPointerException.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisUserinfoSocialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding for the included room layout; its own fields reach that layout's children.
     */
    @NonNull
    public final MajlisUserinfoItemRoomBinding includeRoom;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivTitleBg;

    @NonNull
    public final Space spaceRoom;

    private MajlisUserinfoSocialBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull MajlisUserinfoItemRoomBinding includeRoom, @NonNull ImageView ivBg,
                                        @NonNull ImageView ivTitleBg, @NonNull Space spaceRoom) {
        this.rootView = rootView;
        this.includeRoom = includeRoom;
        this.ivBg = ivBg;
        this.ivTitleBg = ivTitleBg;
        this.spaceRoom = spaceRoom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisUserinfoSocialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisUserinfoSocialBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-typed layout params while
        // still returning the root itself for bind. Attaching is then done by hand, and it
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.majlis_userinfo_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisUserinfoSocialBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by resource name.
        int id;
        missingId:
        {
            id = R.id.include_room;
            // The include is first looked up as a plain View by the id given on the include tag.
            // Only then is it handed to the nested binding.
            View includeRoom = ViewBindings.findChildViewById(rootView, id);
            if (includeRoom == null) {
                break missingId;
            }
            // The nested bind runs before iv_bg and the other ids are checked. If the included
            // layout lacks one of its own children, that nested call fails first, and the failure
            // does not come from this method's throw below.
            MajlisUserinfoItemRoomBinding binding_includeRoom = MajlisUserinfoItemRoomBinding.bind(includeRoom);

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_title_bg;
            ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBg == null) {
                break missingId;
            }

            id = R.id.space_room;
            // Space is found by id like the other views. It is kept even though it draws nothing,
            // so callers can change its size or visibility.
            Space spaceRoom = ViewBindings.findChildViewById(rootView, id);
            if (spaceRoom == null) {
                break missingId;
            }

            // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
            return new MajlisUserinfoSocialBinding((ConstraintLayout) rootView, binding_includeRoom, ivBg,
                    ivTitleBg, spaceRoom);
        }
        // The throw is reached only after a break, with id left at the first missing view; if
        // iv_title_bg is absent, that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
