/*
 * Holds typed references to the views of the room countdown-time dialog layout: a LinearLayout,
 * two EffectTextViews and two WheelViews, all under a ConstraintLayout root. Both inflate
 * overloads create the layout and pass its root to bind. bind resolves every child by id before it
 * builds the binding. bind also works on a root inflated elsewhere, as long as that root is a
 * ConstraintLayout holding all five ids.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.uikit.wheel.WheelView;

import ijiami_majlis.s.s.s;

public final class MajlisDialogRoomCountdownTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout lnWheel;

    @NonNull
    public final EffectTextView tvOk;

    @NonNull
    public final EffectTextView tvTimerTitle;

    @NonNull
    public final WheelView wheelViewMin;

    @NonNull
    public final WheelView wheelViewSec;

    /**
     * Private, so the only way to get an instance is through bind, after all five views were found
     * non-null.
     */
    private MajlisDialogRoomCountdownTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout lnWheel, @NonNull EffectTextView tvOk, @NonNull EffectTextView tvTimerTitle,
            @NonNull WheelView wheelViewMin, @NonNull WheelView wheelViewSec) {
        this.rootView = rootView;
        this.lnWheel = lnWheel;
        this.tvOk = tvOk;
        this.tvTimerTitle = tvTimerTitle;
        this.wheelViewMin = wheelViewMin;
        this.wheelViewSec = wheelViewSec;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisDialogRoomCountdownTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisDialogRoomCountdownTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still given to the inflater so it can build layout params for the root,
        // while attaching is left to the step below; a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.majlis_dialog_room_countdown_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisDialogRoomCountdownTimeBinding bind(@NonNull View rootView) {
        // Looks up each child in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the missing
        // view's id, which the code after the block turns into the error message.
        missingId: {
            id = R.id.ln_wheel;
            LinearLayout lnWheel = ViewBindings.findChildViewById(rootView, id);
            if (lnWheel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            EffectTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_timer_title;
            EffectTextView tvTimerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerTitle == null) {
                break missingId;
            }

            id = R.id.wheel_view_min;
            WheelView wheelViewMin = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewMin == null) {
                break missingId;
            }

            id = R.id.wheel_view_sec;
            WheelView wheelViewSec = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewSec == null) {
                break missingId;
            }

            // Reached only if all five lookups succeeded; the cast throws ClassCastException when
            // the root is not a ConstraintLayout.
            return new MajlisDialogRoomCountdownTimeBinding((ConstraintLayout) rootView, lnWheel, tvOk,
                    tvTimerTitle, wheelViewMin, wheelViewSec);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The result of s.d is joined with the resource name, so a layout lacking, for example,
        // wheel_view_sec fails here instead of yielding a binding with a null field.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
