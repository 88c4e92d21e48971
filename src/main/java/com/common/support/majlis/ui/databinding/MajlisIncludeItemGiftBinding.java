/*
 * Gives typed access to fifteen views that one layout places inside a caller-supplied parent: two
 * Groups, a MajlisSVGAImageView, five ImageViews, four EffectTextViews and three plain Views.
 * inflate does not create a separate root. It inflates the layout straight into the parent and
 * then binds that parent, so getRoot returns the parent itself. bind checks the ids in a fixed
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_majlis.s.s.s;

public final class MajlisIncludeItemGiftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Group groupMemberLevel;

  @NonNull
  public final Group groupRoyalLevel;

  @NonNull
  public final MajlisSVGAImageView ivIconFrame;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivRoyalLevel;

  @NonNull
  public final EffectTextView tvMemberLevel;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvPrice;

  @NonNull
  public final EffectTextView tvRoyalLevel;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewMemberLevelBg;

  @NonNull
  public final View viewRoyalLevelBg;

  /**
   * Private and reached only from bind after all fifteen lookups succeeded, so no field is left
   * null.
   */
  private MajlisIncludeItemGiftBinding(@NonNull View rootView, @NonNull Group groupMemberLevel,
      @NonNull Group groupRoyalLevel, @NonNull MajlisSVGAImageView ivIconFrame,
      @NonNull ImageView ivImage, @NonNull ImageView ivLock, @NonNull ImageView ivMark,
      @NonNull ImageView ivPrice, @NonNull ImageView ivRoyalLevel,
      @NonNull EffectTextView tvMemberLevel, @NonNull EffectTextView tvName,
      @NonNull EffectTextView tvPrice, @NonNull EffectTextView tvRoyalLevel,
      @NonNull View viewBg, @NonNull View viewMemberLevelBg, @NonNull View viewRoyalLevelBg) {
    this.rootView = rootView;
    this.groupMemberLevel = groupMemberLevel;
    this.groupRoyalLevel = groupRoyalLevel;
    this.ivIconFrame = ivIconFrame;
    this.ivImage = ivImage;
    this.ivLock = ivLock;
    this.ivMark = ivMark;
    this.ivPrice = ivPrice;
    this.ivRoyalLevel = ivRoyalLevel;
    this.tvMemberLevel = tvMemberLevel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRoyalLevel = tvRoyalLevel;
    this.viewBg = viewBg;
    this.viewMemberLevelBg = viewMemberLevelBg;
    this.viewRoyalLevelBg = viewRoyalLevelBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the bound root. After inflate this is the parent the caller already owns.
    return rootView;
  }

  @NonNull
  public static MajlisIncludeItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block null at run time, and the layout needs a parent to inflate
    // into and bind against, so null is refused up front.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // The two-argument inflate with a non-null root attaches the new views to parent immediately.
    // There is no detached variant here.
    inflater.inflate(R.layout.majlis_include_item_gift, parent);
    // Binds parent rather than the inflation result, so lookups search all of parent's children,
    // including any it held before this call.
    return bind(parent);
  }

  @NonNull
  public static MajlisIncludeItemGiftBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its id for the error message.
    int id;
    // Each id is searched among rootView's children and their descendants, so rootView must be a
    // ViewGroup or every lookup fails. With a non-group root, the first check, group_member_level,
    // would be the name reported.
    missingId: {
      id = R.id.group_member_level;
      Group groupMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberLevel == null) {
        break missingId;
      }

      id = R.id.group_royal_level;
      Group groupRoyalLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupRoyalLevel == null) {
        break missingId;
      }

      id = R.id.iv_icon_frame;
      MajlisSVGAImageView ivIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFrame == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.iv_royal_level;
      ImageView ivRoyalLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivRoyalLevel == null) {
        break missingId;
      }

      id = R.id.tv_member_level;
      EffectTextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      EffectTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_royal_level;
      EffectTextView tvRoyalLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoyalLevel == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_member_level_bg;
      View viewMemberLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberLevelBg == null) {
        break missingId;
      }

      id = R.id.view_royal_level_bg;
      View viewRoyalLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoyalLevelBg == null) {
        break missingId;
      }

      // Only reached when all fifteen views were found. The root is stored as given, without a
      // cast.
      return new MajlisIncludeItemGiftBinding(rootView, groupMemberLevel, groupRoyalLevel,
          ivIconFrame, ivImage, ivLock, ivMark, ivPrice, ivRoyalLevel, tvMemberLevel, tvName,
          tvPrice, tvRoyalLevel, viewBg, viewMemberLevelBg, viewRoyalLevelBg);
    }
    // Turns the id of the first missing view into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, which identifies the absent view.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
