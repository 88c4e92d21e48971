/*
 * Binds the majlis_act_web layout, a ConstraintLayout holding a page header, a MajlisWebView, a
 * loading container, a close button, a ConstraintLayout Group and several failure views. inflate
 * builds the view tree and hands it to bind. bind resolves all nine children by id and throws if
 * any is absent. Because every field is resolved up front, code holding the binding can use any
 * field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.web.MajlisWebView;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_majlis.s.s.s;

public final class MajlisActWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final Group groupFail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivFailClose;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final EffectTextView tvFail;

  @NonNull
  public final View viewFail;

  @NonNull
  public final MajlisWebView webView;

  private MajlisActWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading, @NonNull Group groupFail, @NonNull ImageView ivClose,
      @NonNull ImageView ivFail, @NonNull ImageView ivFailClose,
      @NonNull PageHeader majlisPageHeader, @NonNull EffectTextView tvFail, @NonNull View viewFail,
      @NonNull MajlisWebView webView) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.groupFail = groupFail;
    this.ivClose = ivClose;
    this.ivFail = ivFail;
    this.ivFailClose = ivFailClose;
    this.majlisPageHeader = majlisPageHeader;
    this.tvFail = tvFail;
    this.viewFail = viewFail;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own XML layout params are not resolved against any container, and
   * the returned root is detached.
   */
  @NonNull
  public static MajlisActWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params resolve. Attaching happens once, by addView, and only
    // when asked. A true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.majlis_act_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActWebBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // The nine lookups run in constructor order, and the first miss wins. If both tv_fail and
    // webView were absent, id would end at R.id.tv_fail, and only tv_fail would be named in the
    // error.
    missingId: {
      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.group_fail;
      Group groupFail = ViewBindings.findChildViewById(rootView, id);
      if (groupFail == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.iv_fail_close;
      ImageView ivFailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFailClose == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      EffectTextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.view_fail;
      View viewFail = ViewBindings.findChildViewById(rootView, id);
      if (viewFail == null) {
        break missingId;
      }

      id = R.id.webView;
      MajlisWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException here
      // even though every child was found.
      return new MajlisActWebBinding((ConstraintLayout) rootView, clLoading, groupFail, ivClose,
          ivFail, ivFailClose, majlisPageHeader, tvFail, viewFail, webView);
    }
    // Only a break from the block above reaches here, and id then holds the missing view's id. Its
    // full resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{ }, "").concat(missingId));
  }
}
