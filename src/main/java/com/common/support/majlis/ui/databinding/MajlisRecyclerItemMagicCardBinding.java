/*
 * Wraps the majlis_recycler_item_magic_card layout, whose root element is a MagicCardViewGroup; no
 * children are bound, so the binding carries only that root. Both inflate overloads funnel into
 * bind, which rejects null and casts the view.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.magic.MagicCardViewGroup;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemMagicCardBinding implements ViewBinding {
    @NonNull
    private final MagicCardViewGroup rootView;

    private MajlisRecyclerItemMagicCardBinding(@NonNull MagicCardViewGroup rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MagicCardViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemMagicCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemMagicCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.majlis_recycler_item_magic_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemMagicCardBinding bind(@NonNull View rootView) {
        // A null view throws here; any other non-MagicCardViewGroup view gets past this check and
        // fails at the cast with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException(s.d(new byte[]{}, ""));
        }

        return new MajlisRecyclerItemMagicCardBinding((MagicCardViewGroup) rootView);
    }
}
