/*
 * Wraps an inflated majlis_recycler_item_room_msg_platform_guide layout and holds its
 * ConstraintLayout root and the tv_content text view, so callers skip repeated lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind finds the child and throws if it
 * is absent, and it can also be called directly on a view that already exists.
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

public final class MajlisRecyclerItemRoomMsgPlatformGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView tvContent;

  private MajlisRecyclerItemRoomMsgPlatformGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgPlatformGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgPlatformGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and attaching is done by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_platform_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgPlatformGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new MajlisRecyclerItemRoomMsgPlatformGuideBinding((ConstraintLayout) rootView,
          tvContent);
    }
    // Reached only when tv_content is missing, and the thrown message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
