/*
 * Inflates the majlis_dialog_room_lucky_draw layout and resolves 24 of its child views into public
 * final fields, so callers can reach each view without calling findViewById again. Both inflate
 * overloads lead to bind, which looks up every id in a fixed order and calls the private
 * constructor only after all of them are found, so a binding object exists only when all 24 views
 * are present. If a view is missing, bind throws a NullPointerException whose message ends with
 * that view's resource name. The fields are assigned once and never change, and getRoot returns
 * the ConstraintLayout the lookups ran against.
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
 * Implements ViewBinding, whose only required method is getRoot. Because the constructor is
 * private, the only way to create an instance is through bind, directly or through inflate.
 */
public final class MajlisDialogRoomLuckyDrawBinding implements ViewBinding {
    /**
     * The nine ImageView fields come from the iv_ ids. Each is non-null once construction
     * succeeds, because bind rejects any null lookup before it reaches the constructor.
     */
    public final ImageView ivAllUsersInRoomArrow;
    public final ImageView ivClose;
    public final ImageView ivConfirm;
    public final ImageView ivMembersInRoomArrow;
    public final ImageView ivNumber1Arrow;
    public final ImageView ivNumber2Arrow;
    public final ImageView ivNumber3Arrow;
    public final ImageView ivTitle;
    public final ImageView ivUsersOnMicArrow;
    /**
     * Private, unlike the child fields, and exposed only through getRoot with the narrower
     * ConstraintLayout type. It is the same object that was passed to bind, after the cast.
     */
    private final ConstraintLayout rootView;
    /**
     * The six EffectTextView fields come from the tv_ ids. bind casts each lookup result to
     * EffectTextView, so a layout that puts another view class on one of these ids fails with
     * ClassCastException, not with the NullPointerException used for missing ids.
     */
    public final EffectTextView tvAllUsersInRoom;
    public final EffectTextView tvMembersInRoom;
    public final EffectTextView tvNumber1;
    public final EffectTextView tvNumber2;
    public final EffectTextView tvNumber3;
    public final EffectTextView tvUsersOnMic;
    /**
     * The nine plain View fields need no cast, so any view class placed on the view_ ids is
     * accepted.
     */
    public final View viewAllUsersInRoom;
    public final View viewBottomBg;
    public final View viewContentBg;
    public final View viewMembersInRoom;
    public final View viewNumber1;
    public final View viewNumber2;
    public final View viewNumber3;
    public final View viewTitleBg;
    public final View viewUsersOnMic;

    /**
     * Takes the root first, then the children in the same order bind passes them. If parameters of
     * the same type are reordered here without a matching change in bind, fields are silently
     * swapped, because the compiler cannot tell two ImageViews or two Views apart.
     */
    private MajlisDialogRoomLuckyDrawBinding(ConstraintLayout rootView, ImageView ivAllUsersInRoomArrow, ImageView ivClose, ImageView ivConfirm, ImageView ivMembersInRoomArrow, ImageView ivNumber1Arrow, ImageView ivNumber2Arrow, ImageView ivNumber3Arrow, ImageView ivTitle, ImageView ivUsersOnMicArrow, EffectTextView tvAllUsersInRoom, EffectTextView tvMembersInRoom, EffectTextView tvNumber1, EffectTextView tvNumber2, EffectTextView tvNumber3, EffectTextView tvUsersOnMic, View viewAllUsersInRoom, View viewBottomBg, View viewContentBg, View viewMembersInRoom, View viewNumber1, View viewNumber2, View viewNumber3, View viewTitleBg, View viewUsersOnMic) {
        this.rootView = rootView;
        this.ivAllUsersInRoomArrow = ivAllUsersInRoomArrow;
        this.ivClose = ivClose;
        this.ivConfirm = ivConfirm;
        this.ivMembersInRoomArrow = ivMembersInRoomArrow;
        this.ivNumber1Arrow = ivNumber1Arrow;
        this.ivNumber2Arrow = ivNumber2Arrow;
        this.ivNumber3Arrow = ivNumber3Arrow;
        this.ivTitle = ivTitle;
        this.ivUsersOnMicArrow = ivUsersOnMicArrow;
        this.tvAllUsersInRoom = tvAllUsersInRoom;
        this.tvMembersInRoom = tvMembersInRoom;
        this.tvNumber1 = tvNumber1;
        this.tvNumber2 = tvNumber2;
        this.tvNumber3 = tvNumber3;
        this.tvUsersOnMic = tvUsersOnMic;
        this.viewAllUsersInRoom = viewAllUsersInRoom;
        this.viewBottomBg = viewBottomBg;
        this.viewContentBg = viewContentBg;
        this.viewMembersInRoom = viewMembersInRoom;
        this.viewNumber1 = viewNumber1;
        this.viewNumber2 = viewNumber2;
        this.viewNumber3 = viewNumber3;
        this.viewTitleBg = viewTitleBg;
        this.viewUsersOnMic = viewUsersOnMic;
    }

