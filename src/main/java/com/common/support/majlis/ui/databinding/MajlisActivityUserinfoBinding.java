/*
 * Binds the user info layout into typed fields: a close icon, a spacer and five user info section
 * views. inflate loads the layout and forwards its root to bind, which looks each of the seven ids
 * up in turn. bind builds the binding only when all seven are found; otherwise it throws a
 * NullPointerException naming the first absent one. Callers reach every section through one object
 * whose fields are never null.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.user.widget.UserInfoAchieveView;
import com.common.support.majlis.ui.user.widget.UserInfoBasicView;
import com.common.support.majlis.ui.user.widget.UserInfoBottomFunView;
import com.common.support.majlis.ui.user.widget.UserInfoGradeView;
import com.common.support.majlis.ui.user.widget.UserInfoSocialView;

import ijiami_majlis.s.s.s;

public final class MajlisActivityUserinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Space spaceUserinfo;

  /**
   * The five section fields are custom view classes, and findChildViewById's result is cast to the
   * declared type on assignment in bind. A view with the right id but another class fails there
   * with ClassCastException, not with the NullPointerException.
   */
  @NonNull
  public final UserInfoAchieveView userInfoAchieve;

  @NonNull
  public final UserInfoBasicView userInfoBasic;

  @NonNull
  public final UserInfoBottomFunView userInfoBottomFun;

  @NonNull
  public final UserInfoGradeView userInfoGrade;

  @NonNull
  public final UserInfoSocialView userInfoSocial;

  private MajlisActivityUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull Space spaceUserinfo,
      @NonNull UserInfoAchieveView userInfoAchieve, @NonNull UserInfoBasicView userInfoBasic,
      @NonNull UserInfoBottomFunView userInfoBottomFun, @NonNull UserInfoGradeView userInfoGrade,
      @NonNull UserInfoSocialView userInfoSocial) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.spaceUserinfo = spaceUserinfo;
    this.userInfoAchieve = userInfoAchieve;
    this.userInfoBasic = userInfoBasic;
    this.userInfoBottomFun = userInfoBottomFun;
    this.userInfoGrade = userInfoGrade;
    this.userInfoSocial = userInfoSocial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the returned root is detached, and the inflater does not apply its
    // XML layout parameters against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When told to attach, inflate returns the parent, which would hand bind the wrong root. The
    // flag is therefore honoured after inflation by addView instead.
    View root = inflater.inflate(R.layout.majlis_activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityUserinfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Ids are checked in the order iv_close, space_userinfo, then the five sections. A layout
    // lacking user_info_grade fails at the sixth lookup with id holding that value, and
    // user_info_social is never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.space_userinfo;
      Space spaceUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (spaceUserinfo == null) {
        break missingId;
      }

      id = R.id.user_info_achieve;
      UserInfoAchieveView userInfoAchieve = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAchieve == null) {
        break missingId;
      }

      id = R.id.user_info_basic;
      UserInfoBasicView userInfoBasic = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBasic == null) {
        break missingId;
      }

      id = R.id.user_info_bottom_fun;
      UserInfoBottomFunView userInfoBottomFun = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBottomFun == null) {
        break missingId;
      }

      id = R.id.user_info_grade;
      UserInfoGradeView userInfoGrade = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGrade == null) {
        break missingId;
      }

      id = R.id.user_info_social;
      UserInfoSocialView userInfoSocial = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSocial == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every public field is set.
      return new MajlisActivityUserinfoBinding((ConstraintLayout) rootView, ivClose, spaceUserinfo,
          userInfoAchieve, userInfoBasic, userInfoBottomFun, userInfoGrade, userInfoSocial);
    }
    // The message carries getResourceName(id), for example package:id/user_info_grade, so the
    // failure surfaces at bind time and names the id, not when a field is first used.
    String missingId = s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
