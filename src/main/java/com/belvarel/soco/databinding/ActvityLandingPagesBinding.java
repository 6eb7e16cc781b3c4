/*
 * Holds typed references to the landing-pages screen views under a RelativeLayout root. These are
 * an error view, a list, a toolbar, and a nested binding for an included error-display layout.
 * inflate builds the tree and calls bind, which checks four ids in order and throws
 * NullPointerException naming the first one not found. The included layout is not unpacked here:
 * its root view is handed to FragmentErrorDisplayBinding.bind, so its children are resolved by
 * that class.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActvityLandingPagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ErrorView errorView;

  /**
   * A nested binding rather than a single view, so its children are reached through this field's
   * own members.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final RecyclerView mainLandingRecyler;

  @NonNull
  public final ToolbarContent toolbarPromotion;

  private ActvityLandingPagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorView errorView, @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull RecyclerView mainLandingRecyler, @NonNull ToolbarContent toolbarPromotion) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.includeErrorDisplay = includeErrorDisplay;
    this.mainLandingRecyler = mainLandingRecyler;
    this.toolbarPromotion = toolbarPromotion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityLandingPagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are ignored and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityLandingPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a non-null parent can supply layout params; attaching is then manual
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.actvity_landing_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityLandingPagesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ids are checked in the order error_view, include_error_display, main_landing_recyler,
    // toolbar_promotion, and the first miss stops the search with id still set to that view.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      // The include's id locates the included layout's root, found as a plain View because its
      // type is handled by the nested binding.
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // Runs before the list and toolbar are looked up, so any exception from this call leaves
      // this method before those ids are checked.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.main_landing_recyler;
      RecyclerView mainLandingRecyler = ViewBindings.findChildViewById(rootView, id);
      if (mainLandingRecyler == null) {
        break missingId;
      }

      id = R.id.toolbar_promotion;
      ToolbarContent toolbarPromotion = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPromotion == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; another type throws
      // ClassCastException.
      return new ActvityLandingPagesBinding((RelativeLayout) rootView, errorView,
          binding_includeErrorDisplay, mainLandingRecyler, toolbarPromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
