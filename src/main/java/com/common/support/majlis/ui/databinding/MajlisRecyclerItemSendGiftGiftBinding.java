/*
 * Binds the majlis_recycler_item_send_gift_gift layout, whose root is itself a RecyclerView, and
 * looks up no child ids. inflate builds the view, and bind only checks it for null and casts it,
 * so the binding just hands back that RecyclerView.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisRecyclerItemSendGiftGiftBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private MajlisRecyclerItemSendGiftGiftBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemSendGiftGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemSendGiftGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_recycler_item_send_gift_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemSendGiftGiftBinding bind(@NonNull View rootView) {
    // No children are looked up, so null is the only input rejected here, and this message carries
    // no resource name.
    if (rootView == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }

    // A root of any other class throws ClassCastException.
    return new MajlisRecyclerItemSendGiftGiftBinding((RecyclerView) rootView);
  }
}
