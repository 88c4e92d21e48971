/*
 * Binds the store screen's layout into typed fields for its bag icons, gold and diamond texts,
 * page header, tab list and wallet pager. inflate loads the layout and passes its root to bind,
 * which fetches the eight views by id in order. bind builds the binding only when all eight are
 * found; otherwise it throws a NullPointerException naming the first absent id. Fields are final
 * and set once, so a binding never holds a partial set of views.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_majlis.s.s.s;

public final class MajlisActivityStoreBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which the ViewBinding interface requires; it is the
   * view inflate produced or the one handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView majlisBagIv;

  @NonNull
  public final ImageView majlisBagRedPointIv;

  @NonNull
  public final EffectTextView majlisEtDiamond;

  @NonNull
  public final EffectTextView majlisEtGold;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View majlisPageEffective;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final RecyclerView majlisTabRv;

  @NonNull
  public final ViewPager2 majlisWalletVp;

  private MajlisActivityStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView majlisBagIv, @NonNull ImageView majlisBagRedPointIv,
      @NonNull EffectTextView majlisEtDiamond, @NonNull EffectTextView majlisEtGold,
      @NonNull View majlisPageEffective, @NonNull PageHeader majlisPageHeader,
      @NonNull RecyclerView majlisTabRv, @NonNull ViewPager2 majlisWalletVp) {
    this.rootView = rootView;
    this.majlisBagIv = majlisBagIv;
    this.majlisBagRedPointIv = majlisBagRedPointIv;
    this.majlisEtDiamond = majlisEtDiamond;
    this.majlisEtGold = majlisEtGold;
    this.majlisPageEffective = majlisPageEffective;
    this.majlisPageHeader = majlisPageHeader;
    this.majlisTabRv = majlisTabRv;
    this.majlisWalletVp = majlisWalletVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater applies no parent layout parameters to the root, and the
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent rather than the layout's
    // root. Inflating with false and adding afterwards means bind always receives the real root,
    // which it must cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.majlis_activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityStoreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup overwrites id before searching, so when any of the eight returns null the break
    // leaves id pointing at that view. With majlis_et_gold absent, the message names it and the
    // last four lookups are skipped.
    missingId: {
      id = R.id.majlis_bag_iv;
      ImageView majlisBagIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisBagIv == null) {
        break missingId;
      }

      id = R.id.majlis_bag_red_point_iv;
      ImageView majlisBagRedPointIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisBagRedPointIv == null) {
        break missingId;
      }

      id = R.id.majlis_et_diamond;
      EffectTextView majlisEtDiamond = ViewBindings.findChildViewById(rootView, id);
      if (majlisEtDiamond == null) {
        break missingId;
      }

      id = R.id.majlis_et_gold;
      EffectTextView majlisEtGold = ViewBindings.findChildViewById(rootView, id);
      if (majlisEtGold == null) {
        break missingId;
      }

      id = R.id.majlis_page_effective;
      View majlisPageEffective = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageEffective == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.majlis_tab_rv;
      RecyclerView majlisTabRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisTabRv == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_vp;
      ViewPager2 majlisWalletVp = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletVp == null) {
        break missingId;
      }

      return new MajlisActivityStoreBinding((ConstraintLayout) rootView, majlisBagIv,
          majlisBagRedPointIv, majlisEtDiamond, majlisEtGold, majlisPageEffective,
          majlisPageHeader, majlisTabRv, majlisWalletVp);
    }
    // The exception message ends with getResourceName(id), a name of the form
    // package:id/majlis_et_gold, so the log shows which layout id was not found.
    String missingId = s.d(new byte[]{}, "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
