/*
 * Binds the eleven child views of the majlis_dialog_lucky_number_setting layout under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind resolves every id in
 * declaration order, aborts on the first one missing with a NullPointerException that names it,
 * and otherwise builds an immutable binding. The views come in matching groups: iv_range_9,
 * iv_range_99 and iv_range_999 pair with tv_range_9, tv_range_99 and tv_range_999. There is also a
 * RecyclerView, three more text views and a plain background View.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisDialogLuckyNumberSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each ivRange field is resolved from the id with the same numeric suffix, for example
     * ivRange99 from R.id.iv_range_99, and likewise for the tvRange fields.
     */
    @NonNull
    public final ImageView ivRange9;

    @NonNull
    public final ImageView ivRange99;

    @NonNull
    public final ImageView ivRange999;

    /**
     * The only RecyclerView in the binding. The binding just looks it up; it configures nothing on
     * it.
     */
    @NonNull
    public final RecyclerView rvPrice;

    @NonNull
    public final EffectTextView tvConfirm;

    @NonNull
    public final EffectTextView tvPriceTitle;

    @NonNull
    public final EffectTextView tvRange9;

    @NonNull
    public final EffectTextView tvRange99;

    @NonNull
    public final EffectTextView tvRange999;

    @NonNull
    public final EffectTextView tvRangeTitle;

    /**
     * A plain View, so the view_bg lookup accepts any view class, and callers get only the View
     * API.
     */
    @NonNull
    public final View viewBg;

    /**
     * The parameters include three ImageViews in a row and six EffectTextViews. bind must pass
     * them in exactly this order, because a swap between two views of the same type would still
     * compile.
     */
    private MajlisDialogLuckyNumberSettingBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull ImageView ivRange9, @NonNull ImageView ivRange99,
                                                  @NonNull ImageView ivRange999, @NonNull RecyclerView rvPrice,
                                                  @NonNull EffectTextView tvConfirm, @NonNull EffectTextView tvPriceTitle,
                                                  @NonNull EffectTextView tvRange9, @NonNull EffectTextView tvRange99,
                                                  @NonNull EffectTextView tvRange999, @NonNull EffectTextView tvRangeTitle,
                                                  @NonNull View viewBg) {
        this.rootView = rootView;
        this.ivRange9 = ivRange9;
        this.ivRange99 = ivRange99;
        this.ivRange999 = ivRange999;
        this.rvPrice = rvPrice;
        this.tvConfirm = tvConfirm;
        this.tvPriceTitle = tvPriceTitle;
        this.tvRange9 = tvRange9;
        this.tvRange99 = tvRange99;
        this.tvRange999 = tvRange999;
        this.tvRangeTitle = tvRangeTitle;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisDialogLuckyNumberSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogLuckyNumberSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params and the returned view
        // is the layout's root; attaching happens explicitly below.
        View root = inflater.inflate(R.layout.majlis_dialog_lucky_number_setting, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisDialogLuckyNumberSettingBinding bind(@NonNull View rootView) {
        int id;
        // A break from anywhere inside this block leaves id set to the id that was just searched,
        // and the code after the block reports it.
        missingId:
        {
            id = R.id.iv_range_9;
            // Order matters only for the error: with iv_range_9 and rv_price both absent,
            // iv_range_9 is the one reported because it is checked first.
            ImageView ivRange9 = ViewBindings.findChildViewById(rootView, id);
            if (ivRange9 == null) {
                break missingId;
            }

            id = R.id.iv_range_99;
            ImageView ivRange99 = ViewBindings.findChildViewById(rootView, id);
            if (ivRange99 == null) {
                break missingId;
            }

            id = R.id.iv_range_999;
            ImageView ivRange999 = ViewBindings.findChildViewById(rootView, id);
            if (ivRange999 == null) {
                break missingId;
            }

            id = R.id.rv_price;
            // The view under rv_price must be a RecyclerView, or the assignment throws
            // ClassCastException instead of taking the missing-id path.
            RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
            if (rvPrice == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            EffectTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_price_title;
            EffectTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTitle == null) {
                break missingId;
            }

            id = R.id.tv_range_9;
            EffectTextView tvRange9 = ViewBindings.findChildViewById(rootView, id);
            if (tvRange9 == null) {
                break missingId;
            }

            id = R.id.tv_range_99;
            EffectTextView tvRange99 = ViewBindings.findChildViewById(rootView, id);
            if (tvRange99 == null) {
                break missingId;
            }

            id = R.id.tv_range_999;
            EffectTextView tvRange999 = ViewBindings.findChildViewById(rootView, id);
            if (tvRange999 == null) {
                break missingId;
            }

            id = R.id.tv_range_title;
            EffectTextView tvRangeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRangeTitle == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast. The eleven arguments follow the
            // constructor's parameter order one to one.
            return new MajlisDialogLuckyNumberSettingBinding((ConstraintLayout) rootView, ivRange9,
                    ivRange99, ivRange999, rvPrice, tvConfirm, tvPriceTitle, tvRange9, tvRange99,
                    tvRange999, tvRangeTitle, viewBg);
        }
        // Reached only after a failed lookup. The exception message is the string from s.d
        // followed by the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
