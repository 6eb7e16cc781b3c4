/*
 * Binds the review_search_fragment layout, a FrameLayout root whose descendants include an app
 * bar, a toolbar, a scroll view, recycler views, a progress bar and an error view, to typed
 * fields. inflate builds the tree and passes its root to bind, which looks up each required view
 * by id in a fixed order and throws at the first one missing. The included coachWriteOwnReview
 * view is not stored as a view. bind hands it to ActivityWriteOwnReviewBinding.bind and keeps the
 * nested binding, so its children are reached through that object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.RootTitleRecycler;

public final class ReviewSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final AppCompatImageView clearSearch;

  /**
   * Holds a binding, not a view; its root is the view found under R.id.coachWriteOwnReview.
   */
  @NonNull
  public final ActivityWriteOwnReviewBinding coachWriteOwnReview;

  @NonNull
  public final EditTextBrandon edSearchProductReview;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView imgSearchSoco;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final RootTitleRecycler populerProdcuts;

  @NonNull
  public final ProgressBar preLoader;

  @NonNull
  public final RootTitleRecycler recentlyBought;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView searchRecyler;

  @NonNull
  public final MaterialToolbar searchToolbar;

  /**
   * Private, and reached only from bind once every lookup, including the nested bind, has
   * returned.
   */
  private ReviewSearchFragmentBinding(@NonNull FrameLayout rootView, @NonNull CardView cardLayout,
      @NonNull AppCompatImageView clearSearch,
      @NonNull ActivityWriteOwnReviewBinding coachWriteOwnReview,
      @NonNull EditTextBrandon edSearchProductReview, @NonNull ErrorView errorView,
      @NonNull AppCompatImageView imgSearchSoco, @NonNull AppBarLayout mAppBarLayout,
      @NonNull CoordinatorLayout mainLayout, @NonNull RootTitleRecycler populerProdcuts,
      @NonNull ProgressBar preLoader, @NonNull RootTitleRecycler recentlyBought,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView searchRecyler,
      @NonNull MaterialToolbar searchToolbar) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.clearSearch = clearSearch;
    this.coachWriteOwnReview = coachWriteOwnReview;
    this.edSearchProductReview = edSearchProductReview;
    this.errorView = errorView;
    this.imgSearchSoco = imgSearchSoco;
    this.mAppBarLayout = mAppBarLayout;
    this.mainLayout = mainLayout;
    this.populerProdcuts = populerProdcuts;
    this.preLoader = preLoader;
    this.recentlyBought = recentlyBought;
    this.scrollView = scrollView;
    this.searchRecyler = searchRecyler;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static ReviewSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and a given parent only supplies
    // layout params here. addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.review_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSearchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed check breaks to the throw below with id left at the view just tried, so the
    // error names the first missing view in this order. For example, a missing error_view reports
    // ":id/error_view" even if later views are also absent.
    missingId: {
      id = R.id.card_layout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      AppCompatImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.coachWriteOwnReview;
      // Fetched as a plain View since only ActivityWriteOwnReviewBinding.bind uses it; checking
      // for null first means that call always gets a view.
      View coachWriteOwnReview = ViewBindings.findChildViewById(rootView, id);
      if (coachWriteOwnReview == null) {
        break missingId;
      }
      // If this nested bind throws, the exception leaves this method directly without passing
      // through the missingId block, so the message below never names the included layout's ids.
      ActivityWriteOwnReviewBinding binding_coachWriteOwnReview = ActivityWriteOwnReviewBinding.bind(coachWriteOwnReview);

      id = R.id.ed_search_product_review;
      EditTextBrandon edSearchProductReview = ViewBindings.findChildViewById(rootView, id);
      if (edSearchProductReview == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.img_search_soco;
      AppCompatImageView imgSearchSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchSoco == null) {
        break missingId;
      }

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      CoordinatorLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.populerProdcuts;
      RootTitleRecycler populerProdcuts = ViewBindings.findChildViewById(rootView, id);
      if (populerProdcuts == null) {
        break missingId;
      }

      id = R.id.preLoader;
      ProgressBar preLoader = ViewBindings.findChildViewById(rootView, id);
      if (preLoader == null) {
        break missingId;
      }

      id = R.id.recentlyBought;
      RootTitleRecycler recentlyBought = ViewBindings.findChildViewById(rootView, id);
      if (recentlyBought == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_recyler;
      RecyclerView searchRecyler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyler == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      MaterialToolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup; a root of a different type
      // fails with ClassCastException.
      return new ReviewSearchFragmentBinding((FrameLayout) rootView, cardLayout, clearSearch,
          binding_coachWriteOwnReview, edSearchProductReview, errorView, imgSearchSoco,
          mAppBarLayout, mainLayout, populerProdcuts, preLoader, recentlyBought, scrollView,
          searchRecyler, searchToolbar);
    }
    // id is one of the R.id values above, set just before the failing check, and getResourceName
    // turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
