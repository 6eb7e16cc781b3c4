/*
 * Holds the four required children of the dynamic tab layout as final fields under a LinearLayout
 * root. Both inflate overloads create the tree and call bind. bind finds bestSellerView, the error
 * view, the recycler and the see-all text in that order, and throws on the first one that is
 * missing.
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
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentDynamicTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view type placed under that ID binds here without a cast.
   */
  @NonNull
  public final View bestSellerView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewBrandon seeAllMakeUp;

  private FragmentDynamicTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull View bestSellerView, @NonNull ErrorView errorView,
      @NonNull RecyclerView recyclerView, @NonNull TextViewBrandon seeAllMakeUp) {
    this.rootView = rootView;
    this.bestSellerView = bestSellerView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.seeAllMakeUp = seeAllMakeUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_tab_view, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicTabViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. If both recycler_view and see_all_make_up are absent, only
    // recycler_view is reported, because the block exits at the first null.
    missingId: {
      id = R.id.bestSellerView;
      View bestSellerView = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerView == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.see_all_make_up;
      TextViewBrandon seeAllMakeUp = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMakeUp == null) {
        break missingId;
      }

      return new FragmentDynamicTabViewBinding((LinearLayout) rootView, bestSellerView, errorView,
          recyclerView, seeAllMakeUp);
    }
    // getResourceName converts the int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
