/*
 * Binds the include_profile_card_game_user_info layout, a ConstraintLayout with nine bound
 * children. They come in three named triples, GameAddress, GameNiceName and GamePower, and each
 * triple has an ImageView, a LinearLayout and an EffectTextView. Both inflate overloads end in
 * bind, which resolves each id under the root. If any id is missing, bind throws a
 * NullPointerException naming the first one missing. Otherwise it passes all nine views to the
 * private constructor, and the fields never change after that.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class IncludeProfileCardGameUserInfoBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout. A root of any other type fails that
   * cast inside bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGameAddress;

  @NonNull
  public final ImageView ivGameNiceName;

  @NonNull
  public final ImageView ivGamePower;

  @NonNull
  public final LinearLayout lnGameAddress;

  @NonNull
  public final LinearLayout lnGameNiceName;

  @NonNull
  public final LinearLayout lnGamePower;

  @NonNull
  public final EffectTextView tvGameAddress;

  @NonNull
  public final EffectTextView tvGameNiceName;

  @NonNull
  public final EffectTextView tvGamePower;

  /**
   * The nine parameters come in three blocks of one type each: ImageViews, then LinearLayouts,
   * then EffectTextViews. Keep the order identical to the call in bind, because swapping two of
   * the same type compiles and silently mislabels the views.
   */
  private IncludeProfileCardGameUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGameAddress, @NonNull ImageView ivGameNiceName,
      @NonNull ImageView ivGamePower, @NonNull LinearLayout lnGameAddress,
      @NonNull LinearLayout lnGameNiceName, @NonNull LinearLayout lnGamePower,
      @NonNull EffectTextView tvGameAddress, @NonNull EffectTextView tvGameNiceName,
      @NonNull EffectTextView tvGamePower) {
    this.rootView = rootView;
    this.ivGameAddress = ivGameAddress;
    this.ivGameNiceName = ivGameNiceName;
    this.ivGamePower = ivGamePower;
    this.lnGameAddress = lnGameAddress;
    this.lnGameNiceName = lnGameNiceName;
    this.lnGamePower = lnGamePower;
    this.tvGameAddress = tvGameAddress;
    this.tvGameNiceName = tvGameNiceName;
    this.tvGamePower = tvGamePower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProfileCardGameUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). With no parent, the root gets no layout params
    // from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProfileCardGameUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the layout's root, which bind needs.
    // The parent is still passed so that layout params can be built from it.
    View root = inflater.inflate(R.layout.include_profile_card_game_user_info, parent, false);
    // A true attachToParent with a null parent fails here, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProfileCardGameUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The last value written to id is the one reported on failure. Example: if both
    // ln_game_address and tv_game_power are missing, the break happens at ln_game_address, the
    // fourth lookup, and that name is reported.
    missingId: {
      id = R.id.iv_game_address;
      ImageView ivGameAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivGameAddress == null) {
        break missingId;
      }

      id = R.id.iv_game_nice_name;
      ImageView ivGameNiceName = ViewBindings.findChildViewById(rootView, id);
      if (ivGameNiceName == null) {
        break missingId;
      }

      id = R.id.iv_game_power;
      ImageView ivGamePower = ViewBindings.findChildViewById(rootView, id);
      if (ivGamePower == null) {
        break missingId;
      }

      id = R.id.ln_game_address;
      LinearLayout lnGameAddress = ViewBindings.findChildViewById(rootView, id);
      if (lnGameAddress == null) {
        break missingId;
      }

      id = R.id.ln_game_nice_name;
      LinearLayout lnGameNiceName = ViewBindings.findChildViewById(rootView, id);
      if (lnGameNiceName == null) {
        break missingId;
      }

      id = R.id.ln_game_power;
      LinearLayout lnGamePower = ViewBindings.findChildViewById(rootView, id);
      if (lnGamePower == null) {
        break missingId;
      }

      id = R.id.tv_game_address;
      EffectTextView tvGameAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGameAddress == null) {
        break missingId;
      }

      id = R.id.tv_game_nice_name;
      EffectTextView tvGameNiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameNiceName == null) {
        break missingId;
      }

      id = R.id.tv_game_power;
      EffectTextView tvGamePower = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePower == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new IncludeProfileCardGameUserInfoBinding((ConstraintLayout) rootView, ivGameAddress,
          ivGameNiceName, ivGamePower, lnGameAddress, lnGameNiceName, lnGamePower, tvGameAddress,
          tvGameNiceName, tvGamePower);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry, which ends
    // the exception message built on the next line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
