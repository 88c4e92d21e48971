/*
 * Binds two EffectTextViews and an ImageView that inflate inserts straight into the caller's
 * parent, so that parent, not a new view, is the binding's root. inflate calls bind on parent once
 * the views are added. bind checks the three ids in order and throws a NullPointerException naming
 * the first one missing.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisViewPassBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given, which is the caller's parent
   * when the binding is created through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EffectTextView passAction;

  @NonNull
  public final ImageView passIcon;

  @NonNull
  public final EffectTextView passMsg;

  private MajlisViewPassBinding(@NonNull View rootView, @NonNull EffectTextView passAction,
      @NonNull ImageView passIcon, @NonNull EffectTextView passMsg) {
    this.rootView = rootView;
    this.passAction = passAction;
    this.passIcon = passIcon;
    this.passMsg = passMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisViewPassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[] {}, ""));
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent and returns
    // parent, so bind is given parent.
    inflater.inflate(R.layout.majlis_view_pass, parent);
    return bind(parent);
  }

  @NonNull
  public static MajlisViewPassBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.pass_action;
      EffectTextView passAction = ViewBindings.findChildViewById(rootView, id);
      if (passAction == null) {
        break missingId;
      }

      id = R.id.pass_icon;
      ImageView passIcon = ViewBindings.findChildViewById(rootView, id);
      if (passIcon == null) {
        break missingId;
      }

      id = R.id.pass_msg;
      EffectTextView passMsg = ViewBindings.findChildViewById(rootView, id);
      if (passMsg == null) {
        break missingId;
      }

      return new MajlisViewPassBinding(rootView, passAction, passIcon, passMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
