/*
 * Binds the common message item, which has a single text child. inflate loads
 * majlis_recycler_item_room_msg_common and passes its root to bind, which looks up tv_content and
 * wraps it together with the root in an immutable instance.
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

public final class MajlisRecyclerItemRoomMsgCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView tvContent;

  private MajlisRecyclerItemRoomMsgCommonBinding(@NonNull ConstraintLayout rootView,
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
  public static MajlisRecyclerItemRoomMsgCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating so bind always gets the item root; a true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException.
      return new MajlisRecyclerItemRoomMsgCommonBinding((ConstraintLayout) rootView, tvContent);
    }
    // Only reached via the break, so id is R.id.tv_content and the thrown message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
