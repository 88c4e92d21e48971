/*
 * Wraps one inflated copy of the majlis_view_room_welcome_runway_normal layout: a ConstraintLayout
 * root and four children found by id. The root is also exposed as clWelcomeRunway. inflate builds
 * the tree and delegates to bind, and bind calls the private constructor only after every lookup
 * succeeds. A missing child ends bind with a NullPointerException naming that child's id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

public final class MajlisViewRoomWelcomeRunwayNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This is the root itself, taken by casting rootView in bind, so it is the same object as
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clWelcomeRunway;

  @NonNull
  public final EffectTextView tvContent;

  @NonNull
  public final EffectTextView tvUserName;

  @NonNull
  public final View viewBg;

  /**
   * Reached only from bind, after all four children were found.
   */
  private MajlisViewRoomWelcomeRunwayNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clWelcomeRunway,
      @NonNull EffectTextView tvContent, @NonNull EffectTextView tvUserName,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clWelcomeRunway = clWelcomeRunway;
    this.tvContent = tvContent;
    this.tvUserName = tvUserName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisViewRoomWelcomeRunwayNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisViewRoomWelcomeRunwayNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_view_room_welcome_runway_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if view_bg is missing, cl_content, tv_content and tv_user_name are found, and the
   * last lookup breaks out with id equal to R.id.view_bg.
   */
  @NonNull
  public static MajlisViewRoomWelcomeRunwayNormalBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // This step changes no id because it cannot fail on null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout clWelcomeRunway = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      EffectTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new MajlisViewRoomWelcomeRunwayNormalBinding((ConstraintLayout) rootView, clContent,
          clWelcomeRunway, tvContent, tvUserName, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the helper's string followed by the resource name of the missing view.
    throw new NullPointerException(ijiami_majlis.s.s.s.d(new byte[]{}, "").concat(missingId));
  }
}
