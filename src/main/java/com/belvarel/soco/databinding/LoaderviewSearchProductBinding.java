/*
 * Binds the loaderview_search_product layout: a ConstraintLayout root and five required child
 * views, exposed as final fields. inflate builds the tree and delegates to bind. bind looks the
 * children up in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LoaderviewSearchProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon manufactureNameLoader;

  @NonNull
  public final TextViewBrandon noOfReviews;

  @NonNull
  public final ImageView productImageLoader;

  @NonNull
  public final TextView productNameLoader;

  @NonNull
  public final TextViewBrandon ratingLoader;

  /**
   * Private and called only from bind after every lookup has succeeded; three parameters are
   * TextViewBrandon, so their order must line up with the fields.
   */
  private LoaderviewSearchProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon manufactureNameLoader, @NonNull TextViewBrandon noOfReviews,
      @NonNull ImageView productImageLoader, @NonNull TextView productNameLoader,
      @NonNull TextViewBrandon ratingLoader) {
    this.rootView = rootView;
    this.manufactureNameLoader = manufactureNameLoader;
    this.noOfReviews = noOfReviews;
    this.productImageLoader = productImageLoader;
    this.productNameLoader = productNameLoader;
    this.ratingLoader = ratingLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderviewSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderviewSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true the view is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.loaderview_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderviewSearchProductBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves it pointing at the failing view. For example,
    // if manufactureNameLoader and noOfReviews are found but productImageLoader is absent, the
    // break comes at the third check and the message names R.id.productImageLoader; the two later
    // views are never looked up.
    missingId: {
      id = R.id.manufactureNameLoader;
      TextViewBrandon manufactureNameLoader = ViewBindings.findChildViewById(rootView, id);
      if (manufactureNameLoader == null) {
        break missingId;
      }

      id = R.id.noOfReviews;
      TextViewBrandon noOfReviews = ViewBindings.findChildViewById(rootView, id);
      if (noOfReviews == null) {
        break missingId;
      }

      id = R.id.productImageLoader;
      ImageView productImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (productImageLoader == null) {
        break missingId;
      }

      id = R.id.productNameLoader;
      TextView productNameLoader = ViewBindings.findChildViewById(rootView, id);
      if (productNameLoader == null) {
        break missingId;
      }

      id = R.id.ratingLoader;
      TextViewBrandon ratingLoader = ViewBindings.findChildViewById(rootView, id);
      if (ratingLoader == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new LoaderviewSearchProductBinding((ConstraintLayout) rootView,
          manufactureNameLoader, noOfReviews, productImageLoader, productNameLoader, ratingLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
