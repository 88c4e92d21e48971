/*
 * Wraps the inflated send-avatar-frame layout and exposes typed references to its ConstraintLayout
 * Groups, image views, a RecyclerView, text views, background views and two nested bindings for
 * included layouts. inflate creates the tree from the layout resource and passes it to bind, which
 * finds each child by id in a fixed order and hands the results to the private constructor. Each
 * included layout is wrapped by its own binding class's bind, so callers reach its children
 * through layoutSend and layoutUser, not through raw views. The instance holds only references set
 * once at construction.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisViewSendAvatarFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group draws nothing itself; it applies its visibility and elevation to the views listed as
   * its members in the layout, so these four fields are handles for showing or hiding whole sets
   * of views at once.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupNetworkError;

  @NonNull
  public final Group groupWallet;

  @NonNull
  public final ImageView ivBackpack;

  @NonNull
  public final ImageView ivBackpackRedPoint;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivNetworkError;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivWalletAdd;

  @NonNull
  public final ImageView ivWalletIcon;

  /**
   * Typed binding of an included layout rather than the include's root view; that root is the view
   * found under R.id.layout_send.
   */
  @NonNull
  public final MajlisIncludeDialogGiftSendBinding layoutSend;

  @NonNull
  public final MajlisIncludeDialogDisplayUserBinding layoutUser;

  /**
   * This class sets no adapter or layout manager on the list; a caller supplies the adapter after
   * binding.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EffectTextView tvEmpty;

  @NonNull
  public final EffectTextView tvNetworkError;

  @NonNull
  public final EffectTextView tvTitle;

  @NonNull
  public final EffectTextView tvWallet;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewTitleBg;

  @NonNull
  public final View viewWalletBg;

  private MajlisViewSendAvatarFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupContent, @NonNull Group groupEmpty, @NonNull Group groupNetworkError,
      @NonNull Group groupWallet, @NonNull ImageView ivBackpack,
      @NonNull ImageView ivBackpackRedPoint, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivNetworkError, @NonNull ImageView ivTip,
      @NonNull ImageView ivWalletAdd, @NonNull ImageView ivWalletIcon,
      @NonNull MajlisIncludeDialogGiftSendBinding layoutSend,
      @NonNull MajlisIncludeDialogDisplayUserBinding layoutUser, @NonNull RecyclerView rv,
      @NonNull EffectTextView tvEmpty, @NonNull EffectTextView tvNetworkError,
      @NonNull EffectTextView tvTitle, @NonNull EffectTextView tvWallet, @NonNull View viewBg,
      @NonNull View viewBottomBg, @NonNull View viewTitleBg, @NonNull View viewWalletBg) {
    // Only bind calls this constructor, and only after every lookup has returned non-null, so each
    // @NonNull field holds a real view.
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.groupEmpty = groupEmpty;
    this.groupNetworkError = groupNetworkError;
    this.groupWallet = groupWallet;
    this.ivBackpack = ivBackpack;
    this.ivBackpackRedPoint = ivBackpackRedPoint;
    this.ivEmpty = ivEmpty;
    this.ivNetworkError = ivNetworkError;
    this.ivTip = ivTip;
    this.ivWalletAdd = ivWalletAdd;
    this.ivWalletIcon = ivWalletIcon;
    this.layoutSend = layoutSend;
    this.layoutUser = layoutUser;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
    this.tvNetworkError = tvNetworkError;
    this.tvTitle = tvTitle;
    this.tvWallet = tvWallet;
    this.viewBg = viewBg;
    this.viewBottomBg = viewBottomBg;
    this.viewTitleBg = viewTitleBg;
    this.viewWalletBg = viewWalletBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisViewSendAvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached, with the layout params the
    // inflater gives a view that has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisViewSendAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a non-null parent only supplies layout params and addView
    // below attaches on request; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.majlis_view_send_avatar_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisViewSendAvatarFrameBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names the view in the exception.
    int id;
    // Twenty-two lookups run in field order and only the first absent id is reported: with both
    // tv_empty and tv_title missing, the break happens at tv_empty and tv_title is never checked.
    missingId: {
      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.group_network_error;
      Group groupNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (groupNetworkError == null) {
        break missingId;
      }

      id = R.id.group_wallet;
      Group groupWallet = ViewBindings.findChildViewById(rootView, id);
      if (groupWallet == null) {
        break missingId;
      }

      id = R.id.iv_backpack;
      ImageView ivBackpack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackpack == null) {
        break missingId;
      }

      id = R.id.iv_backpack_red_point;
      ImageView ivBackpackRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivBackpackRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_network_error;
      ImageView ivNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_wallet_add;
      ImageView ivWalletAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAdd == null) {
        break missingId;
      }

      id = R.id.iv_wallet_icon;
      ImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.layout_send;
      // The include's root is found by the id on the include tag and null-checked before it is
      // wrapped, so the nested bind never receives null.
      View layoutSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }
      // The view is handed to the include's binding class, so the stored field is that binding,
      // not the view. Any exception thrown inside the nested bind is not caught here and leaves
      // this method directly, bypassing the missingId block and its message.
      MajlisIncludeDialogGiftSendBinding binding_layoutSend = MajlisIncludeDialogGiftSendBinding.bind(layoutSend);

      id = R.id.layout_user;
      View layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }
      // Same two-step pattern for the user include: a missing layout_user reports its own id,
      // while failures inside the nested bind pass straight through.
      MajlisIncludeDialogDisplayUserBinding binding_layoutUser = MajlisIncludeDialogDisplayUserBinding.bind(layoutUser);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      EffectTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_network_error;
      EffectTextView tvNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      EffectTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_title_bg;
      View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBg == null) {
        break missingId;
      }

      id = R.id.view_wallet_bg;
      View viewWalletBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletBg == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout but
      // has every child therefore fails with ClassCastException rather than the missing-id
      // exception.
      return new MajlisViewSendAvatarFrameBinding((ConstraintLayout) rootView, groupContent,
          groupEmpty, groupNetworkError, groupWallet, ivBackpack, ivBackpackRedPoint, ivEmpty,
          ivNetworkError, ivTip, ivWalletAdd, ivWalletIcon, binding_layoutSend, binding_layoutUser,
          rv, tvEmpty, tvNetworkError, tvTitle, tvWallet, viewBg, viewBottomBg, viewTitleBg,
          viewWalletBg);
    }
    // getResourceName gives the full "package:type/entry" name of the first missing id, and it is
    // appended to a fixed prefix so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
