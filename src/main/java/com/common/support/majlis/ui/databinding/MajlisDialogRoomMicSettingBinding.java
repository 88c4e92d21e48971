/*
 * Inflates the majlis_dialog_room_mic_setting layout and binds 13 of its child views to public
 * final fields: two ImageViews, six EffectTextViews and five plain Views. Either inflate overload
 * passes the inflated root to bind, which checks every id in turn and builds the object only when
 * none is missing. Otherwise bind throws a NullPointerException naming the first missing id.
 * getRoot returns the ConstraintLayout root that the lookups ran against.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

/**
 * Built only by bind through the private constructor, so every instance holds non-null references
 * in all 13 child fields.
 */
public final class MajlisDialogRoomMicSettingBinding implements ViewBinding {
    public final ImageView ivQuantity10Locked;
    public final ImageView ivRuleMemberLocked;
    /**
     * Kept private and returned by getRoot. It is the view passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * bind casts each tv_ lookup to EffectTextView, so a view of another class on one of these ids
     * throws ClassCastException.
     */
    public final EffectTextView tvQuantity10;
    public final EffectTextView tvQuantity5;
    public final EffectTextView tvQuantityLabel;
    public final EffectTextView tvRuleAll;
    public final EffectTextView tvRuleLabel;
    public final EffectTextView tvRuleMember;
    public final View viewDivider;
    public final View viewQuantity10;
    public final View viewQuantity5;
    public final View viewRuleAll;
    public final View viewRuleMember;

    /**
     * The parameter order must match the argument order in bind. Fields of the same type could be
     * swapped with no compile error.
     */
    private MajlisDialogRoomMicSettingBinding(ConstraintLayout rootView, ImageView ivQuantity10Locked, ImageView ivRuleMemberLocked, EffectTextView tvQuantity10, EffectTextView tvQuantity5, EffectTextView tvQuantityLabel, EffectTextView tvRuleAll, EffectTextView tvRuleLabel, EffectTextView tvRuleMember, View viewDivider, View viewQuantity10, View viewQuantity5, View viewRuleAll, View viewRuleMember) {
        this.rootView = rootView;
        this.ivQuantity10Locked = ivQuantity10Locked;
        this.ivRuleMemberLocked = ivRuleMemberLocked;
        this.tvQuantity10 = tvQuantity10;
        this.tvQuantity5 = tvQuantity5;
        this.tvQuantityLabel = tvQuantityLabel;
        this.tvRuleAll = tvRuleAll;
        this.tvRuleLabel = tvRuleLabel;
        this.tvRuleMember = tvRuleMember;
        this.viewDivider = viewDivider;
        this.viewQuantity10 = viewQuantity10;
        this.viewQuantity5 = viewQuantity5;
        this.viewRuleAll = viewRuleAll;
        this.viewRuleMember = viewRuleMember;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller adds the returned root wherever
     * it is shown.
     */
    public static MajlisDialogRoomMicSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true and parent is null, the call throws NullPointerException at
     * addView, after inflating.
     */
    public static MajlisDialogRoomMicSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the return value, while parent, when given, still
        // supplies layout params. Attaching is done separately on the next lines.
        View root = inflater.inflate(R.layout.majlis_dialog_room_mic_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order here decides which id is reported when several are missing:
     * iv_quantity_10_locked is checked first and view_rule_member last.
     */
    public static MajlisDialogRoomMicSettingBinding bind(View rootView) {
        // Example: if tv_rule_all is absent, the five lookups before it succeed, id is set to
        // R.id.tv_rule_all, the lookup returns null, and control falls through to the throw
        // carrying that id.
        int id = R.id.iv_quantity_10_locked;
        ImageView ivQuantity10Locked = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivQuantity10Locked != null) {
            id = R.id.iv_rule_member_locked;
            ImageView ivRuleMemberLocked = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRuleMemberLocked != null) {
                id = R.id.tv_quantity_10;
                EffectTextView tvQuantity10 = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvQuantity10 != null) {
                    id = R.id.tv_quantity_5;
                    EffectTextView tvQuantity5 = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvQuantity5 != null) {
                        id = R.id.tv_quantity_label;
                        EffectTextView tvQuantityLabel = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvQuantityLabel != null) {
                            id = R.id.tv_rule_all;
                            EffectTextView tvRuleAll = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvRuleAll != null) {
                                id = R.id.tv_rule_label;
                                EffectTextView tvRuleLabel = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvRuleLabel != null) {
                                    id = R.id.tv_rule_member;
                                    EffectTextView tvRuleMember = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvRuleMember != null) {
                                        id = R.id.view_divider;
                                        // Plain View lookups need no cast, so any view class on
                                        // the view_ ids is accepted.
                                        View viewDivider = ViewBindings.findChildViewById(rootView, id);
                                        if (viewDivider != null) {
                                            id = R.id.view_quantity_10;
                                            View viewQuantity10 = ViewBindings.findChildViewById(rootView, id);
                                            if (viewQuantity10 != null) {
                                                id = R.id.view_quantity_5;
                                                View viewQuantity5 = ViewBindings.findChildViewById(rootView, id);
                                                if (viewQuantity5 != null) {
                                                    id = R.id.view_rule_all;
                                                    View viewRuleAll = ViewBindings.findChildViewById(rootView, id);
                                                    if (viewRuleAll != null) {
                                                        id = R.id.view_rule_member;
                                                        View viewRuleMember = ViewBindings.findChildViewById(rootView, id);
                                                        if (viewRuleMember != null) {
                                                            // The ConstraintLayout cast runs only here, so a
                                                            // root of another class fails with
                                                            // ClassCastException only after all 13 lookups pass.
                                                            return new MajlisDialogRoomMicSettingBinding((ConstraintLayout) rootView, ivQuantity10Locked, ivRuleMemberLocked, tvQuantity10, tvQuantity5, tvQuantityLabel, tvRuleAll, tvRuleLabel, tvRuleMember, viewDivider, viewQuantity10, viewQuantity5, viewRuleAll, viewRuleMember);
                                                        }
                                                    }
                                                }
                                            }
                                        }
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
        // The message ends in the name returned by getResourceName. That call itself throws
        // Resources.NotFoundException if id is unknown to rootView's resources.
        throw new NullPointerException(s.d(new byte[0], "").concat(missingId));
    }
}
