/*
 * Wraps the product_landing_view layout: a LinearLayout root with an action text view and an
 * image. inflate builds the tree and calls bind. bind fetches productActionBtn and productImage by
 * id and reuses the root as productGridLayout. It throws a NullPointerException carrying the
 * resource name of the first id it cannot find, so a returned binding has all fields set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ProductLandingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon productActionBtn;

  /**
   * Alias of the root view, filled by a cast in bind rather than an id lookup.
   */
  @NonNull
  public final LinearLayout productGridLayout;

  @NonNull
  public final AppCompatImageView productImage;

  private ProductLandingViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon productActionBtn, @NonNull LinearLayout productGridLayout,
      @NonNull AppCompatImageView productImage) {
    this.rootView = rootView;
    this.productActionBtn = productActionBtn;
    this.productGridLayout = productGridLayout;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and its layout_ attributes are not applied against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the returned binding wraps the layout's own root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_landing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.productActionBtn;
      TextViewBrandon productActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (productActionBtn == null) {
        break missingId;
      }

      // Placed between the two lookups, so id still holds productActionBtn's id here. A root that
      // is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout productGridLayout = (LinearLayout) rootView;

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      return new ProductLandingViewBinding((LinearLayout) rootView, productActionBtn,
          productGridLayout, productImage);
    }
    // id is productActionBtn's or productImage's, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
