/*
 * Binds the views of the activity_order_notification layout to typed final fields: an ErrorView, a
 * RecyclerView, a ToolbarContent and two included layouts held as their own bindings. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up each child in
 * turn and throws a NullPointerException naming the first ID it cannot find.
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

public final class ActivityOrderNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final NotificationEmptyViewBinding includeEmptyView;

  @NonNull
  public final ViewReadAllNotificationBinding includeReadNotif;

  @NonNull
  public final RecyclerView recyclerPesanan;

  @NonNull
  public final ToolbarContent toolbarTop;

  /**
   * Private so that instances come only from bind, after all five children have been found.
   */
  private ActivityOrderNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull NotificationEmptyViewBinding includeEmptyView,
      @NonNull ViewReadAllNotificationBinding includeReadNotif,
      @NonNull RecyclerView recyclerPesanan, @NonNull ToolbarContent toolbarTop) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.includeEmptyView = includeEmptyView;
    this.includeReadNotif = includeReadNotif;
    this.recyclerPesanan = recyclerPesanan;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it. The inflater
   * itself never attaches, so it returns the layout root for bind.
   */
  @NonNull
  public static ActivityOrderNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five children in order. id is set before each lookup, so a null result breaks out
   * with that view's ID still recorded. For example, if recycler_pesanan is missing, toolbar_top
   * is never searched and the message names recycler_pesanan. The root must be a ConstraintLayout
   * for the cast in the return.
   */
  @NonNull
  public static ActivityOrderNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.include_empty_view;
      View includeEmptyView = ViewBindings.findChildViewById(rootView, R.id.include_empty_view);
      if (includeEmptyView == null) {
        break missingId;
      }
      // The include is checked for null before its binding is built, so an absent include is
      // reported under its own ID.
      NotificationEmptyViewBinding binding_includeEmptyView = NotificationEmptyViewBinding.bind(includeEmptyView);

      id = R.id.include_read_notif;
      View includeReadNotif = ViewBindings.findChildViewById(rootView, R.id.include_read_notif);
      if (includeReadNotif == null) {
        break missingId;
      }
      ViewReadAllNotificationBinding binding_includeReadNotif = ViewReadAllNotificationBinding.bind(includeReadNotif);

      id = R.id.recycler_pesanan;
      RecyclerView recyclerPesanan = ViewBindings.findChildViewById(rootView, R.id.recycler_pesanan);
      if (recyclerPesanan == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      ToolbarContent toolbarTop = ViewBindings.findChildViewById(rootView, R.id.toolbar_top);
      if (toolbarTop == null) {
        break missingId;
      }

      return new ActivityOrderNotificationBinding((ConstraintLayout) rootView, errorView,
          binding_includeEmptyView, binding_includeReadNotif, recyclerPesanan, toolbarTop);
    }
    // Reached only through a break. getResourceName maps the recorded ID to its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
