/*
 * Inflates the majlis_recycler_item_quick_recharge_goods layout and keeps references to its
 * ConstraintLayout root and nine children: a Group, two ImageViews, four EffectTextViews and two
 * plain Views. inflate creates the view tree and passes it to bind. bind resolves each id in
 * declaration order and throws a NullPointerException naming the first id it cannot find. On
 * success, bind hands every view to the private constructor, which sets all the final fields once.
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

public final class MajlisRecyclerItemQuickRechargeGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views
     * it references in the layout, so callers can show or hide those views together through this
     * field.
     */
    @NonNull
    public final Group extraGroup;

    @NonNull
    public final ImageView ivRecommend;

    @NonNull
    public final ImageView ivRoyalRatio;

    /**
     * The two majlis_item_diamonds_extra text fields share a type and are told apart only by their
     * ids, so a swapped id in the layout would swap them without any error.
     */
    @NonNull
    public final EffectTextView majlisItemDiamondsExtraTotalTv;

    @NonNull
    public final EffectTextView majlisItemDiamondsExtraTv;

    @NonNull
    public final EffectTextView tvDiamondQuantity;

    @NonNull
    public final EffectTextView tvPrice;

    /**
     * viewBg and viewSelectBg are bare Views, so nothing but their ids separates them; bind
     * requires both.
     */
    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewSelectBg;

    private MajlisRecyclerItemQuickRechargeGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull Group extraGroup, @NonNull ImageView ivRecommend, @NonNull ImageView ivRoyalRatio, @NonNull EffectTextView majlisItemDiamondsExtraTotalTv, @NonNull EffectTextView majlisItemDiamondsExtraTv, @NonNull EffectTextView tvDiamondQuantity, @NonNull EffectTextView tvPrice, @NonNull View viewBg, @NonNull View viewSelectBg) {
        this.rootView = rootView;
        this.extraGroup = extraGroup;
        this.ivRecommend = ivRecommend;
        this.ivRoyalRatio = ivRoyalRatio;
        this.majlisItemDiamondsExtraTotalTv = majlisItemDiamondsExtraTotalTv;
        this.majlisItemDiamondsExtraTv = majlisItemDiamondsExtraTv;
        this.tvDiamondQuantity = tvDiamondQuantity;
        this.tvPrice = tvPrice;
        this.viewBg = viewBg;
        this.viewSelectBg = viewSelectBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemQuickRechargeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemQuickRechargeGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment happens below, and passing true with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.majlis_recycler_item_quick_recharge_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemQuickRechargeGoodsBinding bind(@NonNull View rootView) {
        // Looks up each child in order; the first missing one breaks out with its id for the error.
        int id;
        missingId: {
            id = R.id.extra_group;
            Group extraGroup = ViewBindings.findChildViewById(rootView, id);
            if (extraGroup == null) {
                break missingId;
            }

            id = R.id.iv_recommend;
            ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommend == null) {
                break missingId;
            }

            id = R.id.iv_royal_ratio;
            ImageView ivRoyalRatio = ViewBindings.findChildViewById(rootView, id);
            if (ivRoyalRatio == null) {
                break missingId;
            }

            id = R.id.majlis_item_diamonds_extra_total_tv;
            EffectTextView majlisItemDiamondsExtraTotalTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisItemDiamondsExtraTotalTv == null) {
                break missingId;
            }

            id = R.id.majlis_item_diamonds_extra_tv;
            EffectTextView majlisItemDiamondsExtraTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisItemDiamondsExtraTv == null) {
                break missingId;
            }

            id = R.id.tv_diamond_quantity;
            EffectTextView tvDiamondQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondQuantity == null) {
                break missingId;
            }

            id = R.id.tv_price;
            EffectTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.view_select_bg;
            View viewSelectBg = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectBg == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root cast happens here, after the
            // children, so a missing id is reported before a wrong root type.
            return new MajlisRecyclerItemQuickRechargeGoodsBinding((ConstraintLayout) rootView,
                    extraGroup, ivRecommend, ivRoyalRatio, majlisItemDiamondsExtraTotalTv,
                    majlisItemDiamondsExtraTv, tvDiamondQuantity, tvPrice, viewBg, viewSelectBg);
        }
        // With tv_price missing, the first six lookups succeed, the seventh breaks out, and
        // getResourceName gives the package:id/tv_price form that ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
