/*
 * Binds the featured_tab_fragment layout, exposing two ErrorView children and a RecyclerView under
 * a LinearLayout root. inflate creates the tree and hands it to bind. bind looks each child up in
 * the order errorView, featureErrorView, recyclerView and throws on the first one missing, so a
 * built binding holds all three.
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

public final class FeaturedTabFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ErrorView featureErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  private FeaturedTabFragmentBinding(@NonNull LinearLayout rootView, @NonNull ErrorView errorView,
      @NonNull ErrorView featureErrorView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.featureErrorView = featureErrorView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to that parent. Attaching is done
    // separately, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.featured_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.featureErrorView;
      ErrorView featureErrorView = ViewBindings.findChildViewById(rootView, id);
      if (featureErrorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind also requires rootView to be a LinearLayout;
      // otherwise the cast throws ClassCastException instead of the missing-view error.
      return new FeaturedTabFragmentBinding((LinearLayout) rootView, errorView, featureErrorView,
          recyclerView);
    }
    // Reached only by a break, so id then names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
