/*
 * Binds the ranking-rules dialog layout, whose single required child is a text view. bind checks
 * for that child and throws a NullPointerException naming its id if it is absent.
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

import ijiami_majlis.s.s.s;

/**
 * Holds the ConstraintLayout root and the tvRules text view.
 */
public final class MajlisDialogRankingRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView tvRules;

  private MajlisDialogRankingRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView tvRules) {
    this.rootView = rootView;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRankingRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRankingRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the return value is the dialog root. The
    // parent, when given, is only used to build LayoutParams until addView runs.
    View root = inflater.inflate(R.layout.majlis_dialog_ranking_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child to check, bind uses a direct null test instead of a labelled block.
   */
  @NonNull
  public static MajlisDialogRankingRulesBinding bind(@NonNull View rootView) {
    int id = R.id.tv_rules;
    EffectTextView tvRules = ViewBindings.findChildViewById(rootView, id);
    if (tvRules == null) {
      // The missing child's resource name forms the end of the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(s.d(new byte[]{},"").concat(missingId));
    }

    // The cast requires rootView to be this layout's ConstraintLayout root.
    return new MajlisDialogRankingRulesBinding((ConstraintLayout) rootView, tvRules);
  }
}
