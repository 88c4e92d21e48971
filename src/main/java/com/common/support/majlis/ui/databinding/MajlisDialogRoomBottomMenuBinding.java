/*
 * Binds the room bottom-menu dialog layout, rooted at a ConstraintLayout, to typed references for
 * nineteen child views. The three-argument inflate creates the layout detached, optionally adds it
 * to a parent, then hands the inflated root to bind; the one-argument form does the same with no
 * parent. bind resolves the ids one after another in a fixed order and constructs the binding only
 * when every view exists, so all public fields are non-null for the life of the binding. A missing
 * view ends the search at once, and its resource name is placed in the thrown
 * NullPointerException.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogRoomBottomMenuBinding implements ViewBinding {
    /**
     * The inflated layout's own top view, cast to ConstraintLayout in bind. Unlike the
     * report-content bindings, it is a newly inflated view rather than a caller's parent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBonusUnread;

    @NonNull
    public final EffectTextView majlisMenuBonusTv;

    /**
     * Declared as a plain View, so only View methods are available without a cast; the same holds
     * for the other View-typed fields.
     */
    @NonNull
    public final View majlisMenuBonusView;

    @NonNull
    public final EffectTextView majlisMenuEmptyTv;

    @NonNull
    public final EffectTextView majlisMenuMessageTv;

    @NonNull
    public final View majlisMenuMessageView;

    @NonNull
    public final EffectTextView majlisMenuNullTv;

    @NonNull
    public final EffectTextView majlisMenuOthersTv;

    @NonNull
    public final EffectTextView majlisMenuSettingTv;

    @NonNull
    public final EffectTextView majlisMenuSettingsTv;

    @NonNull
    public final EffectTextView majlisMenuShareTv;

    @NonNull
    public final View majlisMenuShareView;

    @NonNull
    public final EffectTextView majlisMenuShopTv;

    @NonNull
    public final EffectTextView majlisMenuThemeTv;

    @NonNull
    public final EffectTextView majlisMenuUpgradeTv;

    /**
     * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
     * references in the layout, so callers can show or hide those views together.
     */
    @NonNull
    public final Group owenGroup;

    @NonNull
    public final EffectTextView tvUnread;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewBottomBg;

    /**
     * Reached only from bind after all nineteen lookups succeed. Many parameters share the
     * EffectTextView type, so a swap in the call's argument order would still compile and bind the
     * wrong views.
     */
    private MajlisDialogRoomBottomMenuBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ImageView ivBonusUnread,
                                              @NonNull EffectTextView majlisMenuBonusTv,
                                              @NonNull View majlisMenuBonusView,
                                              @NonNull EffectTextView majlisMenuEmptyTv,
                                              @NonNull EffectTextView majlisMenuMessageTv,
                                              @NonNull View majlisMenuMessageView,
                                              @NonNull EffectTextView majlisMenuNullTv,
                                              @NonNull EffectTextView majlisMenuOthersTv,
                                              @NonNull EffectTextView majlisMenuSettingTv,
                                              @NonNull EffectTextView majlisMenuSettingsTv,
                                              @NonNull EffectTextView majlisMenuShareTv,
                                              @NonNull View majlisMenuShareView,
                                              @NonNull EffectTextView majlisMenuShopTv,
                                              @NonNull EffectTextView majlisMenuThemeTv,
                                              @NonNull EffectTextView majlisMenuUpgradeTv,
                                              @NonNull Group owenGroup,
                                              @NonNull EffectTextView tvUnread, @NonNull View viewBg,
                                              @NonNull View viewBottomBg) {
        this.rootView = rootView;
        this.ivBonusUnread = ivBonusUnread;
        this.majlisMenuBonusTv = majlisMenuBonusTv;
        this.majlisMenuBonusView = majlisMenuBonusView;
        this.majlisMenuEmptyTv = majlisMenuEmptyTv;
        this.majlisMenuMessageTv = majlisMenuMessageTv;
        this.majlisMenuMessageView = majlisMenuMessageView;
        this.majlisMenuNullTv = majlisMenuNullTv;
        this.majlisMenuOthersTv = majlisMenuOthersTv;
        this.majlisMenuSettingTv = majlisMenuSettingTv;
        this.majlisMenuSettingsTv = majlisMenuSettingsTv;
        this.majlisMenuShareTv = majlisMenuShareTv;
        this.majlisMenuShareView = majlisMenuShareView;
        this.majlisMenuShopTv = majlisMenuShopTv;
        this.majlisMenuThemeTv = majlisMenuThemeTv;
        this.majlisMenuUpgradeTv = majlisMenuUpgradeTv;
        this.owenGroup = owenGroup;
        this.tvUnread = tvUnread;
        this.viewBg = viewBg;
        this.viewBottomBg = viewBottomBg;
    }

    /**
     * Returns the same ConstraintLayout on every call; the binding creates no views after
     * construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so the layout is inflated detached and is never added
     * anywhere.
     */
    @NonNull
    public static MajlisDialogRoomBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogRoomBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's root rather than
        // parent; parent still supplies layout params for that root, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.majlis_dialog_room_bottom_menu, parent, false);
        // With attachToParent true, parent must be non-null for the addView call to succeed.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisDialogRoomBottomMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId:
        {
            // Lookup order follows the ids alphabetically, and the first missing id in this order
            // is the one reported.
            id = R.id.iv_bonus_unread;
            ImageView ivBonusUnread = ViewBindings.findChildViewById(rootView, id);
            if (ivBonusUnread == null) {
                break missingId;
            }

            id = R.id.majlis_menu_bonus_tv;
            EffectTextView majlisMenuBonusTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisMenuBonusTv == null) {
                break missingId;
            }

            id = R.id.majlis_menu_bonus_view;
            View majlisMenuBonusView = ViewBindings.findChildViewById(rootView, id);
            if (majlisMenuBonusView == null) {
                break missingId;
            }

            id = R.id.majlis_menu_empty_tv;
            EffectTextView majlisMenuEmptyTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisMenuEmptyTv == null) {
                break missingId;
            }

            id = R.id.majlis_menu_message_tv;
            EffectTextView majlisMenuMessageTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisMenuMessageTv == null) {
                break missingId;
            }

            id = R.id.majlis_menu_message_view;
            View majlisMenuMessageView = ViewBindings.findChildViewById(rootView, id);
            if (majlisMenuMessageView == null) {
                break missingId;
            }

            id = R.id.majlis_menu_null_tv;
            EffectTextView majlisMenuNullTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisMenuNullTv == null) {
                break missingId;
            }

            id = R.id.majlis_menu_others_tv;
            EffectTextView majlisMenuOthersTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisMenuOthersTv == null) {
                break missingId;
            }

            // majlis_menu_setting_tv and majlis_menu_settings_tv are two distinct ids bound to two
            // separate fields; renaming either in the layout breaks only its own lookup.
            id = R.id.majlis_menu_setting_tv;
            EffectTextView majlisMenuSettingTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisMenuSettingTv == null) {
                break missingId;
            }

            id = R.id.majlis_menu_settings_tv;
            EffectTextView majlisMenuSettingsTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisMenuSettingsTv == null) {
                break missingId;
            }

            id = R.id.majlis_menu_share_tv;
            EffectTextView majlisMenuShareTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisMenuShareTv == null) {
                break missingId;
            }

            id = R.id.majlis_menu_share_view;
            View majlisMenuShareView = ViewBindings.findChildViewById(rootView, id);
            if (majlisMenuShareView == null) {
                break missingId;
            }

            id = R.id.majlis_menu_shop_tv;
            EffectTextView majlisMenuShopTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisMenuShopTv == null) {
                break missingId;
            }

            id = R.id.majlis_menu_theme_tv;
            EffectTextView majlisMenuThemeTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisMenuThemeTv == null) {
                break missingId;
            }

            id = R.id.majlis_menu_upgrade_tv;
            EffectTextView majlisMenuUpgradeTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisMenuUpgradeTv == null) {
                break missingId;
            }

            // Example: if the first fifteen views resolve but owen_group is missing, the break
            // leaves id equal to R.id.owen_group, the last three lookups are skipped, and the
            // exception names owen_group.
            id = R.id.owen_group;
            Group owenGroup = ViewBindings.findChildViewById(rootView, id);
            if (owenGroup == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            EffectTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.view_bottom_bg;
            View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomBg == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here even though every child view was found.
            return new MajlisDialogRoomBottomMenuBinding((ConstraintLayout) rootView, ivBonusUnread,
                    majlisMenuBonusTv, majlisMenuBonusView, majlisMenuEmptyTv, majlisMenuMessageTv,
                    majlisMenuMessageView, majlisMenuNullTv, majlisMenuOthersTv, majlisMenuSettingTv,
                    majlisMenuSettingsTv, majlisMenuShareTv, majlisMenuShareView, majlisMenuShopTv,
                    majlisMenuThemeTv, majlisMenuUpgradeTv, owenGroup, tvUnread, viewBg,
                    viewBottomBg);
        }
        // Runs only after a break, so id is always the first id that failed to resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
