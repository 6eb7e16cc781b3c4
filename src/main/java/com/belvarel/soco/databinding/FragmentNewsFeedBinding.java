/*
 * Gives typed access to the news feed screen's views so callers do not have to look each one up by
 * id. The inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind finds each required child by id and throws on the first one that is absent; only when
 * every view is found does it call the private constructor. The root must be a FrameLayout, and it
 * serves both as getRoot's result and as mainLayout. popupLay is not a plain view but a nested
 * FragmentErrorDisplayBinding built from the child found under that id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.soco.view.UserPostFilterView;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.NewsFeedCollectionFloatingButton;
import com.belvarel.soco.view.NewsFeedFloatingActionButton;
import com.belvarel.soco.view.ToolbarSoco;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

public final class FragmentNewsFeedBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot so the ViewBinding contract
   * returns it with its concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewsFeedCollectionFloatingButton collectionViewNewsfeed;

  @NonNull
  public final UserPostFilterView containerFilterData;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView fabImage;

  @NonNull
  public final HorizontalScrollView filterHorizontalScroll;

  @NonNull
  public final LinearLayout inflatedLL;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child
   * under an id.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final NewsFeedFloatingActionButton movableViewNewsfeed;

  @NonNull
  public final RecyclerView newsFeedRecyclerView;

  /**
   * Wraps the included error layout, so that layout's own views are reached through this nested
   * binding rather than being fields here.
   */
  @NonNull
  public final FragmentErrorDisplayBinding popupLay;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarSoco toolbar;

  @NonNull
  public final ToolTipLayout tooltipContainerEx;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentNewsFeedBinding(@NonNull FrameLayout rootView,
      @NonNull NewsFeedCollectionFloatingButton collectionViewNewsfeed,
      @NonNull UserPostFilterView containerFilterData, @NonNull ErrorView errorView,
      @NonNull AppCompatImageView fabImage, @NonNull HorizontalScrollView filterHorizontalScroll,
      @NonNull LinearLayout inflatedLL, @NonNull FrameLayout mainLayout,
      @NonNull NewsFeedFloatingActionButton movableViewNewsfeed,
      @NonNull RecyclerView newsFeedRecyclerView, @NonNull FragmentErrorDisplayBinding popupLay,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarSoco toolbar,
      @NonNull ToolTipLayout tooltipContainerEx) {
    this.rootView = rootView;
    this.collectionViewNewsfeed = collectionViewNewsfeed;
    this.containerFilterData = containerFilterData;
    this.errorView = errorView;
    this.fabImage = fabImage;
    this.filterHorizontalScroll = filterHorizontalScroll;
    this.inflatedLL = inflatedLL;
    this.mainLayout = mainLayout;
    this.movableViewNewsfeed = movableViewNewsfeed;
    this.newsFeedRecyclerView = newsFeedRecyclerView;
    this.popupLay = popupLay;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tooltipContainerEx = tooltipContainerEx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the result is detached and its layout params come
   * only from the layout file; the caller must add it to a container.
   */
  @NonNull
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but false keeps
    // the view detached; attaching is done by hand below. With attachToParent true the parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_news_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFeedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first so that, after a break, this names the view that was
    // missing.
    int id;
    // Any missing view breaks out of this labeled block to the throw below; reaching the return
    // inside means all twelve lookups succeeded.
    missingId: {
      id = R.id.collection_view_newsfeed;
      // findChildViewById searches below the root, not the root itself, so a null result means no
      // child in the tree carries this id.
      NewsFeedCollectionFloatingButton collectionViewNewsfeed = ViewBindings.findChildViewById(rootView, id);
      if (collectionViewNewsfeed == null) {
        break missingId;
      }

      id = R.id.container_filter_data;
      UserPostFilterView containerFilterData = ViewBindings.findChildViewById(rootView, id);
      if (containerFilterData == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fab_image;
      AppCompatImageView fabImage = ViewBindings.findChildViewById(rootView, id);
      if (fabImage == null) {
        break missingId;
      }

      id = R.id.filter_horizontal_scroll;
      HorizontalScrollView filterHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (filterHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.inflated_LL;
      LinearLayout inflatedLL = ViewBindings.findChildViewById(rootView, id);
      if (inflatedLL == null) {
        break missingId;
      }

      // No lookup here: the root is the main layout, and this cast throws ClassCastException if
      // the layout's root is some other type.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.movable_view_newsfeed;
      NewsFeedFloatingActionButton movableViewNewsfeed = ViewBindings.findChildViewById(rootView, id);
      if (movableViewNewsfeed == null) {
        break missingId;
      }

      id = R.id.newsFeedRecyclerView;
      RecyclerView newsFeedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedRecyclerView == null) {
        break missingId;
      }

      id = R.id.popup_lay;
      View popupLay = ViewBindings.findChildViewById(rootView, id);
      if (popupLay == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      FragmentErrorDisplayBinding binding_popupLay = FragmentErrorDisplayBinding.bind(popupLay);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarSoco toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tooltip_container_ex;
      ToolTipLayout tooltipContainerEx = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerEx == null) {
        break missingId;
      }

      return new FragmentNewsFeedBinding((FrameLayout) rootView, collectionViewNewsfeed,
          containerFilterData, errorView, fabImage, filterHorizontalScroll, inflatedLL, mainLayout,
          movableViewNewsfeed, newsFeedRecyclerView, binding_popupLay, swipeRefreshLayout, toolbar,
          tooltipContainerEx);
    }
    // getResourceName turns the int id into its full resource name; for example, if the toolbar is
    // the first absent view, id still holds R.id.toolbar and the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
