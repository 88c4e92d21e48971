/*
 * Binds the majlis_dialog_contribution_rules layout: two RoomUserMarkLayout views and five text
 * views, with daily and weekly in their names. The inflate overloads lead to bind, which looks up
 * the seven views in order from daily_ml to weekly_ml. It stops at the first id it cannot find and
 * throws a NullPointerException that names it. When every lookup succeeds, the private constructor
 * stores the views as final fields that stay fixed for the binding's life.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;

import ijiami_majlis.s.s.s;

public final class MajlisDialogContributionRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two views of this type are bound here, told apart only by their ids, so daily_ml and weekly_ml
   * must stay matched to the fields that read them.
   */
  @NonNull
  public final RoomUserMarkLayout dailyMl;

  @NonNull
  public final EffectTextView tvDaily;

  /**
   * tvRules1 to tvRules3 are three separate ids. A fourth would need a new field, a new
   * constructor parameter and a new lookup in bind.
   */
  @NonNull
  public final EffectTextView tvRules1;

  @NonNull
  public final EffectTextView tvRules2;

  @NonNull
  public final EffectTextView tvRules3;

  @NonNull
  public final EffectTextView tvWeekly;

  @NonNull
  public final RoomUserMarkLayout weeklyMl;

  private MajlisDialogContributionRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomUserMarkLayout dailyMl, @NonNull EffectTextView tvDaily,
      @NonNull EffectTextView tvRules1, @NonNull EffectTextView tvRules2,
      @NonNull EffectTextView tvRules3, @NonNull EffectTextView tvWeekly,
      @NonNull RoomUserMarkLayout weeklyMl) {
    this.rootView = rootView;
    this.dailyMl = dailyMl;
    this.tvDaily = tvDaily;
    this.tvRules1 = tvRules1;
    this.tvRules2 = tvRules2;
    this.tvRules3 = tvRules3;
    this.tvWeekly = tvWeekly;
    this.weeklyMl = weeklyMl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogContributionRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogContributionRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself rather than the
    // parent, and bind relies on receiving that root.
    View root = inflater.inflate(R.layout.majlis_dialog_contribution_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogContributionRulesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.daily_ml;
      RoomUserMarkLayout dailyMl = ViewBindings.findChildViewById(rootView, id);
      if (dailyMl == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      EffectTextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_rules1;
      EffectTextView tvRules1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRules1 == null) {
        break missingId;
      }

      id = R.id.tv_rules2;
      EffectTextView tvRules2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRules2 == null) {
        break missingId;
      }

      id = R.id.tv_rules3;
      EffectTextView tvRules3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRules3 == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      EffectTextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.weekly_ml;
      RoomUserMarkLayout weeklyMl = ViewBindings.findChildViewById(rootView, id);
      if (weeklyMl == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A missing weekly_ml, which is looked up last,
      // is reported only after the six views before it were found.
      return new MajlisDialogContributionRulesBinding((ConstraintLayout) rootView, dailyMl, tvDaily,
          tvRules1, tvRules2, tvRules3, tvWeekly, weeklyMl);
    }
    // At the break, id holds the id of the failed lookup, and its full resource name is appended
    // to the exception message.
    String missingId = s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
