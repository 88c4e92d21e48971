/*
 * Binds the user info achievement panel. This layout nests three other bindings for its badge,
 * gift and VIP sections, next to plain views for two dividers, two backgrounds, a Space and a
 * ConstraintLayout Group. inflate creates the tree from R.layout.majlis_userinfo_achieve and then
 * calls bind. bind looks up each id in turn under the root. Each included section is bound through
 * its own binding class before the next lookup, so a failure in a nested bind stops this one too.
 * The finished holder exposes the nested bindings directly, so callers reach the inner views
 * through them.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisUserinfoAchieveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout helper that references other views, so changing its visibility
   * applies to those views together.
   */
  @NonNull
  public final Group groupVip;

  /**
   * This holds a nested binding rather than a view. Its root is the view found under
   * R.id.include_badge.
   */
  @NonNull
  public final MajlisUserinfoItemBadgeBinding includeBadge;

  @NonNull
  public final MajlisUserinfoItemGiftBinding includeGift;

  /**
   * This is kept as a raw View; no nested binding is made for it.
   */
  @NonNull
  public final View includeMedalDivider;

  @NonNull
  public final MajlisUserinfoItemVipBinding includeVip;

  /**
   * This is also kept as a raw View, unlike includeVip, which gets its own binding.
   */
  @NonNull
  public final View includeVipDivider;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final Space space;

  /**
   * This receives the nested bindings already built, not their root views.
   */
  private MajlisUserinfoAchieveBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupVip,
      @NonNull MajlisUserinfoItemBadgeBinding includeBadge,
      @NonNull MajlisUserinfoItemGiftBinding includeGift, @NonNull View includeMedalDivider,
      @NonNull MajlisUserinfoItemVipBinding includeVip, @NonNull View includeVipDivider,
      @NonNull ImageView ivBg, @NonNull ImageView ivTitleBg, @NonNull Space space) {
    this.rootView = rootView;
    this.groupVip = groupVip;
    this.includeBadge = includeBadge;
    this.includeGift = includeGift;
    this.includeMedalDivider = includeMedalDivider;
    this.includeVip = includeVip;
    this.includeVipDivider = includeVipDivider;
    this.ivBg = ivBg;
    this.ivTitleBg = ivTitleBg;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoAchieveBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the panel's own root reaches bind. A non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.majlis_userinfo_achieve, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoAchieveBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id, so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.group_vip;
      // Lookups follow a fixed order. The first null one breaks to the throw below, with id still
      // holding the failed id.
      Group groupVip = ViewBindings.findChildViewById(rootView, id);
      if (groupVip == null) {
        break missingId;
      }

      id = R.id.include_badge;
      View includeBadge = ViewBindings.findChildViewById(rootView, id);
      if (includeBadge == null) {
        break missingId;
      }
      // The included view is turned into its own binding right away. Whatever that bind throws
      // propagates from here, ahead of the later lookups.
      MajlisUserinfoItemBadgeBinding binding_includeBadge = MajlisUserinfoItemBadgeBinding.bind(includeBadge);

      id = R.id.include_gift;
      View includeGift = ViewBindings.findChildViewById(rootView, id);
      if (includeGift == null) {
        break missingId;
      }
      // The gift section is bound the same way, and only after the badge section succeeded.
      MajlisUserinfoItemGiftBinding binding_includeGift = MajlisUserinfoItemGiftBinding.bind(includeGift);

      id = R.id.include_medal_divider;
      View includeMedalDivider = ViewBindings.findChildViewById(rootView, id);
      if (includeMedalDivider == null) {
        break missingId;
      }

      id = R.id.include_vip;
      View includeVip = ViewBindings.findChildViewById(rootView, id);
      if (includeVip == null) {
        break missingId;
      }
      // The VIP section is bound last of the three, after both dividers' predecessors have been
      // checked.
      MajlisUserinfoItemVipBinding binding_includeVip = MajlisUserinfoItemVipBinding.bind(includeVip);

      id = R.id.include_vip_divider;
      View includeVipDivider = ViewBindings.findChildViewById(rootView, id);
      if (includeVipDivider == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means that every field below can be filled.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MajlisUserinfoAchieveBinding((ConstraintLayout) rootView, groupVip,
          binding_includeBadge, binding_includeGift, includeMedalDivider, binding_includeVip,
          includeVipDivider, ivBg, ivTitleBg, space);
    }
    // This is reached only by a break. The failed id is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the s.d result with the resource name added. No partial holder is returned.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
