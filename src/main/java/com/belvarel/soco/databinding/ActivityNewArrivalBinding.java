/*
 * Binds R.layout.activity_new_arrival to typed fields. inflate builds the tree and calls bind,
 * which finds each required child by ID in a fixed order. bind wraps the included error display in
 * its own FragmentErrorDisplayBinding and passes everything to the private constructor. If any
 * child is missing, bind throws instead of returning, so a binding is only ever built with all its
 * views present.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.SearchFilterContent;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityNewArrivalBinding implements ViewBinding {
  /**
   * Root passed to bind. It must be a LinearLayout because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView arrivalRecyclerView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds a nested binding object rather than a view, and the included layout's own children are
   * reached through it.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchFilterContent searchFilterContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshNewArrival;

  @NonNull
  public final ToolbarContent toolbarNewArrival;

  /**
   * Stores references only. It is reachable just from bind, after all lookups succeed.
   */
  private ActivityNewArrivalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView arrivalRecyclerView, @NonNull ErrorView errorView,
      @NonNull FrameLayout frameLayout, @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull SearchFilterContent searchFilterContent,
      @NonNull SwipeRefreshLayout swipeRefreshNewArrival,
      @NonNull ToolbarContent toolbarNewArrival) {
    this.rootView = rootView;
    this.arrivalRecyclerView = arrivalRecyclerView;
    this.errorView = errorView;
    this.frameLayout = frameLayout;
    this.includeErrorDisplay = includeErrorDisplay;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.searchFilterContent = searchFilterContent;
    this.swipeRefreshNewArrival = swipeRefreshNewArrival;
    this.toolbarNewArrival = toolbarNewArrival;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root, while a given parent still
    // shapes the root's layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_new_arrival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewArrivalBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and falls through to the throw, with id left on the
    // first missing view in the order below.
    missingId: {
      id = R.id.arrivalRecyclerView;
      RecyclerView arrivalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      // The include's root is first found as a plain View and null-checked like the others. Any
      // exception from the nested bind call that follows propagates out of this method before the
      // later lookups run.
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what the constructor and the public field
      // receive.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchFilterContent;
      SearchFilterContent searchFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshNewArrival;
      SwipeRefreshLayout swipeRefreshNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshNewArrival == null) {
        break missingId;
      }

      id = R.id.toolbar_new_arrival;
      ToolbarContent toolbarNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewArrival == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivityNewArrivalBinding((LinearLayout) rootView, arrivalRecyclerView, errorView,
          frameLayout, binding_includeErrorDisplay, mainLayout, progressBar, searchFilterContent,
          swipeRefreshNewArrival, toolbarNewArrival);
    }
    // Converts the ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
