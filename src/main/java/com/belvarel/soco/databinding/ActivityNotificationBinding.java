/*
 * Turns the activity_notification layout into a binding that holds its tab layout, toolbar and
 * view pager. inflate inflates the layout and passes the root to bind. bind looks up the three IDs
 * in order and constructs the object only when all three are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout notificationtabLayout;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final ViewPager viewPagerNotification;

  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout notificationtabLayout, @NonNull ToolbarContent toolbar,
      @NonNull ViewPager viewPagerNotification) {
    this.rootView = rootView;
    this.notificationtabLayout = notificationtabLayout;
    this.toolbar = toolbar;
    this.viewPagerNotification = viewPagerNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(com.belvarel.soco.R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is tab layout, toolbar, view pager, so when several are missing, the tab
    // layout's ID is the one reported.
    missingId: {
      id = com.belvarel.soco.R.id.notificationtabLayout;
      TabLayout notificationtabLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationtabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.viewPagerNotification;
      ViewPager viewPagerNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNotification == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root passed to bind is another
      // view type.
      return new ActivityNotificationBinding((LinearLayout) rootView, notificationtabLayout,
          toolbar, viewPagerNotification);
    }
    // getResourceName gives the package-qualified name of the failing ID, for example
    // "com.belvarel.soco:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