    /**
     * Returns the root stored at construction. This is the view that inflate created, or the one a
     * caller handed to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Overload with no parent. The root gets no layout params from a parent and is not attached,
     * so the caller must place it in a container or window itself.
     */
    public static MajlisDialogRoomLuckyDrawBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly. A null parent with true throws NullPointerException after inflation
     * has already happened.
     */
    public static MajlisDialogRoomLuckyDrawBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false so that LayoutInflater returns the layout's own root rather than
        // parent, while parent, when given, still supplies the root's layout params. Attaching is
        // done by hand below, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.majlis_dialog_room_lucky_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. A missing view therefore throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Resolves each child id under rootView in a fixed order and builds the binding only if every
     * lookup returns non-null. It can also bind a view inflated elsewhere, provided that view's
     * root is a ConstraintLayout holding all 24 ids.
     */
    public static MajlisDialogRoomLuckyDrawBinding bind(View rootView) {
        // id is reassigned before each lookup, so a failed lookup leaves id at the failing entry
        // when control drops out of the nesting. For example, if iv_close is absent, the
        // iv_all_users_in_room_arrow lookup succeeds, id becomes R.id.iv_close, the lookup returns
        // null, and the exception names iv_close. Only the first missing id is reported, even when
        // several are absent.
        int id = R.id.iv_all_users_in_room_arrow;
        // ViewBindings.findChildViewById searches the children of rootView, not rootView itself,
        // and returns null when no child has the id.
        ImageView ivAllUsersInRoomArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivAllUsersInRoomArrow != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.iv_confirm;
                ImageView ivConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivConfirm != null) {
                    id = R.id.iv_members_in_room_arrow;
                    ImageView ivMembersInRoomArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivMembersInRoomArrow != null) {
                        id = R.id.iv_number_1_arrow;
                        ImageView ivNumber1Arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivNumber1Arrow != null) {
                            id = R.id.iv_number_2_arrow;
                            ImageView ivNumber2Arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivNumber2Arrow != null) {
                                id = R.id.iv_number_3_arrow;
                                ImageView ivNumber3Arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivNumber3Arrow != null) {
                                    id = R.id.iv_title;
                                    ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivTitle != null) {
                                        id = R.id.iv_users_on_mic_arrow;
                                        ImageView ivUsersOnMicArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivUsersOnMicArrow != null) {
                                            id = R.id.tv_all_users_in_room;
                                            EffectTextView tvAllUsersInRoom = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvAllUsersInRoom != null) {
                                                id = R.id.tv_members_in_room;
                                                EffectTextView tvMembersInRoom = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvMembersInRoom != null) {
                                                    id = R.id.tv_number_1;
                                                    EffectTextView tvNumber1 = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvNumber1 != null) {
                                                        id = R.id.tv_number_2;
                                                        EffectTextView tvNumber2 = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvNumber2 != null) {
                                                            id = R.id.tv_number_3;
                                                            EffectTextView tvNumber3 = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvNumber3 != null) {
                                                                id = R.id.tv_users_on_mic;
                                                                EffectTextView tvUsersOnMic = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvUsersOnMic != null) {
                                                                    id = R.id.view_all_users_in_room;
                                                                    // From this point the lookups need no cast, because
                                                                    // the matching fields are declared as plain View.
                                                                    View viewAllUsersInRoom = ViewBindings.findChildViewById(rootView, id);
                                                                    if (viewAllUsersInRoom != null) {
                                                                        id = R.id.view_bottom_bg;
                                                                        View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
                                                                        if (viewBottomBg != null) {
                                                                            id = R.id.view_content_bg;
                                                                            View viewContentBg = ViewBindings.findChildViewById(rootView, id);
                                                                            if (viewContentBg != null) {
                                                                                id = R.id.view_members_in_room;
                                                                                View viewMembersInRoom = ViewBindings.findChildViewById(rootView, id);
                                                                                if (viewMembersInRoom != null) {
                                                                                    id = R.id.view_number_1;
                                                                                    View viewNumber1 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (viewNumber1 != null) {
                                                                                        id = R.id.view_number_2;
                                                                                        View viewNumber2 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (viewNumber2 != null) {
                                                                                            id = R.id.view_number_3;
                                                                                            View viewNumber3 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (viewNumber3 != null) {
                                                                                                id = R.id.view_title_bg;
                                                                                                View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewTitleBg != null) {
                                                                                                    id = R.id.view_users_on_mic;
                                                                                                    View viewUsersOnMic = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (viewUsersOnMic != null) {
                                                                                                        // The cast to ConstraintLayout runs only after all
                                                                                                        // 24 lookups succeed. A root of another class
                                                                                                        // therefore passes every lookup and then fails here
                                                                                                        // with ClassCastException, not with the missing-id
                                                                                                        // error.
                                                                                                        return new MajlisDialogRoomLuckyDrawBinding((ConstraintLayout) rootView, ivAllUsersInRoomArrow, ivClose, ivConfirm, ivMembersInRoomArrow, ivNumber1Arrow, ivNumber2Arrow, ivNumber3Arrow, ivTitle, ivUsersOnMicArrow, tvAllUsersInRoom, tvMembersInRoom, tvNumber1, tvNumber2, tvNumber3, tvUsersOnMic, viewAllUsersInRoom, viewBottomBg, viewContentBg, viewMembersInRoom, viewNumber1, viewNumber2, viewNumber3, viewTitleBg, viewUsersOnMic);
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
        // getResourceName returns the id's full name (package, type and entry, ending in something
        // like id/view_title_bg), and that name is appended to the message. getResourceName itself
        // throws Resources.NotFoundException if id is unknown to rootView's resources.
        throw new NullPointerException(s.d(new byte[0], "").concat(missingId));
    }
}
