/*
 * Binds a layout whose root is itself the LinearLayout exposed as linearRecent and which holds one
 * RecyclerView child. Callers either inflate, which builds the view tree and hands it to bind, or
 * call bind on an existing tree. bind looks up the child and then either returns a binding holding
 * the references or throws, naming the missing id.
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

public final class LayoutRecntlyReviewBestSellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearRecent;

  @NonNull
  public final RecyclerView recyclerReviewBestSeller;

  private LayoutRecntlyReviewBestSellerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRecent, @NonNull RecyclerView recyclerReviewBestSeller) {
    this.rootView = rootView;
    this.linearRecent = linearRecent;
    this.recyclerReviewBestSeller = recyclerReviewBestSeller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecntlyReviewBestSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecntlyReviewBestSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent without
    // attaching the view. Attaching happens in the next step only when asked, so a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_recntly_review_best_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecntlyReviewBestSellerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with a missing-id message.
      LinearLayout linearRecent = (LinearLayout) rootView;

      id = R.id.recycler_review_best_seller;
      RecyclerView recyclerReviewBestSeller = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReviewBestSeller == null) {
        break missingId;
      }

      return new LayoutRecntlyReviewBestSellerBinding(linearRecent, linearRecent,
          recyclerReviewBestSeller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
