/*
 * Wraps one inflated copy of the majlis_view_room_welcome_runway_member layout, with a
 * ConstraintLayout root and five children found by id. The root is kept twice: privately for
 * getRoot and publicly as clWelcomeRunway. inflate creates the tree and passes it to bind, which
 * checks each child in a fixed order before calling the private constructor. A missing child makes
 * bind throw a NullPointerException whose message ends with that child's resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

/**
 * Every field is final and set once from bind's results, so no field of a live binding is null.
 */
public final class MajlisViewRoomWelcomeRunwayMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Assigned from the root cast, not from a lookup, so it is the very view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clWelcomeRunway;

  @NonNull
  public final MajlisSVGAImageView ivCenter;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final EffectTextView tvContent;

  @NonNull
  public final EffectTextView tvUserName;

  @NonNull
  public final View viewBg;

  /**
   * Private, so bind alone creates instances, and only once every child is in hand.
   */
  private MajlisViewRoomWelcomeRunwayMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clWelcomeRunway,
      @NonNull MajlisSVGAImageView ivCenter, @NonNull ImageView ivStart,
      @NonNull EffectTextView tvContent, @NonNull EffectTextView tvUserName,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clWelcomeRunway = clWelcomeRunway;
    this.ivCenter = ivCenter;
    this.ivStart = ivStart;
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
  public static MajlisViewRoomWelcomeRunwayMemberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisViewRoomWelcomeRunwayMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams during inflation; addView attaches it
    // afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_view_room_welcome_runway_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with iv_start absent, cl_content and iv_center are found, the third lookup breaks out
   * with id set to R.id.iv_start, and tv_content, tv_user_name and view_bg are skipped.
   */
  @NonNull
  public static MajlisViewRoomWelcomeRunwayMemberBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // id is not updated here because there is no lookup to fail; a root of another type throws
      // ClassCastException at this point, ahead of the later child checks.
      ConstraintLayout clWelcomeRunway = (ConstraintLayout) rootView;

      id = R.id.iv_center;
      MajlisSVGAImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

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

      return new MajlisViewRoomWelcomeRunwayMemberBinding((ConstraintLayout) rootView, clContent,
          clWelcomeRunway, ivCenter, ivStart, tvContent, tvUserName, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failing id's resource name is appended to the helper's string.
    throw new NullPointerException(ijiami_majlis.s.s.s.d(new byte[]{}, "").concat(missingId));
  }
}
