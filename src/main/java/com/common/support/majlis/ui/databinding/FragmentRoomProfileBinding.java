/*
 * Gives typed access to the views of the fragment_room_profile layout. A caller gets an instance
 * in one of two ways: from an inflate method, which inflates the layout and then calls bind, or by
 * calling bind directly on a root view that is already inflated. bind looks up 38 child views by
 * resource id in a fixed order. If all are present, it passes them, together with the root cast to
 * ConstraintLayout, to the private constructor, which stores each in a final field. The first
 * lookup that returns null ends binding with a NullPointerException naming that view's resource,
 * so a returned binding never holds a null view.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.unique_id.UniqueIDView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

public final class FragmentRoomProfileBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. It is the same
   * object that bind received, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClubBg;

  @NonNull
  public final ConstraintLayout clClubTag;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EffectTextView effectTextView3;

  @NonNull
  public final EffectTextView effectTextView5;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references. bind still
   * requires it to exist under this id, like any other view.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivExpInfo;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivMemberJoined;

  /**
   * Despite its iv prefix this view is bound as an EffectTextView, so the iv_official entry in the
   * layout must be that type or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final EffectTextView ivOfficial;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final EffectTextView tvAnnouncement;

  @NonNull
  public final EffectTextView tvAnnouncementLabel;

  @NonNull
  public final EffectTextView tvCountry;

  @NonNull
  public final EffectTextView tvCountryLabel;

  @NonNull
  public final EffectTextView tvFollow;

  @NonNull
  public final EffectTextView tvGroupName;

  @NonNull
  public final EffectTextView tvId;

  @NonNull
  public final EffectTextView tvJoin;

  @NonNull
  public final EffectTextView tvLanguage;

  @NonNull
  public final EffectTextView tvLanguageLabel;

  @NonNull
  public final EffectTextView tvLevel;

  @NonNull
  public final EffectTextView tvLevelLabel;

  @NonNull
  public final EffectTextView tvLevelProgress;

  @NonNull
  public final EffectTextView tvMember;

  @NonNull
  public final EffectTextView tvMemberTitle;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvPoints;

  @NonNull
  public final EffectTextView tvPointsTips;

  @NonNull
  public final UniqueIDView uivId;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewCountryDivider;

  @NonNull
  public final View viewLanguageDivider;

  @NonNull
  public final View viewLevelDivider;

  /**
   * Private, so bind is the only way to build an instance. It copies each argument into its field,
   * and its parameter order must match the argument order of the call at the end of bind.
   */
  private FragmentRoomProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClubBg, @NonNull ConstraintLayout clClubTag,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout constraintLayout,
      @NonNull EffectTextView effectTextView3, @NonNull EffectTextView effectTextView5,
      @NonNull Barrier endBarrier, @NonNull ImageView ivCountry, @NonNull ImageView ivExpInfo,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivMemberJoined,
      @NonNull EffectTextView ivOfficial, @NonNull ImageView ivSettings, @NonNull ProgressBar pbLevel,
      @NonNull EffectTextView tvAnnouncement, @NonNull EffectTextView tvAnnouncementLabel,
      @NonNull EffectTextView tvCountry, @NonNull EffectTextView tvCountryLabel,
      @NonNull EffectTextView tvFollow, @NonNull EffectTextView tvGroupName,
      @NonNull EffectTextView tvId, @NonNull EffectTextView tvJoin, @NonNull EffectTextView tvLanguage,
      @NonNull EffectTextView tvLanguageLabel, @NonNull EffectTextView tvLevel,
      @NonNull EffectTextView tvLevelLabel, @NonNull EffectTextView tvLevelProgress,
      @NonNull EffectTextView tvMember, @NonNull EffectTextView tvMemberTitle,
      @NonNull EffectTextView tvName, @NonNull EffectTextView tvPoints,
      @NonNull EffectTextView tvPointsTips, @NonNull UniqueIDView uivId, @NonNull View view,
      @NonNull View view2, @NonNull View viewCountryDivider, @NonNull View viewLanguageDivider,
      @NonNull View viewLevelDivider) {
    this.rootView = rootView;
    this.clClubBg = clClubBg;
    this.clClubTag = clClubTag;
    this.clHeader = clHeader;
    this.constraintLayout = constraintLayout;
    this.effectTextView3 = effectTextView3;
    this.effectTextView5 = effectTextView5;
    this.endBarrier = endBarrier;
    this.ivCountry = ivCountry;
    this.ivExpInfo = ivExpInfo;
    this.ivImage = ivImage;
    this.ivMemberJoined = ivMemberJoined;
    this.ivOfficial = ivOfficial;
    this.ivSettings = ivSettings;
    this.pbLevel = pbLevel;
    this.tvAnnouncement = tvAnnouncement;
    this.tvAnnouncementLabel = tvAnnouncementLabel;
    this.tvCountry = tvCountry;
    this.tvCountryLabel = tvCountryLabel;
    this.tvFollow = tvFollow;
    this.tvGroupName = tvGroupName;
    this.tvId = tvId;
    this.tvJoin = tvJoin;
    this.tvLanguage = tvLanguage;
    this.tvLanguageLabel = tvLanguageLabel;
    this.tvLevel = tvLevel;
    this.tvLevelLabel = tvLevelLabel;
    this.tvLevelProgress = tvLevelProgress;
    this.tvMember = tvMember;
    this.tvMemberTitle = tvMemberTitle;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvPointsTips = tvPointsTips;
    this.uivId = uivId;
    this.view = view;
    this.view2 = view2;
    this.viewCountryDivider = viewCountryDivider;
    this.viewLanguageDivider = viewLanguageDivider;
    this.viewLevelDivider = viewLevelDivider;
  }

  /**
   * Returns the view passed to bind. A caller that inflated without attaching must add this view
   * to a parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentRoomProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view. When attachToParent is false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static FragmentRoomProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated layout root rather
    // than parent. A non-null parent still lets the inflater build layout parameters suited to
    // that parent.
    View root = inflater.inflate(R.layout.fragment_room_profile, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the value handed to bind, which needs the
      // layout's own top-level view.
      parent.addView(root);
    }
    // If a child is missing, bind throws and nothing is returned, even though root may already
    // have been added to parent above.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is a ConstraintLayout containing every
   * id listed below with a compatible view type.
   */
  @NonNull
  public static FragmentRoomProfileBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // Every break jumps to the end of this block and falls through to the throw. The only normal
    // way out is the return after the last lookup.
    missingId: {
      id = R.id.cl_club_bg;
      // findChildViewById takes its result type from the variable it is assigned to. A view with
      // the right id but an incompatible class therefore fails here with ClassCastException
      // instead of being reported as missing.
      ConstraintLayout clClubBg = ViewBindings.findChildViewById(rootView, id);
      if (clClubBg == null) {
        break missingId;
      }

      id = R.id.cl_club_tag;
      ConstraintLayout clClubTag = ViewBindings.findChildViewById(rootView, id);
      if (clClubTag == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.effectTextView3;
      EffectTextView effectTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (effectTextView3 == null) {
        break missingId;
      }

      id = R.id.effectTextView5;
      EffectTextView effectTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (effectTextView5 == null) {
        break missingId;
      }

      id = R.id.end_barrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_exp_info;
      ImageView ivExpInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivExpInfo == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_member_joined;
      ImageView ivMemberJoined = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberJoined == null) {
        break missingId;
      }

      id = R.id.iv_official;
      EffectTextView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.pb_level;
      ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      EffectTextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_announcement_label;
      EffectTextView tvAnnouncementLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementLabel == null) {
        break missingId;
      }

      id = R.id.tv_country;
      EffectTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_label;
      EffectTextView tvCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryLabel == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      EffectTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      EffectTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      EffectTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_join;
      EffectTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_language;
      EffectTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_label;
      EffectTextView tvLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLabel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      EffectTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_label;
      EffectTextView tvLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelLabel == null) {
        break missingId;
      }

      id = R.id.tv_level_progress;
      EffectTextView tvLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelProgress == null) {
        break missingId;
      }

      id = R.id.tv_member;
      EffectTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_member_title;
      EffectTextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_points;
      EffectTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_tips;
      EffectTextView tvPointsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTips == null) {
        break missingId;
      }

      id = R.id.uiv_id;
      UniqueIDView uivId = ViewBindings.findChildViewById(rootView, id);
      if (uivId == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_country_divider;
      View viewCountryDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCountryDivider == null) {
        break missingId;
      }

      id = R.id.view_language_divider;
      View viewLanguageDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguageDivider == null) {
        break missingId;
      }

      // Last of the 38 lookups. Once it passes, every field of the binding will be non-null.
      id = R.id.view_level_divider;
      View viewLevelDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLevelDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level element is not a
      // ConstraintLayout. Because the cast runs only after all lookups succeed, a missing child is
      // reported before a wrong root type.
      return new FragmentRoomProfileBinding((ConstraintLayout) rootView, clClubBg, clClubTag,
          clHeader, constraintLayout, effectTextView3, effectTextView5, endBarrier, ivCountry,
          ivExpInfo, ivImage, ivMemberJoined, ivOfficial, ivSettings, pbLevel, tvAnnouncement,
          tvAnnouncementLabel, tvCountry, tvCountryLabel, tvFollow, tvGroupName, tvId, tvJoin,
          tvLanguage, tvLanguageLabel, tvLevel, tvLevelLabel, tvLevelProgress, tvMember,
          tvMemberTitle, tvName, tvPoints, tvPointsTips, uivId, view, view2, viewCountryDivider,
          viewLanguageDivider, viewLevelDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, for example a name ending in id/cl_club_bg when the first lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name, so a layout that lacks a bound view fails at bind time with
    // the exact id, rather than later at the first use of the field.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
