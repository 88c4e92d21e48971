/*
 * Binds the majlis_chat_message_luck_gift layout, whose LinearLayout root also serves as the llTip
 * field and contains an EffectTextView with id tv_luck_gift. inflate passes the inflated root to
 * bind. bind casts the root first, then looks up tv_luck_gift, and throws a NullPointerException
 * naming that id if the view is absent.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisChatMessageLuckGiftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView and getRoot(); it is taken from the root, not found by lookup.
     */
    @NonNull
    public final LinearLayout llTip;

    @NonNull
    public final EffectTextView tvLuckGift;

    private MajlisChatMessageLuckGiftBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTip,
            @NonNull EffectTextView tvLuckGift) {
        this.rootView = rootView;
        this.llTip = llTip;
        this.tvLuckGift = tvLuckGift;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisChatMessageLuckGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageLuckGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.majlis_chat_message_luck_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageLuckGiftBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The cast runs before any id is set, so a root that is not a LinearLayout throws
            // ClassCastException before tv_luck_gift is searched for.
            LinearLayout llTip = (LinearLayout) rootView;

            id = R.id.tv_luck_gift;
            // id is set just above this lookup and the only break follows it, so id is always
            // assigned when the error path after the block runs.
            EffectTextView tvLuckGift = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckGift == null) {
                break missingId;
            }

            // rootView is cast a second time here, so llTip and the root field hold the same
            // reference.
            return new MajlisChatMessageLuckGiftBinding((LinearLayout) rootView, llTip, tvLuckGift);
        }
        // Reached only when tv_luck_gift is missing; its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
