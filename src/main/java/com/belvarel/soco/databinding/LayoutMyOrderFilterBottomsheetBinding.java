/*
 * Binds a filter bottom-sheet layout with a LinearLayout root to a close image, an ErrorView, a
 * title text view and a RecyclerView. Both inflate overloads end in bind, which finds the four
 * children in a fixed order. bind throws at the first missing child, so every binding it returns
 * has all four fields set. Callers fill the list through recyclerView and display state through
 * errorView.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class LayoutMyOrderFilterBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView orderTextView;

  /**
   * Only the list view is bound; its rows use a separate row binding class, which must be set up
   * in the adapter the caller provides.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private LayoutMyOrderFilterBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ErrorView errorView, @NonNull TextView orderTextView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.errorView = errorView;
    this.orderTextView = orderTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyOrderFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params from, so the
    // container that later holds the sheet decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyOrderFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root matching layout params without adding
    // it; the add below runs only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_my_order_filter_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyOrderFilterBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // These ids use camel-case names such as errorView and recyclerView, so the constants differ
      // from the underscore ids used by the other bindings.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.orderTextView;
      TextView orderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All four children were found; the cast then requires the layout root to be a LinearLayout,
      // or ClassCastException is thrown.
      return new LayoutMyOrderFilterBottomsheetBinding((LinearLayout) rootView, close, errorView,
          orderTextView, recyclerView);
    }
    // id names the failed child, e.g. if close and errorView are found but orderTextView is not,
    // the message carries that resource name and recyclerView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
