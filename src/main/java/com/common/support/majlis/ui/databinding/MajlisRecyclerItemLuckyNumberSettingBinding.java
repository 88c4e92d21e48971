/*
 * Inflates the majlis_recycler_item_lucky_number_setting layout and keeps references to its
 * ConstraintLayout root, two ImageViews and one EffectTextView. inflate builds the view tree,
 * optionally attaches it, and passes it to bind. bind resolves the three child ids in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemLuckyNumberSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both image fields are plain ImageViews, separated only by the ids iv_price and
     * iv_price_currency, so renaming either id in the layout makes bind fail.
     */
    @NonNull
    public final ImageView ivPrice;

    @NonNull
    public final ImageView ivPriceCurrency;

    @NonNull
    public final EffectTextView tvPrice;

    private MajlisRecyclerItemLuckyNumberSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPrice, @NonNull ImageView ivPriceCurrency, @NonNull EffectTextView tvPrice) {
        this.rootView = rootView;
        this.ivPrice = ivPrice;
        this.ivPriceCurrency = ivPriceCurrency;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemLuckyNumberSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemLuckyNumberSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment happens by hand below, and passing
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.majlis_recycler_item_lucky_number_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemLuckyNumberSettingBinding bind(@NonNull View rootView) {
        // Looks up each child in order; the first missing one breaks out with its id for the error.
        int id;
        missingId: {
            id = R.id.iv_price;
            ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
            if (ivPrice == null) {
                break missingId;
            }

            id = R.id.iv_price_currency;
            ImageView ivPriceCurrency = ViewBindings.findChildViewById(rootView, id);
            if (ivPriceCurrency == null) {
                break missingId;
            }

            id = R.id.tv_price;
            EffectTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The root cast follows the lookups, so a missing child is reported before a root of
            // the wrong type.
            return new MajlisRecyclerItemLuckyNumberSettingBinding((ConstraintLayout) rootView,
                    ivPrice, ivPriceCurrency, tvPrice);
        }
        // With iv_price_currency missing, iv_price resolves, the second lookup breaks out, and id
        // still holds R.id.iv_price_currency, whose full name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
