/*
 * Binds the bag fragment layout R.layout.majlis_fragment_bag, whose only typed child is the
 * RecyclerView majlis_bag_rv. inflate creates the tree and defers to bind, which also works on a
 * root that is already inflated. A missing list throws NullPointerException carrying its resource
 * name.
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

import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisFragmentBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView majlisBagRv;

  private MajlisFragmentBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView majlisBagRv) {
    this.rootView = rootView;
    this.majlisBagRv = majlisBagRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view whose root has no parent to resolve its layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_fragment_bag, parent, false);
    // addView runs only here, after inflation with attach set to false, and it needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentBagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.majlis_bag_rv;
      RecyclerView majlisBagRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisBagRv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new MajlisFragmentBagBinding((ConstraintLayout) rootView, majlisBagRv);
    }
    // Only one lookup comes before this point, so id here is always R.id.majlis_bag_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
