/*
 * Wraps the wallet-gold layout, whose twelve children include a Banner with a CircleIndicator, a
 * MajlisEditText with two plain backing Views, a hint RecyclerView and several EffectTextViews.
 * inflate always inflates detached, adds the root to the parent only on request, and passes it to
 * bind. bind resolves the children one by one in field order, which is alphabetical by id name,
 * and constructs the binding only after all twelve are found. The first missing id aborts the rest
 * and is named in a NullPointerException, so callers can rely on every public field being
 * non-null.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import ijiami_majlis.s.s.s;

public final class MajlisFragmentWalletGoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the plain id indicator, which the banner binding in this package also uses. The
   * search covers only this root's descendants, so the two do not clash.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final Banner majlisWalletGoldBanner;

  @NonNull
  public final EffectTextView majlisWalletGoldDetailsTv;

  @NonNull
  public final MajlisEditText majlisWalletGoldEd;

  /**
   * Both backing views are typed as plain View, so any view class with these ids satisfies the
   * lookups.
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
  public final EffectTextView majlisWalletGoldMoreTv;

  @NonNull
  public final EffectTextView majlisWalletGoldSumTv;

  @NonNull
  public final EffectTextView majlisWalletGoldTv;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private MajlisFragmentWalletGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator indicator, @NonNull Banner majlisWalletGoldBanner,
      @NonNull EffectTextView majlisWalletGoldDetailsTv, @NonNull MajlisEditText majlisWalletGoldEd,
      @NonNull View majlisWalletGoldEdBg, @NonNull View majlisWalletGoldEdView,
      @NonNull EffectTextView majlisWalletGoldExchange,
      @NonNull EffectTextView majlisWalletGoldExchangeTv,
      @NonNull RecyclerView majlisWalletGoldHintRv, @NonNull EffectTextView majlisWalletGoldMoreTv,
      @NonNull EffectTextView majlisWalletGoldSumTv, @NonNull EffectTextView majlisWalletGoldTv) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.majlisWalletGoldBanner = majlisWalletGoldBanner;
    this.majlisWalletGoldDetailsTv = majlisWalletGoldDetailsTv;
    this.majlisWalletGoldEd = majlisWalletGoldEd;
    this.majlisWalletGoldEdBg = majlisWalletGoldEdBg;
    this.majlisWalletGoldEdView = majlisWalletGoldEdView;
    this.majlisWalletGoldExchange = majlisWalletGoldExchange;
    this.majlisWalletGoldExchangeTv = majlisWalletGoldExchangeTv;
    this.majlisWalletGoldHintRv = majlisWalletGoldHintRv;
    this.majlisWalletGoldMoreTv = majlisWalletGoldMoreTv;
    this.majlisWalletGoldSumTv = majlisWalletGoldSumTv;
    this.majlisWalletGoldTv = majlisWalletGoldTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentWalletGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone view: it passes a null parent and no attachment, so the caller
    // adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentWalletGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so root is always the layout
    // root. addView then attaches it, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.majlis_fragment_wallet_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentWalletGoldBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it still holds the id that failed. For
    // example, if both majlis_wallet_gold_ed and majlis_wallet_gold_sum_tv are missing, the search
    // stops at majlis_wallet_gold_ed, the fourth lookup, and only that name is reported.
    missingId: {
      id = R.id.indicator;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has the id.
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_banner;
      Banner majlisWalletGoldBanner = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldBanner == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_details_tv;
      EffectTextView majlisWalletGoldDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldDetailsTv == null) {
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

      id = R.id.majlis_wallet_gold_more_tv;
      EffectTextView majlisWalletGoldMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldMoreTv == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_sum_tv;
      EffectTextView majlisWalletGoldSumTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldSumTv == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_tv;
      EffectTextView majlisWalletGoldTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldTv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; the cast throws ClassCastException otherwise.
      return new MajlisFragmentWalletGoldBinding((ConstraintLayout) rootView, indicator,
          majlisWalletGoldBanner, majlisWalletGoldDetailsTv, majlisWalletGoldEd, majlisWalletGoldEdBg,
          majlisWalletGoldEdView, majlisWalletGoldExchange, majlisWalletGoldExchangeTv,
          majlisWalletGoldHintRv, majlisWalletGoldMoreTv, majlisWalletGoldSumTv, majlisWalletGoldTv);
    }
    // Reached only through a break. getResourceName turns the failing id into its readable name at
    // the end of the message.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id)));
  }
}
