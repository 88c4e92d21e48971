/*
 * Holds typed references to the four views of the member group task dialog layout: a barrier, a
 * custom tab layout, a title text and a ViewPager2. inflate places the layout inside an existing
 * parent and then calls bind on that parent. bind looks up each child by id. It either builds the
 * binding or throws a NullPointerException that carries the resource name of the first missing id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisCustomTabLayout;

import ijiami_majlis.s.s.s;

public final class MajlisDialogMemberGroupTaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final MajlisCustomTabLayout layoutTab;

  @NonNull
  public final EffectTextView tvTitle;

  @NonNull
  public final ViewPager2 vp;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every view is non-null.
   */
  private MajlisDialogMemberGroupTaskBinding(@NonNull View rootView,
      @NonNull Barrier barrierBottom, @NonNull MajlisCustomTabLayout layoutTab,
      @NonNull EffectTextView tvTitle, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.layoutTab = layoutTab;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent itself becomes the binding root, so getRoot returns the caller's own ViewGroup rather
   * than a newly inflated view.
   */
  @NonNull
  public static MajlisDialogMemberGroupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[] {}, ""));
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent, which is why
    // bind can then find them below parent.
    inflater.inflate(R.layout.majlis_dialog_member_group_task, parent);
    return bind(parent);
  }

  @NonNull
  public static MajlisDialogMemberGroupTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after a break, id names the first view not
    // found. When several views are absent, the order here decides which id is reported.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      MajlisCustomTabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new MajlisDialogMemberGroupTaskBinding(rootView, barrierBottom, layoutTab, tvTitle, vp);
    }
    // getResourceName gives the package:type/entry form of the id, for example a name ending in
    // id/vp when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
