/*
 * Binds the level upgrade dialog layout to typed references for its eight child views. Both
 * inflate methods end in bind, and a caller who already holds an inflated root can call bind
 * directly. bind looks the views up by id in a fixed order and builds the object only once every
 * one is found. If any is absent, the lookup stops and a NullPointerException names the missing
 * id. All fields are final and set once in the private constructor, so a binding always refers to
 * the tree it was built from.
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

import ijiami_majlis.s.s.s;

public final class MajlisDialogUserLevelUpgradeBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisSVGAImageView svgaGift;

  @NonNull
  public final EffectTextView title;

  @NonNull
  public final EffectTextView tvGetRewards;

  @NonNull
  public final EffectTextView tvGiftName;

  @NonNull
  public final EffectTextView tvTitle;

  @NonNull
  public final View vGiftBg;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ImageView viewTop;

  private MajlisDialogUserLevelUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisSVGAImageView svgaGift, @NonNull EffectTextView title,
      @NonNull EffectTextView tvGetRewards, @NonNull EffectTextView tvGiftName,
      @NonNull EffectTextView tvTitle, @NonNull View vGiftBg, @NonNull View viewBg,
      @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.svgaGift = svgaGift;
    this.title = title;
    this.tvGetRewards = tvGetRewards;
    this.tvGiftName = tvGiftName;
    this.tvTitle = tvTitle;
    this.vGiftBg = vGiftBg;
    this.viewBg = viewBg;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogUserLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogUserLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.majlis_dialog_user_level_upgrade, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogUserLevelUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found: if
    // svga_gift is found but title is not, the message names title.
    missingId: {
      id = R.id.svga_gift;
      MajlisSVGAImageView svgaGift = ViewBindings.findChildViewById(rootView, id);
      if (svgaGift == null) {
        break missingId;
      }

      id = R.id.title;
      EffectTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_get_rewards;
      EffectTextView tvGetRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvGetRewards == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      EffectTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gift_bg;
      View vGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (vGiftBg == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast fails unless the layout's root is a
      // ConstraintLayout.
      return new MajlisDialogUserLevelUpgradeBinding((ConstraintLayout) rootView, svgaGift, title,
          tvGetRewards, tvGiftName, tvTitle, vGiftBg, viewBg, viewTop);
    }
    // getResourceName turns the numeric id into its full resource name, so the error points at the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
