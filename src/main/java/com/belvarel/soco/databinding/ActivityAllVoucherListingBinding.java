/*
 * Binds the voucher listing layout, a LinearLayout root that holds an error view, a RecyclerView
 * and a toolbar. inflate turns activity_all_voucher_listing into a view tree and passes it to
 * bind. bind checks the three ids in order and returns a fully populated binding, or throws for
 * the first id it cannot find.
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
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityAllVoucherListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Only bind calls this, so every stored reference has already been checked for null.
   */
  private ActivityAllVoucherListingBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllVoucherListingBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllVoucherListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps a single path to
    // bind. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_all_voucher_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllVoucherListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A failed lookup reports the id through getResourceName.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A null result stops the sequence here, so toolbar is not looked up.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is anything other than a LinearLayout.
      return new ActivityAllVoucherListingBinding((LinearLayout) rootView, errorView, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree lacking errorView fails on the first lookup, and the message carries
    // errorView's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
