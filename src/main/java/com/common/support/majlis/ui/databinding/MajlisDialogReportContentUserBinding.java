/*
 * Binds the user-report content layout, inflated straight into a caller-supplied parent, to typed
 * references for its avatar, spacer and two text views. inflate attaches the layout's views to the
 * parent and passes that parent to bind. bind resolves the four ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

/**
 * 举报提交 中 举报用户
 * Majlis Module
 */
public final class MajlisDialogReportContentUserBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate when built that way, so getRoot returns the caller's
     * container rather than a new view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ShapeableImageView ivUserAvatar;

    @NonNull
    public final Space space;

    @NonNull
    public final EffectTextView tvUserInfoLabel;

    @NonNull
    public final EffectTextView tvUserName;

    private MajlisDialogReportContentUserBinding(@NonNull View rootView,
                                                 @NonNull ShapeableImageView ivUserAvatar, @NonNull Space space,
                                                 @NonNull EffectTextView tvUserInfoLabel,
                                                 @NonNull EffectTextView tvUserName) {
        this.rootView = rootView;
        this.ivUserAvatar = ivUserAvatar;
        this.space = space;
        this.tvUserInfoLabel = tvUserInfoLabel;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisDialogReportContentUserBinding inflate(@NonNull LayoutInflater inflater,
                                                               @NonNull ViewGroup parent) {
        // Checked before inflating because the views have nowhere to go without a parent, and the
        // parent is also the root that bind searches.
        if (parent == null) {
            throw new NullPointerException(s.d(new byte[]{}, ""));
        }
        // Passing a non-null parent without an attach flag makes LayoutInflater add the inflated
        // views to it.
        inflater.inflate(R.layout.majlis_dialog_report_content_user, parent);
        return bind(parent);
    }

    @NonNull
    public static MajlisDialogReportContentUserBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookups stop at the first missing view; for example, if tv_user_info_label is absent, id
        // stays at that value and tv_user_name is never searched.
        missingId:
        {
            id = R.id.iv_user_avatar;
            ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_user_info_label;
            EffectTextView tvUserInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfoLabel == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            EffectTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded, so every field of the new binding is
            // non-null.
            return new MajlisDialogReportContentUserBinding(rootView, ivUserAvatar, space,
                    tvUserInfoLabel, tvUserName);
        }
        // Converted to the id's resource name so the exception identifies which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
