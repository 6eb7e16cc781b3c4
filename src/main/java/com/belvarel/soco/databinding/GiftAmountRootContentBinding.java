/*
 * Binds the gift_amount_root_content layout, whose LinearLayout root is exposed both through
 * getRoot and as linearLl, plus one required RecyclerView. inflate produces the tree and passes it
 * to bind. Because only one child is looked up, bind checks it directly instead of using a labeled
 * block.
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

public final class GiftAmountRootContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root view itself, not to a child found by id.
   */
  @NonNull
  public final LinearLayout linearLl;

  @NonNull
  public final RecyclerView recyclerViewMiddle;

  private GiftAmountRootContentBinding(@NonNull LinearLayout rootView,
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
  public static GiftAmountRootContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftAmountRootContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gift_amount_root_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftAmountRootContentBinding bind(@NonNull View rootView) {
    // This cast happens first, so a root that is not a LinearLayout throws ClassCastException
    // before the RecyclerView is searched.
    LinearLayout linearLl = (LinearLayout) rootView;

    int id = R.id.recycler_view_middle;
    RecyclerView recyclerViewMiddle = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewMiddle == null) {
      // The only failure path: the missing id is reported by its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GiftAmountRootContentBinding((LinearLayout) rootView, linearLl, recyclerViewMiddle);
  }
}
