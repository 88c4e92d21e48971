/*
 * Wraps the majlis_recycler_item_gift layout, whose root element is itself a GiftViewGroup; no
 * child views are looked up, so the binding carries only that root. inflate creates the tree and
 * may attach it, then bind checks for null and casts.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.gift.GiftViewGroup;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemGiftBinding implements ViewBinding {
    @NonNull
    private final GiftViewGroup rootView;

    private MajlisRecyclerItemGiftBinding(@NonNull GiftViewGroup rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GiftViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.majlis_recycler_item_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemGiftBinding bind(@NonNull View rootView) {
        // Only null is checked; a non-null view of another type passes this test and then fails at
        // the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException(s.d(new byte[]{}, ""));
        }

        return new MajlisRecyclerItemGiftBinding((GiftViewGroup) rootView);
    }
}
