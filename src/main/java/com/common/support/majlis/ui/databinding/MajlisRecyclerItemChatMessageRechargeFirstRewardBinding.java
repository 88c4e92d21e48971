/*
 * Binds a chat item layout to four typed views held in final fields: a MajlisSVGAImageView, two
 * image views and a quantity text. Both inflate overloads end in bind, which finds each view below
 * the root and returns a complete binding. If a view is missing, bind throws, naming the first id
 * it could not find.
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

public final class MajlisRecyclerItemChatMessageRechargeFirstRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisSVGAImageView ivFrame;

  @NonNull
  public final ImageView ivStatic;

  @NonNull
  public final ImageView ivStaticPlaceholder;

  @NonNull
  public final EffectTextView tvQuantity;

  /**
   * Only bind calls this, and only once all four views are non-null.
   */
  private MajlisRecyclerItemChatMessageRechargeFirstRewardBinding(
      @NonNull ConstraintLayout rootView, @NonNull MajlisSVGAImageView ivFrame,
      @NonNull ImageView ivStatic, @NonNull ImageView ivStaticPlaceholder,
      @NonNull EffectTextView tvQuantity) {
    this.rootView = rootView;
    this.ivFrame = ivFrame;
    this.ivStatic = ivStatic;
    this.ivStaticPlaceholder = ivStaticPlaceholder;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemChatMessageRechargeFirstRewardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemChatMessageRechargeFirstRewardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not the parent; the
    // parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.majlis_recycler_item_chat_message_recharge_first_reward, parent, false);
    // This call dereferences parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemChatMessageRechargeFirstRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error can name it.
    int id;
    // The order decides the error: with both iv_static and tv_quantity missing, iv_static is
    // reported, since it is looked up second.
    missingId: {
      id = R.id.iv_frame;
      MajlisSVGAImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_static;
      ImageView ivStatic = ViewBindings.findChildViewById(rootView, id);
      if (ivStatic == null) {
        break missingId;
      }

      id = R.id.iv_static_placeholder;
      ImageView ivStaticPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      EffectTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new MajlisRecyclerItemChatMessageRechargeFirstRewardBinding((ConstraintLayout) rootView,
          ivFrame, ivStatic, ivStaticPlaceholder, tvQuantity);
    }
    // Turns the failing numeric id into its full resource name for the message; an id with no
    // resource would throw NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
