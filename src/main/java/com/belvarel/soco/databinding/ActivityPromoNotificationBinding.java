/*
 * Builds a typed holder for the promo-notification layout by inflating it and looking up five
 * child views by id. Two of these views are included sub-layouts, and each is wrapped in its own
 * binding. Both inflate overloads end in bind, which either returns a fully populated instance or
 * throws, naming the first absent id. The private constructor sets the fields once, and they never
 * change afterwards.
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

public final class ActivityPromoNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final NotificationEmptyViewBinding includeEmptyView;

  @NonNull
  public final ViewReadAllNotificationBinding includeReadNotif;

  @NonNull
  public final RecyclerView recyclerPromo;

  @NonNull
  public final ToolbarContent toolbarTop;

  private ActivityPromoNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull NotificationEmptyViewBinding includeEmptyView,
      @NonNull ViewReadAllNotificationBinding includeReadNotif,
      @NonNull RecyclerView recyclerPromo, @NonNull ToolbarContent toolbarTop) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.includeEmptyView = includeEmptyView;
    this.includeReadNotif = includeReadNotif;
    this.recyclerPromo = recyclerPromo;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the layout_
    // attributes on the layout's root element are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets LayoutParams suited to that container, but
    // attaching is left to the next step. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_promo_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.include_empty_view;
      View includeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyView == null) {
        break missingId;
      }
      // The include's root view goes to its own binding class, so callers reach the sub-layout's
      // children through includeEmptyView instead of looking them up again.
      NotificationEmptyViewBinding binding_includeEmptyView = NotificationEmptyViewBinding.bind(includeEmptyView);

      id = R.id.include_read_notif;
      View includeReadNotif = ViewBindings.findChildViewById(rootView, id);
      if (includeReadNotif == null) {
        break missingId;
      }
      ViewReadAllNotificationBinding binding_includeReadNotif = ViewReadAllNotificationBinding.bind(includeReadNotif);

      id = R.id.recycler_promo;
      RecyclerView recyclerPromo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPromo == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      ToolbarContent toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException even after every child was found.
      return new ActivityPromoNotificationBinding((ConstraintLayout) rootView, errorView,
          binding_includeEmptyView, binding_includeReadNotif, recyclerPromo, toolbarTop);
    }
    // The message uses the id's resource name in package:type/entry form, e.g.
    // "com.belvarel.soco:id/recycler_promo", rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
