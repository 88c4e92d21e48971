/*
 * Inflates the majlis_dialog_room_msg_translate layout and binds eight of its child views, of
 * mixed types including a ShapeableImageView, a LinearLayout and a ContentLoadingProgressBar, to
 * public final fields. Both inflate overloads end in bind, which looks up each id in order and
 * constructs the binding only when all eight are present. Otherwise bind throws a
 * NullPointerException naming the first missing id, and getRoot returns the ConstraintLayout root.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

/**
 * Built only through bind, so every instance holds non-null references for all eight child fields.
 */
public final class MajlisDialogRoomMsgTranslateBinding implements ViewBinding {
    public final ShapeableImageView ivAvatar;
    public final AppCompatImageView ivComplete;
    public final LinearLayout llTranslateStatus;
    public final ContentLoadingProgressBar pbTranslating;
    private final ConstraintLayout rootView;
    public final EffectTextView tvName;
    /**
     * Declared as plain TextView, unlike the EffectTextView fields, so bind casts the
     * tv_retranslate and tv_translate_status lookups to TextView.
     */
    public final TextView tvRetranslate;
    public final EffectTextView tvTranslate;
    public final TextView tvTranslateStatus;

    /**
     * The argument order in bind must match these parameters, and the two TextView and two
     * EffectTextView slots could be swapped without a compile error.
     */
    private MajlisDialogRoomMsgTranslateBinding(ConstraintLayout rootView, ShapeableImageView ivAvatar, AppCompatImageView ivComplete, LinearLayout llTranslateStatus, ContentLoadingProgressBar pbTranslating, EffectTextView tvName, TextView tvRetranslate, EffectTextView tvTranslate, TextView tvTranslateStatus) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivComplete = ivComplete;
        this.llTranslateStatus = llTranslateStatus;
        this.pbTranslating = pbTranslating;
        this.tvName = tvName;
        this.tvRetranslate = tvRetranslate;
        this.tvTranslate = tvTranslate;
        this.tvTranslateStatus = tvTranslateStatus;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MajlisDialogRoomMsgTranslateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true and parent is null, the call fails at addView after inflating.
     * Inflating with false keeps the returned view as the layout root.
     */
    public static MajlisDialogRoomMsgTranslateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.majlis_dialog_room_msg_translate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MajlisDialogRoomMsgTranslateBinding bind(View rootView) {
        // Example: if pb_translating is missing, the first three lookups succeed, id becomes
        // R.id.pb_translating, and the exception names it. ll_translate_status is checked before
        // pb_translating, so if both are missing, only ll_translate_status is reported.
        int id = R.id.iv_avatar;
        ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar != null) {
            id = R.id.iv_complete;
            AppCompatImageView ivComplete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivComplete != null) {
                id = R.id.ll_translate_status;
                LinearLayout llTranslateStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llTranslateStatus != null) {
                    id = R.id.pb_translating;
                    // Each cast checks the found view's class, so a view of another class under
                    // this id throws ClassCastException instead of the missing-id error.
                    ContentLoadingProgressBar pbTranslating = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (pbTranslating != null) {
                        id = R.id.tv_name;
                        EffectTextView tvName = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvName != null) {
                            id = R.id.tv_retranslate;
                            TextView tvRetranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvRetranslate != null) {
                                id = R.id.tv_translate;
                                EffectTextView tvTranslate = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvTranslate != null) {
                                    id = R.id.tv_translate_status;
                                    TextView tvTranslateStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTranslateStatus != null) {
                                        // The ConstraintLayout cast runs only after all eight
                                        // lookups pass, so a root of another class fails here.
                                        return new MajlisDialogRoomMsgTranslateBinding((ConstraintLayout) rootView, ivAvatar, ivComplete, llTranslateStatus, pbTranslating, tvName, tvRetranslate, tvTranslate, tvTranslateStatus);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that was not found
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends in the full resource name from getResourceName, which itself throws
        // Resources.NotFoundException if id is unknown to rootView's resources.
        throw new NullPointerException(s.d(new byte[0], "").concat(missingId));
    }
}
