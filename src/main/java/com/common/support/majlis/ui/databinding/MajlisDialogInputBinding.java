/*
 * Binds the majlis_dialog_input layout, whose root is a LinearLayout, to nine typed descendant
 * views. Inflation goes through bind, which resolves each id in turn and builds the binding only
 * when all nine are found; otherwise it throws a NullPointerException naming the first missing
 * resource. getRoot returns the LinearLayout, which callers attach or show, while the fields give
 * direct access to its children.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;

import ijiami_majlis.s.s.s;

public final class MajlisDialogInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clEmoji;

    /**
     * This ConstraintLayout is found by id under the LinearLayout root and is a different view
     * from the one getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final MajlisEditText etInput;

    @NonNull
    public final FrameLayout flLayout;

    @NonNull
    public final FrameLayout flMark;

    @NonNull
    public final ImageView ivEmojiKeyboard;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final ImageView ivSend;

    /**
     * Typed as plain View, so only View methods are available through it without a cast.
     */
    @NonNull
    public final View viewInputBg;

    private MajlisDialogInputBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clEmoji, @NonNull ConstraintLayout clRoot,
            @NonNull MajlisEditText etInput, @NonNull FrameLayout flLayout,
            @NonNull FrameLayout flMark, @NonNull ImageView ivEmojiKeyboard,
            @NonNull ImageView ivPicture, @NonNull ImageView ivSend, @NonNull View viewInputBg) {
        this.rootView = rootView;
        this.clEmoji = clEmoji;
        this.clRoot = clRoot;
        this.etInput = etInput;
        this.flLayout = flLayout;
        this.flMark = flMark;
        this.ivEmojiKeyboard = ivEmojiKeyboard;
        this.ivPicture = ivPicture;
        this.ivSend = ivSend;
        this.viewInputBg = viewInputBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is built without parent layout params and
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params for the root, and false makes inflate return the new view
        // instead of parent, so bind receives the layout root.
        View view = inflater.inflate(R.layout.majlis_dialog_input, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MajlisDialogInputBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Ids are checked alphabetically, so with et_input and iv_send both missing, id is
        // R.id.et_input at the break and that is the name reported.
        missingId: {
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

            id = R.id.et_input;
            // findChildViewById's result type is inferred from the assignment, so a view of
            // another class under this id fails here with ClassCastException, not with a null.
            MajlisEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.fl_layout;
            FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
            if (flLayout == null) {
                break missingId;
            }

            id = R.id.fl_mark;
            FrameLayout flMark = ViewBindings.findChildViewById(rootView, id);
            if (flMark == null) {
                break missingId;
            }

            id = R.id.iv_emoji_keyboard;
            ImageView ivEmojiKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (ivEmojiKeyboard == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.iv_send;
            ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.view_input_bg;
            View viewInputBg = ViewBindings.findChildViewById(rootView, id);
            if (viewInputBg == null) {
                break missingId;
            }

            // Casting to LinearLayout requires the inflated root to be one; otherwise it throws
            // ClassCastException.
            return new MajlisDialogInputBinding((LinearLayout) rootView, clEmoji, clRoot, etInput,
                flLayout, flMark, ivEmojiKeyboard, ivPicture, ivSend, viewInputBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the result of s.d with the missing id's resource name appended.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
