/*
 * Gives typed access to the views of the ucrop_layout_scale_wheel layout: a RelativeLayout root
 * holding a HorizontalProgressWheelView and an EffectTextView. Both inflate overloads end in bind,
 * which looks up each child by id and builds the binding only if every lookup succeeds. Otherwise
 * bind throws NullPointerException naming the first view it could not find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import ijiami_majlis.s.s.s;

public final class UcropLayoutScaleWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalProgressWheelView scaleScrollWheel;

  @NonNull
  public final EffectTextView textViewScale;

  private UcropLayoutScaleWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalProgressWheelView scaleScrollWheel,
      @NonNull EffectTextView textViewScale) {
    this.rootView = rootView;
    this.scaleScrollWheel = scaleScrollWheel;
    this.textViewScale = textViewScale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropLayoutScaleWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropLayoutScaleWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so the call returns the layout root
    // itself rather than the parent; passing parent still lets the root take layout params from
    // it.
    View root = inflater.inflate(R.layout.ucrop_layout_scale_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcropLayoutScaleWheelBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the view that was not found; a successful run returns inside the block and never
    // reaches that path.
    missingId: {
      id = R.id.scale_scroll_wheel;
      HorizontalProgressWheelView scaleScrollWheel = ViewBindings.findChildViewById(rootView, id);
      if (scaleScrollWheel == null) {
        break missingId;
      }

      id = R.id.text_view_scale;
      EffectTextView textViewScale = ViewBindings.findChildViewById(rootView, id);
      if (textViewScale == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type raises ClassCastException
      // here.
      return new UcropLayoutScaleWheelBinding((RelativeLayout) rootView, scaleScrollWheel,
          textViewScale);
    }
    // Converts the numeric id to its full resource name, in package:type/entry form, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[0], "").concat(missingId));
  }
}
