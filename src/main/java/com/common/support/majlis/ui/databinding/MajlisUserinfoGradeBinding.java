/*
 * Holds typed references to the five child views of the majlis_userinfo_grade layout, whose root
 * is a ConstraintLayout. Both inflate overloads pass the inflated root to bind, and bind either
 * fills every field or throws a NullPointerException. Because of that, code holding an instance
 * can use each field without checking for null.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;

import ijiami_majlis.s.s.s;

public final class MajlisUserinfoGradeBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final EffectTextView tvGradle;

  @NonNull
  public final EffectTextView tvLevelProgress;

  @NonNull
  public final RoomUserMarkLayout userMark;

  private MajlisUserinfoGradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ProgressBar pbLevel, @NonNull EffectTextView tvGradle,
      @NonNull EffectTextView tvLevelProgress, @NonNull RoomUserMarkLayout userMark) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.pbLevel = pbLevel;
    this.tvGradle = tvGradle;
    this.tvLevelProgress = tvLevelProgress;
    this.userMark = userMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false. The parent only supplies layout params, and the
    // call then returns the layout's own root rather than the parent, which is the view bind needs
    // to cast.
    View root = inflater.inflate(R.layout.majlis_userinfo_grade, parent, false);
    // Attaching is done by hand after inflation. A true flag therefore needs a non-null parent,
    // since this branch calls addView on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoGradeBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried.
    // Control then skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pb_level;
      ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.tv_gradle;
      EffectTextView tvGradle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradle == null) {
        break missingId;
      }

      id = R.id.tv_level_progress;
      EffectTextView tvLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelProgress == null) {
        break missingId;
      }

      id = R.id.user_mark;
      RoomUserMarkLayout userMark = ViewBindings.findChildViewById(rootView, id);
      if (userMark == null) {
        break missingId;
      }

      return new MajlisUserinfoGradeBinding((ConstraintLayout) rootView, ivArrow, pbLevel,
          tvGradle, tvLevelProgress, userMark);
    }
    // Suppose iv_arrow is found but pb_level is not. Then id equals R.id.pb_level, getResourceName
    // returns a name of the form package:id/pb_level, and that name is appended to the string from
    // s.d to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
