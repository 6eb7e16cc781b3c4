/*
 * Gives typed access to six required views in the fragment_brand_name_origin layout, whose root
 * must be a LinearLayout. Both inflate overloads end in bind, which finds each view by id in a
 * fixed order and builds the instance only when all six are present. A missing view stops the
 * lookups at that point and raises an exception naming it, so no instance ever holds a null
 * reference.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.SearchFilterContent;

public final class FragmentBrandNameOriginBinding implements ViewBinding {
  /**
   * The bound root, typed as LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView featureBrandTv;

  @NonNull
  public final View featureBrandView;

  @NonNull
  public final RecyclerView featuredBrandRecyclerView;

  @NonNull
  public final SearchFilterContent search;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private FragmentBrandNameOriginBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView brandRecyclerView, @NonNull ErrorView errorView,
      @NonNull TextView featureBrandTv, @NonNull View featureBrandView,
      @NonNull RecyclerView featuredBrandRecyclerView, @NonNull SearchFilterContent search) {
    this.rootView = rootView;
    this.brandRecyclerView = brandRecyclerView;
    this.errorView = errorView;
    this.featureBrandTv = featureBrandTv;
    this.featureBrandView = featureBrandView;
    this.featuredBrandRecyclerView = featuredBrandRecyclerView;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandNameOriginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandNameOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_brand_name_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandNameOriginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null result breaks out of this block with id left on the missing view; for example, if
    // featureBrandTv is absent, the search view is never looked up and the message names
    // featureBrandTv.
    missingId: {
      id = R.id.brandRecyclerView;
      RecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.featureBrandTv;
      TextView featureBrandTv = ViewBindings.findChildViewById(rootView, id);
      if (featureBrandTv == null) {
        break missingId;
      }

      id = R.id.featureBrandView;
      View featureBrandView = ViewBindings.findChildViewById(rootView, id);
      if (featureBrandView == null) {
        break missingId;
      }

      id = R.id.featuredBrandRecyclerView;
      RecyclerView featuredBrandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredBrandRecyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      SearchFilterContent search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Runs only after all six lookups found their views.
      return new FragmentBrandNameOriginBinding((LinearLayout) rootView, brandRecyclerView,
          errorView, featureBrandTv, featureBrandView, featuredBrandRecyclerView, search);
    }
    // Resolves the int id to its resource name so the exception text names the missing layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
