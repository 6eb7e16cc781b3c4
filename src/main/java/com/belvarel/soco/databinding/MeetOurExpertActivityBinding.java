/*
 * Wraps meet_our_expert_activity, a ConstraintLayout root holding an ErrorView, two RecyclerViews,
 * a bottom ProgressBar and a ToolbarContent. inflate creates the views and passes the root to
 * bind, which resolves all five children by id before building the object. Any absent child raises
 * a NullPointerException naming its id. The fields are final and non-null, so a caller can use
 * them directly once it holds the binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

/**
 * A view binding class for the layout 'meet_our_expert_activity'.
 */
public final class MeetOurExpertActivityBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view 'R.id.errorView' with the type 'com.belvarel.soco.view.ErrorView'.
   */
  @NonNull
  public final ErrorView errorView;

  /**
   * A child RecyclerView resolved in bind. This class sets no adapter or layout manager on it,
   * leaving that to the caller.
   */
  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final RecyclerView meetOurExpertRecycleView;

  /**
   * A ProgressBar resolved by the id progressBarBottom, whose visibility is not touched here.
   */
  @NonNull
  public final ProgressBar progressBarBottom;

  /**
   * The view 'R.id.toolbar' with the type 'com.belvarel.soco.view.ToolbarContent'.
   */
  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Called only by bind, after every lookup has succeeded.
   */
  private MeetOurExpertActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView filterRecycler,
      @NonNull RecyclerView meetOurExpertRecycleView, @NonNull ProgressBar progressBarBottom,
      @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.filterRecycler = filterRecycler;
    this.meetOurExpertRecycleView = meetOurExpertRecycleView;
    this.progressBarBottom = progressBarBottom;
    this.toolbar = toolbar;
  }

  /**
   * Gets the root view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of MeetOurExpertActivityBinding from the layout.
   */
  @NonNull
  public static MeetOurExpertActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of MeetOurExpertActivityBinding from the layout.
   */
  @NonNull
  public static MeetOurExpertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies layout params.
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.meet_our_expert_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of MeetOurExpertActivityBinding from the given root view.
   */
  @NonNull
  public static MeetOurExpertActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The errorView and toolbar ids are written with the full package of R, which is the same R
      // class imported above.
      id = com.belvarel.soco.R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filterRecycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.meetOurExpertRecycleView;
      RecyclerView meetOurExpertRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (meetOurExpertRecycleView == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      ProgressBar progressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and any other root type throws ClassCastException at
      // this cast.
      return new MeetOurExpertActivityBinding((ConstraintLayout) rootView, errorView, filterRecycler,
          meetOurExpertRecycleView, progressBarBottom, toolbar);
    }
    // id names the first child not found in the order errorView, filterRecycler,
    // meetOurExpertRecycleView, progressBarBottom, toolbar. For example, a layout lacking both
    // recyclers reports filterRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
