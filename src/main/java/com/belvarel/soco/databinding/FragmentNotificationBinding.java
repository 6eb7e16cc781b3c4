/*
 * Gives typed access to the notification screen's views, whose layout root is a
 * SwipeRefreshLayout. inflate builds the tree from the layout resource and hands its root to bind.
 * bind looks up the two child views by id and throws, naming the first one that is missing;
 * otherwise it constructs the binding. swipeRefreshNoti and getRoot return the same object,
 * because bind uses the root itself for that field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerNotification;

  /**
   * Same instance as rootView: it is the cast root, not a child that was found.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshNoti;

  private FragmentNotificationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView recyclerNotification,
      @NonNull SwipeRefreshLayout swipeRefreshNoti) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerNotification = recyclerNotification;
    this.swipeRefreshNoti = swipeRefreshNoti;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup fails, control jumps past the return to the throw, with id still holding
    // the failing view's id.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recycler_notification;
      RecyclerView recyclerNotification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotification == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshNoti = (SwipeRefreshLayout) rootView;

      return new FragmentNotificationBinding((SwipeRefreshLayout) rootView, errorView,
          recyclerNotification, swipeRefreshNoti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
