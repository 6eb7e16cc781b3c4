/*
 * Gives typed access to the required views of the activity_department_detail layout, whose root
 * must be a RelativeLayout. It follows the same inflate, then bind, then single lookup pass as the
 * other bindings. One child is an included layout, which is wrapped in its own
 * FragmentErrorDisplayBinding rather than held as a view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.CategoryTabView;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.SearchToolbarView;

public final class ActivityDepartmentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CategoryTabView categoryTabView;

  @NonNull
  public final ErrorView errorView;

  /**
   * This field holds a nested binding, not a view. Views inside the included layout are reached
   * through its fields.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final SearchToolbarView toolbar;

  private ActivityDepartmentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CategoryTabView categoryTabView, @NonNull ErrorView errorView,
      @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull SearchToolbarView toolbar) {
    this.rootView = rootView;
    this.categoryTabView = categoryTabView;
    this.errorView = errorView;
    this.includeErrorDisplay = includeErrorDisplay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false for the same reason as in the curated filter binding: bind needs
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_department_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartmentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryTabView;
      CategoryTabView categoryTabView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      // The include is first found as a plain View, so this check only confirms that the include's
      // root exists under rootView.
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar is looked up, so it executes even when the toolbar
      // turns out to be missing and the method throws.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.toolbar;
      SearchToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root class fails here
      // with ClassCastException.
      return new ActivityDepartmentDetailBinding((RelativeLayout) rootView, categoryTabView,
          errorView, binding_includeErrorDisplay, toolbar);
    }
    // id holds whichever lookup broke out. For example, if only the toolbar is absent, it is
    // R.id.toolbar, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
