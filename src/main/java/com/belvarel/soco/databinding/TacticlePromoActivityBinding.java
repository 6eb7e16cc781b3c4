/*
 * Binds a screen layout rooted in a LinearLayout to twenty-two typed child views: a scroll view,
 * an app bar, a swipe-refresh container, a recycler, two error views, a floating filter card, a
 * toolbar and a set of timer text views. inflate inflates the layout resource and passes the root
 * to bind. bind then finds each child by id, in field order, and builds the binding only when all
 * of them are present. getRoot returns the root view for display.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class TacticlePromoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type matches the type bind assigns that lookup to, so a view with the right id
   * but an incompatible class fails inside bind.
   */
  @NonNull
  public final NestedScrollView anotherLayout;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ErrorView errorViewProduct;

  @NonNull
  public final RecyclerView flashSaleRecycler;

  @NonNull
  public final FrameLayout flashTimerLayout;

  @NonNull
  public final CardView floatingFilter;

  @NonNull
  public final TextView floatingFilterText;

  @NonNull
  public final FrameLayout innerBackgroundLayout;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextViewBrandon timeinHour;

  @NonNull
  public final TextViewBrandon timeinHour2;

  @NonNull
  public final TextViewBrandon timeinMin;

  @NonNull
  public final TextViewBrandon timeinMin2;

  @NonNull
  public final TextViewBrandon timeinSecond;

  @NonNull
  public final TextViewBrandon timeinSecond2;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextViewBrandon tvSaleTimers;

  /**
   * The constructor is private, so instances come only from bind, which has null-checked every
   * argument; this keeps the NonNull fields true.
   */
  private TacticlePromoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView anotherLayout, @NonNull AppCompatImageView banner,
      @NonNull LinearLayout container, @NonNull LinearLayout emptyLayout,
      @NonNull ErrorView errorView, @NonNull ErrorView errorViewProduct,
      @NonNull RecyclerView flashSaleRecycler, @NonNull FrameLayout flashTimerLayout,
      @NonNull CardView floatingFilter, @NonNull TextView floatingFilterText,
      @NonNull FrameLayout innerBackgroundLayout, @NonNull AppBarLayout mAppBarLayout,
      @NonNull TextView resetBtn, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextViewBrandon timeinHour, @NonNull TextViewBrandon timeinHour2,
      @NonNull TextViewBrandon timeinMin, @NonNull TextViewBrandon timeinMin2,
      @NonNull TextViewBrandon timeinSecond, @NonNull TextViewBrandon timeinSecond2,
      @NonNull ToolbarContent toolbar, @NonNull TextViewBrandon tvSaleTimers) {
    this.rootView = rootView;
    this.anotherLayout = anotherLayout;
    this.banner = banner;
    this.container = container;
    this.emptyLayout = emptyLayout;
    this.errorView = errorView;
    this.errorViewProduct = errorViewProduct;
    this.flashSaleRecycler = flashSaleRecycler;
    this.flashTimerLayout = flashTimerLayout;
    this.floatingFilter = floatingFilter;
    this.floatingFilterText = floatingFilterText;
    this.innerBackgroundLayout = innerBackgroundLayout;
    this.mAppBarLayout = mAppBarLayout;
    this.resetBtn = resetBtn;
    this.swipeRefresh = swipeRefresh;
    this.timeinHour = timeinHour;
    this.timeinHour2 = timeinHour2;
    this.timeinMin = timeinMin;
    this.timeinMin2 = timeinMin2;
    this.timeinSecond = timeinSecond;
    this.timeinSecond2 = timeinSecond2;
    this.toolbar = toolbar;
    this.tvSaleTimers = tvSaleTimers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was given to bind, which is the view to place in a window or
    // container.
    return rootView;
  }

  @NonNull
  public static TacticlePromoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TacticlePromoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent; when
    // attachToParent is set, addView does the attaching instead.
    View root = inflater.inflate(R.layout.tacticle_promo_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TacticlePromoActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block sends every failed lookup to one shared error path with a single break,
    // while id keeps the last identifier tried.
    missingId: {
      id = R.id.anotherLayout;
      // findChildViewById searches beneath the root, so the root's own id is never matched.
      // Because it is generic, a found view of the wrong class throws ClassCastException at this
      // assignment.
      NestedScrollView anotherLayout = ViewBindings.findChildViewById(rootView, id);
      if (anotherLayout == null) {
        break missingId;
      }

      id = 2131362083;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Lookups run in a fixed order. When several views are missing, only the first in this
      // sequence is named: if both container and emptyLayout are absent, the message reports
      // container.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131363278;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // errorView and errorViewProduct share a class but use separate ids, so each must be present
      // in the layout.
      id = R.id.errorViewProduct;
      ErrorView errorViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (errorViewProduct == null) {
        break missingId;
      }

      // Worked case: if the layout has the first six views but lacks the recycler, the block
      // breaks at this seventh lookup with id holding the recycler's identifier. The exception
      // then names that resource, and none of the later lookups run.
      id = 2131363497;
      RecyclerView flashSaleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleRecycler == null) {
        break missingId;
      }

      id = R.id.flashTimerLayout;
      FrameLayout flashTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashTimerLayout == null) {
        break missingId;
      }

      id = 2131363505;
      CardView floatingFilter = ViewBindings.findChildViewById(rootView, id);
      if (floatingFilter == null) {
        break missingId;
      }

      id = 2131363506;
      TextView floatingFilterText = ViewBindings.findChildViewById(rootView, id);
      if (floatingFilterText == null) {
        break missingId;
      }

      id = R.id.innerBackgroundLayout;
      FrameLayout innerBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerBackgroundLayout == null) {
        break missingId;
      }

      // The app bar is required like every other child; a layout variant without it cannot be
      // bound by this class.
      id = 2131364795;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = 2131366462;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Each of the six timer text views is looked up under its own id and each is required, so
      // losing any one aborts the whole bind.
      id = 2131366970;
      TextViewBrandon timeinHour = ViewBindings.findChildViewById(rootView, id);
      if (timeinHour == null) {
        break missingId;
      }

      id = 2131366971;
      TextViewBrandon timeinHour2 = ViewBindings.findChildViewById(rootView, id);
      if (timeinHour2 == null) {
        break missingId;
      }

      id = 2131366972;
      TextViewBrandon timeinMin = ViewBindings.findChildViewById(rootView, id);
      if (timeinMin == null) {
        break missingId;
      }

      id = 2131366973;
      TextViewBrandon timeinMin2 = ViewBindings.findChildViewById(rootView, id);
      if (timeinMin2 == null) {
        break missingId;
      }

      id = 2131366974;
      TextViewBrandon timeinSecond = ViewBindings.findChildViewById(rootView, id);
      if (timeinSecond == null) {
        break missingId;
      }

      id = 2131366975;
      TextViewBrandon timeinSecond2 = ViewBindings.findChildViewById(rootView, id);
      if (timeinSecond2 == null) {
        break missingId;
      }

      // The fully qualified R resolves to the same class as the imported R, so this id comes from
      // the app's own resources.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, control falls through to the return and the
      // error path below is skipped.
      id = 2131367203;
      TextViewBrandon tvSaleTimers = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTimers == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The argument order must match the constructor
      // exactly, because several parameters share a type (two ErrorViews, several LinearLayouts,
      // seven TextViewBrandons); swapping any two would compile but bind the wrong views.
      return new TacticlePromoActivityBinding((LinearLayout) rootView, anotherLayout, banner,
          container, emptyLayout, errorView, errorViewProduct, flashSaleRecycler,
          flashTimerLayout, floatingFilter, floatingFilterText, innerBackgroundLayout,
          mAppBarLayout, resetBtn, swipeRefresh, timeinHour, timeinHour2, timeinMin, timeinMin2,
          timeinSecond, timeinSecond2, toolbar, tvSaleTimers);
    }
    // getResourceName returns the package:type/entry form, so the message carries the full
    // resource name of the missing view rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
