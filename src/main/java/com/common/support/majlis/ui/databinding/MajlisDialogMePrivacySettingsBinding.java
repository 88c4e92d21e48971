/*
 * Binds the privacy-settings dialog layout. It exposes three toggle images, each with a title text
 * and a tip text, and two divider views, for eleven child views under a ConstraintLayout root.
 * Callers inflate through one of the inflate overloads, or call bind on an existing view. bind
 * resolves every child in a fixed order and builds the holder only when all of them are present.
 * If a view is missing, it throws an exception naming the first one missing in that order.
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

import ijiami_majlis.s.s.s;

public final class MajlisDialogMePrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Toggle image for the birthday row; changing its state or image is left to whoever holds the
   * binding.
   */
  @NonNull
  public final ImageView ivBirthdayToggle;

  @NonNull
  public final ImageView ivFollowToggle;

  @NonNull
  public final ImageView ivFriendRequestToggle;

  @NonNull
  public final EffectTextView tvBirthday;

  /**
   * Declared as a plain View because the binding only needs its identity, whatever widget the
   * layout uses for the divider.
   */
  @NonNull
  public final View tvBirthdayLine;

  @NonNull
  public final EffectTextView tvBirthdayTip;

  @NonNull
  public final EffectTextView tvFollow;

  /**
   * The follow row's divider; of the three rows, only birthday and follow have a divider view in
   * this binding.
   */
  @NonNull
  public final View tvFollowLine;

  @NonNull
  public final EffectTextView tvFollowTip;

  @NonNull
  public final EffectTextView tvFriendRequest;

  @NonNull
  public final EffectTextView tvFriendRequestTip;

  private MajlisDialogMePrivacySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBirthdayToggle, @NonNull ImageView ivFollowToggle,
      @NonNull ImageView ivFriendRequestToggle, @NonNull EffectTextView tvBirthday,
      @NonNull View tvBirthdayLine, @NonNull EffectTextView tvBirthdayTip,
      @NonNull EffectTextView tvFollow, @NonNull View tvFollowLine,
      @NonNull EffectTextView tvFollowTip, @NonNull EffectTextView tvFriendRequest,
      @NonNull EffectTextView tvFriendRequestTip) {
    this.rootView = rootView;
    this.ivBirthdayToggle = ivBirthdayToggle;
    this.ivFollowToggle = ivFollowToggle;
    this.ivFriendRequestToggle = ivFriendRequestToggle;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayLine = tvBirthdayLine;
    this.tvBirthdayTip = tvBirthdayTip;
    this.tvFollow = tvFollow;
    this.tvFollowLine = tvFollowLine;
    this.tvFollowTip = tvFollowTip;
    this.tvFriendRequest = tvFriendRequest;
    this.tvFriendRequestTip = tvFriendRequestTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMePrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMePrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the dialog's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.majlis_dialog_me_privacy_settings, parent, false);
    if (attachToParent) {
      // The parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMePrivacySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The lookups run in declaration order, and each one overwrites id before searching. If the
      // birthday toggle is present but the follow toggle is absent, the loop stops there and id is
      // left as R.id.iv_follow_toggle.
      id = R.id.iv_birthday_toggle;
      ImageView ivBirthdayToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayToggle == null) {
        break missingId;
      }

      id = R.id.iv_follow_toggle;
      ImageView ivFollowToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowToggle == null) {
        break missingId;
      }

      id = R.id.iv_friend_request_toggle;
      ImageView ivFriendRequestToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendRequestToggle == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      EffectTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      // The two divider lookups ask for View, so any widget class with the matching id is
      // accepted.
      id = R.id.tv_birthday_line;
      View tvBirthdayLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayLine == null) {
        break missingId;
      }

      id = R.id.tv_birthday_tip;
      EffectTextView tvBirthdayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTip == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      EffectTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_line;
      View tvFollowLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowLine == null) {
        break missingId;
      }

      id = R.id.tv_follow_tip;
      EffectTextView tvFollowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTip == null) {
        break missingId;
      }

      id = R.id.tv_friend_request;
      EffectTextView tvFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendRequest == null) {
        break missingId;
      }

      // This is the last check; passing it means all eleven children were found.
      id = R.id.tv_friend_request_tip;
      EffectTextView tvFriendRequestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendRequestTip == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; several share the
      // EffectTextView type, so swapping two of them would still compile and would bind the wrong
      // views.
      return new MajlisDialogMePrivacySettingsBinding((ConstraintLayout) rootView, ivBirthdayToggle,
          ivFollowToggle, ivFriendRequestToggle, tvBirthday, tvBirthdayLine, tvBirthdayTip,
          tvFollow, tvFollowLine, tvFollowTip, tvFriendRequest, tvFriendRequestTip);
    }
    // Only a failed lookup reaches this line; the resource name of id is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
