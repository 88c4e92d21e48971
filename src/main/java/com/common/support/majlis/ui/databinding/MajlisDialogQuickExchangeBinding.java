/*
 * Gives typed access to every child of the quick-exchange dialog layout, so callers reach each
 * widget without their own id lookups. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up fifteen children by id in a fixed order and
 * calls the private constructor only once all of them are found. If any child is missing, the
 * lookups stop and a NullPointerException names that id's resource, so no instance ever holds a
 * null field.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;

import ijiami_majlis.s.s.s;

/**
 * Holds the root LinearLayout and fifteen child views in final fields that are set once by the
 * constructor and never change afterwards.
 */
public final class MajlisDialogQuickExchangeBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot. It is typed LinearLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView majlisIvTitleClose;

  @NonNull
  public final EffectTextView majlisTvDiamondLabel;

  @NonNull
  public final EffectTextView majlisTvDiamondValue;

  @NonNull
  public final EffectTextView majlisTvFeedback;

  @NonNull
  public final EffectTextView majlisTvGoldLabel;

  @NonNull
  public final EffectTextView majlisTvGoldTip;

  @NonNull
  public final EffectTextView majlisTvGoldValue;

  @NonNull
  public final EffectTextView majlisTvTitle;

  /**
   * The lookup is generic, so a child with this id but a class other than MajlisEditText fails
   * with ClassCastException at the assignment in bind, not with the missing-id
   * NullPointerException.
   */
  @NonNull
  public final MajlisEditText majlisWalletGoldEd;

  /**
   * Typed as plain View, so any widget class in the layout satisfies this lookup.
   */
  @NonNull
  public final View majlisWalletGoldEdBg;

  @NonNull
  public final View majlisWalletGoldEdView;

  @NonNull
  public final EffectTextView majlisWalletGoldExchange;

  @NonNull
  public final EffectTextView majlisWalletGoldExchangeTv;

  @NonNull
  public final RecyclerView majlisWalletGoldHintRv;

  @NonNull
  public final EffectTextView majlisWalletGoldSumTv;

  private MajlisDialogQuickExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView majlisIvTitleClose, @NonNull EffectTextView majlisTvDiamondLabel,
      @NonNull EffectTextView majlisTvDiamondValue, @NonNull EffectTextView majlisTvFeedback,
      @NonNull EffectTextView majlisTvGoldLabel, @NonNull EffectTextView majlisTvGoldTip,
      @NonNull EffectTextView majlisTvGoldValue, @NonNull EffectTextView majlisTvTitle,
      @NonNull MajlisEditText majlisWalletGoldEd, @NonNull View majlisWalletGoldEdBg,
      @NonNull View majlisWalletGoldEdView, @NonNull EffectTextView majlisWalletGoldExchange,
      @NonNull EffectTextView majlisWalletGoldExchangeTv, @NonNull RecyclerView majlisWalletGoldHintRv,
      @NonNull EffectTextView majlisWalletGoldSumTv) {
    this.rootView = rootView;
    this.majlisIvTitleClose = majlisIvTitleClose;
    this.majlisTvDiamondLabel = majlisTvDiamondLabel;
    this.majlisTvDiamondValue = majlisTvDiamondValue;
    this.majlisTvFeedback = majlisTvFeedback;
    this.majlisTvGoldLabel = majlisTvGoldLabel;
    this.majlisTvGoldTip = majlisTvGoldTip;
    this.majlisTvGoldValue = majlisTvGoldValue;
    this.majlisTvTitle = majlisTvTitle;
    this.majlisWalletGoldEd = majlisWalletGoldEd;
    this.majlisWalletGoldEdBg = majlisWalletGoldEdBg;
    this.majlisWalletGoldEdView = majlisWalletGoldEdView;
    this.majlisWalletGoldExchange = majlisWalletGoldExchange;
    this.majlisWalletGoldExchangeTv = majlisWalletGoldExchangeTv;
    this.majlisWalletGoldHintRv = majlisWalletGoldHintRv;
    this.majlisWalletGoldSumTv = majlisWalletGoldSumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is detached and its layout_* attributes have no parent to
   * build LayoutParams from. The caller must supply those when adding the view.
   */
  @NonNull
  public static MajlisDialogQuickExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogQuickExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. LayoutInflater would otherwise return
    // the parent, and bind needs the dialog's own root. The parent is still passed so that the
    // root's LayoutParams are generated for it.
    View root = inflater.inflate(R.layout.majlis_dialog_quick_exchange, parent, false);
    // Passing attachToParent true with a null parent fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, or the cast before the constructor
   * throws ClassCastException. A view that is not a ViewGroup yields null for every lookup, so
   * bind fails on the first id.
   */
  @NonNull
  public static MajlisDialogQuickExchangeBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block so its id can be reported.
    int id;
    // id always holds the last id tried. After a break it therefore names the first missing child
    // in the lookup order, even if later children are also absent.
    missingId: {
      id = R.id.majlis_iv_title_close;
      ImageView majlisIvTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (majlisIvTitleClose == null) {
        break missingId;
      }

      // For example, if the close icon is found but this label is absent, the break leaves id set
      // to majlis_tv_diamond_label. The error then reports that name.
      id = R.id.majlis_tv_diamond_label;
      EffectTextView majlisTvDiamondLabel = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvDiamondLabel == null) {
        break missingId;
      }

      id = R.id.majlis_tv_diamond_value;
      EffectTextView majlisTvDiamondValue = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvDiamondValue == null) {
        break missingId;
      }

      id = R.id.majlis_tv_feedback;
      EffectTextView majlisTvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvFeedback == null) {
        break missingId;
      }

      id = R.id.majlis_tv_gold_label;
      EffectTextView majlisTvGoldLabel = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvGoldLabel == null) {
        break missingId;
      }

      id = R.id.majlis_tv_gold_tip;
      EffectTextView majlisTvGoldTip = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvGoldTip == null) {
        break missingId;
      }

      id = R.id.majlis_tv_gold_value;
      EffectTextView majlisTvGoldValue = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvGoldValue == null) {
        break missingId;
      }

      id = R.id.majlis_tv_title;
      EffectTextView majlisTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvTitle == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_ed;
      MajlisEditText majlisWalletGoldEd = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldEd == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_ed_bg;
      View majlisWalletGoldEdBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldEdBg == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_ed_view;
      View majlisWalletGoldEdView = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldEdView == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_exchange;
      EffectTextView majlisWalletGoldExchange = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldExchange == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_exchange_tv;
      EffectTextView majlisWalletGoldExchangeTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldExchangeTv == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_hint_rv;
      RecyclerView majlisWalletGoldHintRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldHintRv == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_sum_tv;
      EffectTextView majlisWalletGoldSumTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldSumTv == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups returned non-null views.
      return new MajlisDialogQuickExchangeBinding((LinearLayout) rootView, majlisIvTitleClose,
          majlisTvDiamondLabel, majlisTvDiamondValue, majlisTvFeedback, majlisTvGoldLabel,
          majlisTvGoldTip, majlisTvGoldValue, majlisTvTitle, majlisWalletGoldEd,
          majlisWalletGoldEdBg, majlisWalletGoldEdView, majlisWalletGoldExchange,
          majlisWalletGoldExchangeTv, majlisWalletGoldHintRv, majlisWalletGoldSumTv);
    }
    // The full resource name, in package:type/entry form, identifies the missing child in the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name found above.
    throw new NullPointerException(s.d(new byte[]{},"").concat(missingId));
  }
}
