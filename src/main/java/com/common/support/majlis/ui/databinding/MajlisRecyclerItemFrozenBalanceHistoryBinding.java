/*
 * Inflates the majlis_recycler_item_frozen_balance_history layout and holds its ConstraintLayout
 * root plus four required children: one ShapeableImageView and three EffectTextViews. inflate
 * creates the view tree and hands it to bind, which looks up each child by id and throws a
 * NullPointerException naming the first missing one. Otherwise bind passes all of them to the
 * private constructor.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemFrozenBalanceHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ConstraintLayout after the child lookups, so a
     * root of another type throws a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivBg;

    @NonNull
    public final EffectTextView tvRecharge;

    @NonNull
    public final EffectTextView tvRefund;

    @NonNull
    public final EffectTextView tvValue;

    private MajlisRecyclerItemFrozenBalanceHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivBg, @NonNull EffectTextView tvRecharge, @NonNull EffectTextView tvRefund, @NonNull EffectTextView tvValue) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvRecharge = tvRecharge;
        this.tvRefund = tvRefund;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemFrozenBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemFrozenBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; adding to it happens below when
        // attachToParent is true, and a null parent in that case throws at addView.
        View root = inflater.inflate(R.layout.majlis_recycler_item_frozen_balance_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemFrozenBalanceHistoryBinding bind(@NonNull View rootView) {
        // Looks up each child in order; the first missing one breaks out with its id for the error.
        int id;
        missingId: {
            id = R.id.iv_bg;
            ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            EffectTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_refund;
            EffectTextView tvRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvRefund == null) {
                break missingId;
            }

            id = R.id.tv_value;
            EffectTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Reached only after all four lookups return non-null views, so every public field is
            // set.
            return new MajlisRecyclerItemFrozenBalanceHistoryBinding((ConstraintLayout) rootView,
                    ivBg, tvRecharge, tvRefund, tvValue);
        }
        // On failure id is the id whose lookup returned null: with tv_refund missing, iv_bg and
        // tv_recharge resolve first, then the name in package:id/tv_refund form goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
