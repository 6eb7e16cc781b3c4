/*
 * Binds R.layout.activity_new_arrival_update to four typed references: an error view, a nested
 * binding for the included error display, a RecyclerView and a toolbar. inflate creates the tree
 * and calls bind. bind looks each child up by ID in order and either returns a fully populated
 * binding or throws, naming the first missing ID.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityNewArrivalUpdateBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final RecyclerView newArrivalRecyler;

  @NonNull
  public final ToolbarContent toolbarNewArrival;

  private ActivityNewArrivalUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull RecyclerView newArrivalRecyler, @NonNull ToolbarContent toolbarNewArrival) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.includeErrorDisplay = includeErrorDisplay;
    this.newArrivalRecyler = newArrivalRecyler;
    this.toolbarNewArrival = toolbarNewArrival;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewArrivalUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewArrivalUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root. With attachToParent true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_new_arrival_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewArrivalUpdateBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw below, with id still set to the ID that failed.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding, so its inner views are reached
      // through includeErrorDisplay. This runs before the remaining lookups.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.newArrivalRecyler;
      RecyclerView newArrivalRecyler = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalRecyler == null) {
        break missingId;
      }

      id = R.id.toolbar_new_arrival;
      ToolbarContent toolbarNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewArrival == null) {
        break missingId;
      }

      // Reached only once all four lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityNewArrivalUpdateBinding((ConstraintLayout) rootView, errorView,
          binding_includeErrorDisplay, newArrivalRecyler, toolbarNewArrival);
    }
    // Resource name of the failed ID. For example, it names include_error_display if that view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
