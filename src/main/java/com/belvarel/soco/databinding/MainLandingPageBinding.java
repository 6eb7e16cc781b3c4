/*
 * Binds the main_landing_page layout, rooted at a SwipeRefreshLayout, to its banner, its error
 * view and two RootHeaderRecyclerLayoutRepo sections. inflate builds the tree and calls bind,
 * which looks up four ids in order and throws with the resource name of the first absent one. The
 * root is stored both as the private rootView and as the public swipeLayoutLandingPage, so both
 * refer to one object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.soco.view.RootHeaderRecyclerLayoutRepo;
import com.belvarel.soco.ui.landingPage.customlayout.BannerViewLandingPage;
import com.belvarel.soco.view.ErrorView;

public final class MainLandingPageBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final BannerViewLandingPage bannerCustomLayoutMainBanner;

  @NonNull
  public final ErrorView errorView;

  /**
   * featuredBands and productBundle share a type and differ only by id, so swapping their ids in
   * the layout would still bind without error.
   */
  @NonNull
  public final RootHeaderRecyclerLayoutRepo featuredBands;

  @NonNull
  public final RootHeaderRecyclerLayoutRepo productBundle;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutLandingPage;

  private MainLandingPageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BannerViewLandingPage bannerCustomLayoutMainBanner,
      @NonNull ErrorView errorView, @NonNull RootHeaderRecyclerLayoutRepo featuredBands,
      @NonNull RootHeaderRecyclerLayoutRepo productBundle,
      @NonNull SwipeRefreshLayout swipeLayoutLandingPage) {
    this.rootView = rootView;
    this.bannerCustomLayoutMainBanner = bannerCustomLayoutMainBanner;
    this.errorView = errorView;
    this.featuredBands = featuredBands;
    this.productBundle = productBundle;
    this.swipeLayoutLandingPage = swipeLayoutLandingPage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the explicit addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.main_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLandingPageBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order banner, error view, featuredBands, productBundle. The first
    // one missing stops the search and becomes the reported id.
    missingId: {
      id = R.id.banner_custom_layout_main_banner;
      BannerViewLandingPage bannerCustomLayoutMainBanner = ViewBindings.findChildViewById(rootView, id);
      if (bannerCustomLayoutMainBanner == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.featuredBands;
      RootHeaderRecyclerLayoutRepo featuredBands = ViewBindings.findChildViewById(rootView, id);
      if (featuredBands == null) {
        break missingId;
      }

      id = R.id.productBundle;
      RootHeaderRecyclerLayoutRepo productBundle = ViewBindings.findChildViewById(rootView, id);
      if (productBundle == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so this field is never reported missing. A root of
      // another type fails here with ClassCastException.
      SwipeRefreshLayout swipeLayoutLandingPage = (SwipeRefreshLayout) rootView;

      return new MainLandingPageBinding((SwipeRefreshLayout) rootView,
          bannerCustomLayoutMainBanner, errorView, featuredBands, productBundle,
          swipeLayoutLandingPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. For example, when error_view
    // is absent, the message is the prefix plus the name of error_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
