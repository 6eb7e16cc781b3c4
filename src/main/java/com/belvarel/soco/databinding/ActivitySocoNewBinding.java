/*
 * Wraps the main screen's inflated view tree, whose root is a SociollaNavDrawer. bind looks up the
 * content frame, the bottom navigation frame and the bottom menu by id. It also finds two included
 * sections and wraps each in its own nested binding. A missing id ends the lookup with a
 * NullPointerException that names it.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.soco.view.BottomMenuSoco;
import com.belvarel.soco.view.SociollaNavDrawer;

public final class ActivitySocoNewBinding implements ViewBinding {
  /**
   * Typed as the drawer class, so getRoot returns it without a cast, and bind requires its
   * argument to be that class.
   */
  @NonNull
  private final SociollaNavDrawer rootView;

  @NonNull
  public final FrameLayout bottomNavLayout;

  /**
   * A nested binding built from the included view with this id, not a view itself.
   */
  @NonNull
  public final ActivityCoachMarkBottomBinding coachMarkBottom;

  @NonNull
  public final FrameLayout idFrameContent;

  @NonNull
  public final LayoutCoachNotificationUpdateBinding includeCoachUpdateNotification;

  @NonNull
  public final BottomMenuSoco menuBottom;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private ActivitySocoNewBinding(@NonNull SociollaNavDrawer rootView,
      @NonNull FrameLayout bottomNavLayout, @NonNull ActivityCoachMarkBottomBinding coachMarkBottom,
      @NonNull FrameLayout idFrameContent,
      @NonNull LayoutCoachNotificationUpdateBinding includeCoachUpdateNotification,
      @NonNull BottomMenuSoco menuBottom) {
    this.rootView = rootView;
    this.bottomNavLayout = bottomNavLayout;
    this.coachMarkBottom = coachMarkBottom;
    this.idFrameContent = idFrameContent;
    this.includeCoachUpdateNotification = includeCoachUpdateNotification;
    this.menuBottom = menuBottom;
  }

  @Override
  @NonNull
  public SociollaNavDrawer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the drawer root, not the parent.
    View root = inflater.inflate(R.layout.activity_soco_new, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocoNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.bottomNavLayout;
      FrameLayout bottomNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavLayout == null) {
        break missingId;
      }

      id = R.id.coachMarkBottom;
      // Fetched as a plain View and handed to the nested binding's bind; a failure inside that
      // call is not caught here.
      View coachMarkBottom = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkBottom == null) {
        break missingId;
      }
      ActivityCoachMarkBottomBinding binding_coachMarkBottom = ActivityCoachMarkBottomBinding.bind(coachMarkBottom);

      id = R.id.idFrameContent;
      FrameLayout idFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (idFrameContent == null) {
        break missingId;
      }

      id = R.id.includeCoachUpdateNotification;
      // Handled the same way as coachMarkBottom: found as a View, then wrapped by its own binding
      // class.
      View includeCoachUpdateNotification = ViewBindings.findChildViewById(rootView, id);
      if (includeCoachUpdateNotification == null) {
        break missingId;
      }
      LayoutCoachNotificationUpdateBinding binding_includeCoachUpdateNotification = LayoutCoachNotificationUpdateBinding.bind(includeCoachUpdateNotification);

      id = R.id.menuBottom;
      BottomMenuSoco menuBottom = ViewBindings.findChildViewById(rootView, id);
      if (menuBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not the drawer class, even
      // after every lookup has succeeded.
      return new ActivitySocoNewBinding((SociollaNavDrawer) rootView, bottomNavLayout,
          binding_coachMarkBottom, idFrameContent, binding_includeCoachUpdateNotification,
          menuBottom);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
