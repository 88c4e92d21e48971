/*
 * Binds the majlis_view_backpack layout, a ConstraintLayout screen with a RecyclerView for data
 * and three ConstraintLayout Groups for content, empty and network-error states. It also has
 * matching images and texts, background views, and two included layouts exposed as nested bindings
 * for a send area and a user area. inflate creates the tree and passes it to bind, which resolves
 * fourteen ids in declaration order and binds each include as soon as it is found. Construction
 * succeeds only when every view is present. Otherwise a NullPointerException names the first id
 * missing at this level, or a nested bind fails for an include's own children.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisViewBackpackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * the three state groups are the way to switch that part of the screen.
     */
    @NonNull
    public final Group groupContent;

    @NonNull
    public final Group groupEmpty;

    @NonNull
    public final Group groupNetworkError;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final ImageView ivNetworkError;

    /**
     * The nested binding for the layout_send include; its views are reached through this field and
     * not through this class.
     */
    @NonNull
    public final MajlisIncludeDialogGiftSendBinding layoutSend;

    @NonNull
    public final MajlisIncludeDialogDisplayUserBinding layoutUser;

    /**
     * Only the reference is bound here; the layout manager and adapter are not set in this class.
     */
    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final EffectTextView tvEmpty;

    @NonNull
    public final EffectTextView tvNetworkError;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewBottomBg;

    @NonNull
    public final View viewTitleBg;

    /**
     * Private; the fifteen arguments come from bind in the same order as the fields, after each
     * has been checked for null.
     */
    private MajlisViewBackpackBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupContent,
                                      @NonNull Group groupEmpty, @NonNull Group groupNetworkError, @NonNull ImageView ivBack,
                                      @NonNull ImageView ivEmpty, @NonNull ImageView ivNetworkError,
                                      @NonNull MajlisIncludeDialogGiftSendBinding layoutSend,
                                      @NonNull MajlisIncludeDialogDisplayUserBinding layoutUser,
                                      @NonNull RecyclerView rvData, @NonNull EffectTextView tvEmpty,
                                      @NonNull EffectTextView tvNetworkError, @NonNull View viewBg,
                                      @NonNull View viewBottomBg, @NonNull View viewTitleBg) {
        this.rootView = rootView;
        this.groupContent = groupContent;
        this.groupEmpty = groupEmpty;
        this.groupNetworkError = groupNetworkError;
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.ivNetworkError = ivNetworkError;
        this.layoutSend = layoutSend;
        this.layoutUser = layoutUser;
        this.rvData = rvData;
        this.tvEmpty = tvEmpty;
        this.tvNetworkError = tvNetworkError;
        this.viewBg = viewBg;
        this.viewBottomBg = viewBottomBg;
        this.viewTitleBg = viewTitleBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisViewBackpackBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root has no parent-specific layout params until a caller adds it
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisViewBackpackBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the ConstraintLayout root rather than parent,
        // which bind needs. The parent is still passed so layout params match its type, and the
        // later addView requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.majlis_view_backpack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisViewBackpackBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by resource name.
        int id;
        // Every lookup below sets id before searching, so any break leaves id at the view that
        // failed. The block ends only in the return or in a jump to the throw.
        missingId:
        {
            id = R.id.group_content;
            Group groupContent = ViewBindings.findChildViewById(rootView, id);
            if (groupContent == null) {
                break missingId;
            }

            id = R.id.group_empty;
            Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
            if (groupEmpty == null) {
                break missingId;
            }

            id = R.id.group_network_error;
            Group groupNetworkError = ViewBindings.findChildViewById(rootView, id);
            if (groupNetworkError == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.iv_network_error;
            ImageView ivNetworkError = ViewBindings.findChildViewById(rootView, id);
            if (ivNetworkError == null) {
                break missingId;
            }

            id = R.id.layout_send;
            // The include is looked up by its include-tag id as a plain View. Only then is its
            // subtree bound.
            View layoutSend = ViewBindings.findChildViewById(rootView, id);
            if (layoutSend == null) {
                break missingId;
            }
            // If the included send layout lacks one of its own children, this nested bind fails
            // here. That happens before layout_user or any later id is checked.
            MajlisIncludeDialogGiftSendBinding binding_layoutSend = MajlisIncludeDialogGiftSendBinding.bind(layoutSend);

            id = R.id.layout_user;
            View layoutUser = ViewBindings.findChildViewById(rootView, id);
            if (layoutUser == null) {
                break missingId;
            }
            // Bound after layout_send. If both includes are broken, the send layout's failure is
            // the one that surfaces.
            MajlisIncludeDialogDisplayUserBinding binding_layoutUser = MajlisIncludeDialogDisplayUserBinding.bind(layoutUser);

            id = R.id.rv_data;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            EffectTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_network_error;
            EffectTextView tvNetworkError = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkError == null) {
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

            id = R.id.view_title_bg;
            View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBg == null) {
                break missingId;
            }

            // Throws ClassCastException when the bound root is not a ConstraintLayout, even if all
            // children exist.
            return new MajlisViewBackpackBinding((ConstraintLayout) rootView, groupContent, groupEmpty,
                    groupNetworkError, ivBack, ivEmpty, ivNetworkError, binding_layoutSend, binding_layoutUser,
                    rvData, tvEmpty, tvNetworkError, viewBg, viewBottomBg, viewTitleBg);
        }
        // Only missing top-level ids reach this line; for example, with rv_data absent, id is
        // R.id.rv_data and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
