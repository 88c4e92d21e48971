/*
 * Holds typed references into the majlis_userinfo_popup_other_more layout: two EffectTextView
 * children, tv_delete and tv_report, and a plain View, view_line, under a FrameLayout root. The
 * inflate overloads create the tree and hand it to bind. bind resolves the three ids in a fixed
 * order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisUserinfoPopupOtherMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EffectTextView tvDelete;

    @NonNull
    public final EffectTextView tvReport;

    /**
     * Typed as plain View, so any widget with the view_line id satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private MajlisUserinfoPopupOtherMoreBinding(@NonNull FrameLayout rootView,
                                                @NonNull EffectTextView tvDelete, @NonNull EffectTextView tvReport,
                                                @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvDelete = tvDelete;
        this.tvReport = tvReport;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisUserinfoPopupOtherMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisUserinfoPopupOtherMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attachToRoot is false so that bind receives the
        // layout root. Adding it afterwards needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.majlis_userinfo_popup_other_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisUserinfoPopupOtherMoreBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by resource name.
        int id;
        // Lookups run in the order delete, report, line. If both tv_report and view_line are
        // missing, only tv_report is reported, because the first break ends the search.
        missingId:
        {
            id = R.id.tv_delete;
            EffectTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_report;
            EffectTextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the bound root to be a FrameLayout and throws ClassCastException
            // otherwise.
            return new MajlisUserinfoPopupOtherMoreBinding((FrameLayout) rootView, tvDelete, tvReport,
                    viewLine);
        }
        // getResourceName gives the package-qualified name of the id that was not found, and the
        // exception message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
