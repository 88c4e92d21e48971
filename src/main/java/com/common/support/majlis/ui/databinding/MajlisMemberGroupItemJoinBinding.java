/*
 * Binds the two child views of the majlis_member_group_item_join layout, whose root must be a
 * LinearLayout. inflate creates the layout, optionally adds it to a parent, and passes the new
 * root to bind. bind finds both views by id and returns a binding, or throws naming the first
 * missing id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisMemberGroupItemJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final EffectTextView text;

  private MajlisMemberGroupItemJoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull EffectTextView text) {
    this.rootView = rootView;
    this.img = img;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisMemberGroupItemJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // The form with no parent returns a root that is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisMemberGroupItemJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params without adding the
    // view. The view is added below only when asked, so attachToParent true with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.majlis_member_group_item_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisMemberGroupItemJoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text;
      EffectTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when both ids were
      // found.
      return new MajlisMemberGroupItemJoinBinding((LinearLayout) rootView, img, text);
    }
    // Example: with img present but text missing, id is R.id.text here and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
