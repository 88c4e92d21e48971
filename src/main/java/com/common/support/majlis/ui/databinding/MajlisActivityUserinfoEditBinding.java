/*
 * Binds the profile edit layout into typed fields: two avatar images, a country image, a page
 * header, a background view, and eleven text views named for username, gender, date, month,
 * country and bio. inflate loads the layout and passes the root to bind, which resolves all
 * sixteen ids in sequence. bind constructs the binding only after every id is found; the first
 * miss stops the search and raises a NullPointerException naming that id. Fields are public and
 * final, so screen code reads them directly and cannot swap them after bind.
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
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class MajlisActivityUserinfoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivAvatar is a material ShapeableImageView while ivAvatarEdit is a plain ImageView. Because
   * bind casts each found view to its field type, changing a widget class in the layout without
   * changing it here makes bind throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarEdit;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final PageHeader majlisPageHeader;

  /**
   * Most text fields come in pairs such as tvBio and tvBioSelect. Each name is a separate id, and
   * both must be present for bind to succeed.
   */
  @NonNull
  public final EffectTextView tvBio;

  @NonNull
  public final EffectTextView tvBioSelect;

  @NonNull
  public final EffectTextView tvCountry;

  @NonNull
  public final EffectTextView tvCountrySelect;

  @NonNull
  public final EffectTextView tvDateSelect;

  @NonNull
  public final EffectTextView tvDayMonth;

  @NonNull
  public final EffectTextView tvGender;

  @NonNull
  public final EffectTextView tvGenderSelect;

  @NonNull
  public final EffectTextView tvMonthSelect;

  @NonNull
  public final EffectTextView tvUsername;

  @NonNull
  public final EffectTextView tvUsernameSelect;

  /**
   * Typed as View, so any view class carrying v_bg satisfies bind.
   */
  @NonNull
  public final View vBg;

  private MajlisActivityUserinfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivAvatarEdit,
      @NonNull ImageView ivCountry, @NonNull PageHeader majlisPageHeader,
      @NonNull EffectTextView tvBio, @NonNull EffectTextView tvBioSelect,
      @NonNull EffectTextView tvCountry, @NonNull EffectTextView tvCountrySelect,
      @NonNull EffectTextView tvDateSelect, @NonNull EffectTextView tvDayMonth,
      @NonNull EffectTextView tvGender, @NonNull EffectTextView tvGenderSelect,
      @NonNull EffectTextView tvMonthSelect, @NonNull EffectTextView tvUsername,
      @NonNull EffectTextView tvUsernameSelect, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarEdit = ivAvatarEdit;
    this.ivCountry = ivCountry;
    this.majlisPageHeader = majlisPageHeader;
    this.tvBio = tvBio;
    this.tvBioSelect = tvBioSelect;
    this.tvCountry = tvCountry;
    this.tvCountrySelect = tvCountrySelect;
    this.tvDateSelect = tvDateSelect;
    this.tvDayMonth = tvDayMonth;
    this.tvGender = tvGender;
    this.tvGenderSelect = tvGenderSelect;
    this.tvMonthSelect = tvMonthSelect;
    this.tvUsername = tvUsername;
    this.tvUsernameSelect = tvUsernameSelect;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityUserinfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, for callers that place getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityUserinfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs for its
    // ConstraintLayout cast. When attachToParent is true, the root is added to parent afterwards,
    // keeping the layout parameters generated from parent during inflation.
    View root = inflater.inflate(R.layout.majlis_activity_userinfo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityUserinfoEditBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // All sixteen lookups share id, and each assignment precedes its search, so a break leaves id
    // at the failed one. If tv_gender were absent, the eleventh lookup breaks and the five later
    // ones, tv_gender_select through v_bg, are skipped.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_edit;
      ImageView ivAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarEdit == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      // The same id name appears in the store binding, but lookups search only under this root, so
      // the match stays within this layout.
      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      EffectTextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_bio_select;
      EffectTextView tvBioSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvBioSelect == null) {
        break missingId;
      }

      id = R.id.tv_country;
      EffectTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_select;
      EffectTextView tvCountrySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCountrySelect == null) {
        break missingId;
      }

      id = R.id.tv_date_select;
      EffectTextView tvDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSelect == null) {
        break missingId;
      }

      id = R.id.tv_day_month;
      EffectTextView tvDayMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayMonth == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      EffectTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_select;
      EffectTextView tvGenderSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderSelect == null) {
        break missingId;
      }

      id = R.id.tv_month_select;
      EffectTextView tvMonthSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSelect == null) {
        break missingId;
      }

      id = R.id.tv_username;
      EffectTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_select;
      EffectTextView tvUsernameSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameSelect == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Constructed only after the sixteenth check. The arguments follow the constructor's
      // parameter order, so adding a view means extending the field list, the constructor and this
      // call together.
      return new MajlisActivityUserinfoEditBinding((ConstraintLayout) rootView, ivAvatar,
          ivAvatarEdit, ivCountry, majlisPageHeader, tvBio, tvBioSelect, tvCountry,
          tvCountrySelect, tvDateSelect, tvDayMonth, tvGender, tvGenderSelect, tvMonthSelect,
          tvUsername, tvUsernameSelect, vBg);
    }
    // On failure the message ends with getResourceName(id), for example package:id/tv_gender,
    // naming the layout entry that bind could not find.
    String missingId = s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
