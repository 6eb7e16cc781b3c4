/*
 * Gives typed, non-null access to the thirteen children of the view_search_filter_content layout,
 * whose root is a LinearLayout. The one-argument inflate passes a null parent and false to the
 * three-argument form, which inflates the layout and then calls bind. bind resolves the children
 * in the same order as the constructor's parameters. The binding is built only when all thirteen
 * children are found; otherwise bind throws, naming the first missing ID.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.TextViewBrandon;

public final class ViewSearchFilterContentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout, because bind casts the inflated root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon actionFilter;

  @NonNull
  public final EditTextBrandon edSearch;

  @NonNull
  public final ImageView imgActionFilter;

  @NonNull
  public final View lineScroll;

  @NonNull
  public final View lineScroll2;

  @NonNull
  public final LinearLayout linearHorizontalSearchCheckFilter;

  @NonNull
  public final LinearLayout linearHorizontalSearchFilter;

  @NonNull
  public final LinearLayout linearHorizontalSearchFilter2;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final HorizontalScrollView scrollViewHorizontalSearchCheckFilter;

  @NonNull
  public final HorizontalScrollView scrollViewHorizontalSearchFilter;

  @NonNull
  public final HorizontalScrollView scrollViewHorizontalSearchFilter2;

  @NonNull
  public final View viewDevider;

  /**
   * Several parameters share a type: four LinearLayouts, three HorizontalScrollViews and three
   * plain Views. Swapping two of the same type would still compile, so this order must match the
   * call at the end of bind.
   */
  private ViewSearchFilterContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon actionFilter, @NonNull EditTextBrandon edSearch,
      @NonNull ImageView imgActionFilter, @NonNull View lineScroll, @NonNull View lineScroll2,
      @NonNull LinearLayout linearHorizontalSearchCheckFilter,
      @NonNull LinearLayout linearHorizontalSearchFilter,
      @NonNull LinearLayout linearHorizontalSearchFilter2, @NonNull LinearLayout llSearchBar,
      @NonNull HorizontalScrollView scrollViewHorizontalSearchCheckFilter,
      @NonNull HorizontalScrollView scrollViewHorizontalSearchFilter,
      @NonNull HorizontalScrollView scrollViewHorizontalSearchFilter2,
      @NonNull View viewDevider) {
    this.rootView = rootView;
    this.actionFilter = actionFilter;
    this.edSearch = edSearch;
    this.imgActionFilter = imgActionFilter;
    this.lineScroll = lineScroll;
    this.lineScroll2 = lineScroll2;
    this.linearHorizontalSearchCheckFilter = linearHorizontalSearchCheckFilter;
    this.linearHorizontalSearchFilter = linearHorizontalSearchFilter;
    this.linearHorizontalSearchFilter2 = linearHorizontalSearchFilter2;
    this.llSearchBar = llSearchBar;
    this.scrollViewHorizontalSearchCheckFilter = scrollViewHorizontalSearchCheckFilter;
    this.scrollViewHorizontalSearchFilter = scrollViewHorizontalSearchFilter;
    this.scrollViewHorizontalSearchFilter2 = scrollViewHorizontalSearchFilter2;
    this.viewDevider = viewDevider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchFilterContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied as layout params, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchFilterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching means root is the layout root; if the inflater
    // attached the view itself, it would return parent, and bind's cast would not hold.
    View root = inflater.inflate(R.layout.view_search_filter_content, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchFilterContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // After a break, id holds the failed ID. Example: the first eight lookups succeed but
    // llSearchBar is absent, so id is R.id.llSearchBar and the four scroll and divider lookups
    // never run.
    missingId: {
      id = R.id.action_filter;
      // findChildViewById is generic, so the declared type on the left supplies the cast; a view
      // of some other class under this ID throws ClassCastException here instead of yielding null.
      TextViewBrandon actionFilter = ViewBindings.findChildViewById(rootView, id);
      if (actionFilter == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditTextBrandon edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.img_action_filter;
      ImageView imgActionFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgActionFilter == null) {
        break missingId;
      }

      id = R.id.line_scroll;
      View lineScroll = ViewBindings.findChildViewById(rootView, id);
      if (lineScroll == null) {
        break missingId;
      }

      id = R.id.line_scroll2;
      View lineScroll2 = ViewBindings.findChildViewById(rootView, id);
      if (lineScroll2 == null) {
        break missingId;
      }

      // A view found under this ID that is not a LinearLayout fails at this assignment, before the
      // null check is reached.
      id = R.id.linear_horizontal_search_check_filter;
      LinearLayout linearHorizontalSearchCheckFilter = ViewBindings.findChildViewById(rootView, id);
      if (linearHorizontalSearchCheckFilter == null) {
        break missingId;
      }

      id = R.id.linear_horizontal_search_filter;
      LinearLayout linearHorizontalSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (linearHorizontalSearchFilter == null) {
        break missingId;
      }

      id = R.id.linear_horizontal_search_filter2;
      LinearLayout linearHorizontalSearchFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (linearHorizontalSearchFilter2 == null) {
        break missingId;
      }

      id = R.id.llSearchBar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.scroll_view_horizontal_search_check_filter;
      HorizontalScrollView scrollViewHorizontalSearchCheckFilter = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHorizontalSearchCheckFilter == null) {
        break missingId;
      }

      id = R.id.scroll_view_horizontal_search_filter;
      HorizontalScrollView scrollViewHorizontalSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHorizontalSearchFilter == null) {
        break missingId;
      }

      id = R.id.scroll_view_horizontal_search_filter2;
      HorizontalScrollView scrollViewHorizontalSearchFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHorizontalSearchFilter2 == null) {
        break missingId;
      }

      id = R.id.view_devider;
      View viewDevider = ViewBindings.findChildViewById(rootView, id);
      if (viewDevider == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new ViewSearchFilterContentBinding((LinearLayout) rootView, actionFilter, edSearch,
          imgActionFilter, lineScroll, lineScroll2, linearHorizontalSearchCheckFilter,
          linearHorizontalSearchFilter, linearHorizontalSearchFilter2, llSearchBar,
          scrollViewHorizontalSearchCheckFilter, scrollViewHorizontalSearchFilter,
          scrollViewHorizontalSearchFilter2, viewDevider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/view_devider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
