/*
 * Binds the include_room_mic layout, a ConstraintLayout holding four Guideline views and ten
 * MicView children. Both inflate overloads end in bind, which looks up all fourteen ids under the
 * root. It then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. The fields are final, so a binding
 * always refers to the views of the one tree passed to bind.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.mic.MicView;

import ijiami_majlis.s.s.s;

public final class IncludeRoomMicBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout there. A root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline views only take part in positioning and draw nothing, but they are still required
   * here: removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final Guideline guideline80;

  /**
   * The MicView fields keep the numbering of their ids. Fields, parameters and lookups are ordered
   * as strings, so viewMic10 comes directly after viewMic1 and before viewMic2.
   */
  @NonNull
  public final MicView viewMic1;

  @NonNull
  public final MicView viewMic10;

  @NonNull
  public final MicView viewMic2;

  @NonNull
  public final MicView viewMic3;

  @NonNull
  public final MicView viewMic4;

  @NonNull
  public final MicView viewMic5;

  @NonNull
  public final MicView viewMic6;

  @NonNull
  public final MicView viewMic7;

  @NonNull
  public final MicView viewMic8;

  @NonNull
  public final MicView viewMic9;

  /**
   * Ten MicView parameters in a row share one type, so the compiler cannot catch a misordering.
   * The order must match the call in bind exactly, or viewMic3 could hold the view_mic_4 view
   * without any error.
   */
  private IncludeRoomMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline20, @NonNull Guideline guideline40,
      @NonNull Guideline guideline60, @NonNull Guideline guideline80, @NonNull MicView viewMic1,
      @NonNull MicView viewMic10, @NonNull MicView viewMic2, @NonNull MicView viewMic3,
      @NonNull MicView viewMic4, @NonNull MicView viewMic5, @NonNull MicView viewMic6,
      @NonNull MicView viewMic7, @NonNull MicView viewMic8, @NonNull MicView viewMic9) {
    this.rootView = rootView;
    this.guideline20 = guideline20;
    this.guideline40 = guideline40;
    this.guideline60 = guideline60;
    this.guideline80 = guideline80;
    this.viewMic1 = viewMic1;
    this.viewMic10 = viewMic10;
    this.viewMic2 = viewMic2;
    this.viewMic3 = viewMic3;
    this.viewMic4 = viewMic4;
    this.viewMic5 = viewMic5;
    this.viewMic6 = viewMic6;
    this.viewMic7 = viewMic7;
    this.viewMic8 = viewMic8;
    this.viewMic9 = viewMic9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRoomMicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). The root is returned with no parent and no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRoomMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own ConstraintLayout. The parent, if any,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.include_room_mic, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRoomMicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it names the first failure in lookup order.
    // Example: if both view_mic_10 and view_mic_2 are absent, the error names view_mic_10. It is
    // the sixth lookup, after the four guidelines and view_mic_1, and it comes before view_mic_2.
    missingId: {
      id = R.id.guideline_20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline_40;
      Guideline guideline40 = ViewBindings.findChildViewById(rootView, id);
      if (guideline40 == null) {
        break missingId;
      }

      id = R.id.guideline_60;
      Guideline guideline60 = ViewBindings.findChildViewById(rootView, id);
      if (guideline60 == null) {
        break missingId;
      }

      id = R.id.guideline_80;
      Guideline guideline80 = ViewBindings.findChildViewById(rootView, id);
      if (guideline80 == null) {
        break missingId;
      }

      id = R.id.view_mic_1;
      MicView viewMic1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic1 == null) {
        break missingId;
      }

      id = R.id.view_mic_10;
      MicView viewMic10 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic10 == null) {
        break missingId;
      }

      id = R.id.view_mic_2;
      MicView viewMic2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic2 == null) {
        break missingId;
      }

      id = R.id.view_mic_3;
      MicView viewMic3 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic3 == null) {
        break missingId;
      }

      id = R.id.view_mic_4;
      MicView viewMic4 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic4 == null) {
        break missingId;
      }

      id = R.id.view_mic_5;
      MicView viewMic5 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic5 == null) {
        break missingId;
      }

      id = R.id.view_mic_6;
      MicView viewMic6 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic6 == null) {
        break missingId;
      }

      id = R.id.view_mic_7;
      MicView viewMic7 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic7 == null) {
        break missingId;
      }

      id = R.id.view_mic_8;
      MicView viewMic8 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic8 == null) {
        break missingId;
      }

      id = R.id.view_mic_9;
      MicView viewMic9 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic9 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new IncludeRoomMicBinding((ConstraintLayout) rootView, guideline20, guideline40,
          guideline60, guideline80, viewMic1, viewMic10, viewMic2, viewMic3, viewMic4, viewMic5,
          viewMic6, viewMic7, viewMic8, viewMic9);
    }
    // getResourceName gives the failing id's name in the form package:id/entry, for example
    // package:id/guideline_40. That name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
