/*
 * Binds the gift_root_image_content layout, a LinearLayout whose one looked-up child is a
 * RecyclerView. inflate creates the tree and passes it to bind, which throws, naming
 * recycler_view_middle, if that child is absent. linearLl and the root refer to the same
 * LinearLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class GiftRootImageContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLl;

  @NonNull
  public final RecyclerView recyclerViewMiddle;

  private GiftRootImageContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLl, @NonNull RecyclerView recyclerViewMiddle) {
    this.rootView = rootView;
    this.linearLl = linearLl;
    this.recyclerViewMiddle = recyclerViewMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftRootImageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftRootImageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below attaches, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gift_root_image_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftRootImageContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by a cast, not a lookup, so id is still unassigned here. That is allowed because no
      // break comes before id is set at the recycler view lookup. A root of another type throws
      // ClassCastException.
      LinearLayout linearLl = (LinearLayout) rootView;

      id = R.id.recycler_view_middle;
      RecyclerView recyclerViewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMiddle == null) {
        break missingId;
      }

      // rootView is cast twice to the same type; getRoot and linearLl therefore return the same
      // object.
      return new GiftRootImageContentBinding((LinearLayout) rootView, linearLl, recyclerViewMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
