/*
 * Binds the room-report content layout, whose views are inflated directly into a caller-supplied
 * parent, to typed references. inflate adds the layout's views to that parent and hands the parent
 * to bind. bind looks up nine child views by id in a fixed order and builds the binding only when
 * all of them are found. The first id that cannot be found is turned into its resource name and
 * thrown in a NullPointerException, so a layout that disagrees with this class fails on the first
 * bind instead of leaving null fields.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

/**
 * 举报提交 中 举报房间
 * Majlis Module
 */
public final class MajlisDialogReportContentRoomBinding implements ViewBinding {
    /**
     * For bindings made through inflate, this is the parent passed in, not a view the inflater
     * created, so getRoot returns the caller's own container.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivClubName;

    @NonNull
    public final ShapeableImageView ivRoomAvatar;

    @NonNull
    public final Space space;

    @NonNull
    public final EffectTextView tvAnnouncement;

    @NonNull
    public final EffectTextView tvAnnouncementLabel;

    @NonNull
    public final EffectTextView tvClubName;

    @NonNull
    public final EffectTextView tvClubNameLabel;

    @NonNull
    public final EffectTextView tvRoomInfoLabel;

    @NonNull
    public final EffectTextView tvRoomName;

    /**
     * Only bind calls this, and only after every lookup has succeeded, which is why all fields can
     * be marked non-null.
     */
    private MajlisDialogReportContentRoomBinding(@NonNull View rootView,
                                                 @NonNull ImageView ivClubName, @NonNull ShapeableImageView ivRoomAvatar,
                                                 @NonNull Space space, @NonNull EffectTextView tvAnnouncement,
                                                 @NonNull EffectTextView tvAnnouncementLabel,
                                                 @NonNull EffectTextView tvClubName,
                                                 @NonNull EffectTextView tvClubNameLabel,
                                                 @NonNull EffectTextView tvRoomInfoLabel,
                                                 @NonNull EffectTextView tvRoomName) {
        this.rootView = rootView;
        this.ivClubName = ivClubName;
        this.ivRoomAvatar = ivRoomAvatar;
        this.space = space;
        this.tvAnnouncement = tvAnnouncement;
        this.tvAnnouncementLabel = tvAnnouncementLabel;
        this.tvClubName = tvClubName;
        this.tvClubNameLabel = tvClubNameLabel;
        this.tvRoomInfoLabel = tvRoomInfoLabel;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent is required because the layout's views are attached straight to it, and that same
     * parent becomes the binding's root.
     */
    @NonNull
    public static MajlisDialogReportContentRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                               @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException(s.d(new byte[]{}, ""));
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent, so the views bind searches for live under parent.
        inflater.inflate(R.layout.majlis_dialog_report_content_room, parent);
        return bind(parent);
    }

    @NonNull
    public static MajlisDialogReportContentRoomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this block with id still holding the missing view's id;
        // reaching the return means all nine views were found.
        missingId:
        {
            id = R.id.iv_club_name;
            ImageView ivClubName = ViewBindings.findChildViewById(rootView, id);
            if (ivClubName == null) {
                break missingId;
            }

            // Example: if iv_club_name resolves but iv_room_avatar does not, the break below
            // leaves id equal to R.id.iv_room_avatar and the seven later lookups never run.
            id = R.id.iv_room_avatar;
            ShapeableImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomAvatar == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_announcement;
            EffectTextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncement == null) {
                break missingId;
            }

            id = R.id.tv_announcement_label;
            EffectTextView tvAnnouncementLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncementLabel == null) {
                break missingId;
            }

            id = R.id.tv_club_name;
            EffectTextView tvClubName = ViewBindings.findChildViewById(rootView, id);
            if (tvClubName == null) {
                break missingId;
            }

            id = R.id.tv_club_name_label;
            EffectTextView tvClubNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvClubNameLabel == null) {
                break missingId;
            }

            id = R.id.tv_room_info_label;
            EffectTextView tvRoomInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomInfoLabel == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            EffectTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameters; several share the
            // EffectTextView type, so a swapped pair would still compile and bind the wrong views.
            return new MajlisDialogReportContentRoomBinding(rootView, ivClubName, ivRoomAvatar, space,
                    tvAnnouncement, tvAnnouncementLabel, tvClubName, tvClubNameLabel, tvRoomInfoLabel,
                    tvRoomName);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, which is
        // appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
