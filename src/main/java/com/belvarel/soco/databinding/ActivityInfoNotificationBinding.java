/*
 * Binds a layout whose root is a ConstraintLayout to five typed fields, two of which are
 * themselves bindings for included layouts. inflate creates the tree and hands its root to bind.
 * bind looks up each id under that root in a fixed order and wraps the included roots in their own
 * binding classes. Only then does it build the object; any missing id ends in a
 * NullPointerException.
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

/**
 * <p>This class implements a {@link ViewBinding} object for an XML layout resource.
 * It provides direct access to all child views inside that resource with the
 * correct view type.</p>
 */
public final class ActivityInfoNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  /**
   * Holds a nested binding object, not a view; bind makes it from the view carrying the include
   * id.
   */
  @NonNull
  public final NotificationEmptyViewBinding includeEmptyView;

  @NonNull
  public final ViewReadAllNotificationBinding includeReadNotif;

  @NonNull
  public final RecyclerView recyclerInfo;

  @NonNull
  public final ToolbarContent toolbarTop;

  private ActivityInfoNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull NotificationEmptyViewBinding includeEmptyView,
      @NonNull ViewReadAllNotificationBinding includeReadNotif,
      @NonNull RecyclerView recyclerInfo, @NonNull ToolbarContent toolbarTop) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.includeEmptyView = includeEmptyView;
    this.includeReadNotif = includeReadNotif;
    this.recyclerInfo = recyclerInfo;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_info_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoNotificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.includeEmptyView;
      // The include id is looked up as a plain View, since only its presence is checked here
      // before it is handed to the nested binding's bind.
      View includeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyView == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before the lookups that follow it.
      NotificationEmptyViewBinding binding_includeEmptyView = NotificationEmptyViewBinding.bind(includeEmptyView);

      id = R.id.includeReadNotif;
      View includeReadNotif = ViewBindings.findChildViewById(rootView, id);
      if (includeReadNotif == null) {
        break missingId;
      }
      ViewReadAllNotificationBinding binding_includeReadNotif = ViewReadAllNotificationBinding.bind(includeReadNotif);

      id = R.id.recyclerInfo;
      RecyclerView recyclerInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInfo == null) {
        break missingId;
      }

      id = R.id.toolbarTop;
      ToolbarContent toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      // Casts the given root to ConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new ActivityInfoNotificationBinding((ConstraintLayout) rootView, errorView,
          binding_includeEmptyView, binding_includeReadNotif, recyclerInfo, toolbarTop);
    }
    // If only includeReadNotif is missing, errorView and includeEmptyView pass, id holds
    // R.id.includeReadNotif at the break, and its resource name is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
