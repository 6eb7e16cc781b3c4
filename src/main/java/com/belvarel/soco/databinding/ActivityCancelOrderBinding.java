/*
 * Builds a holder of eleven typed views from the activity_cancel_order layout, whose root is a
 * ConstraintLayout. Control runs from either inflate overload into bind, or straight into bind for
 * a view that already exists. bind walks the required ids in a fixed order; the first null result
 * ends the walk, and its resource name goes into a NullPointerException. When all ids resolve, the
 * private constructor stores each view in a final public field and the root in a private one
 * exposed by getRoot.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.RootTitleRecycler;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

/**
 * Implements ViewBinding; getRoot is typed as ConstraintLayout, matching the cast in bind.
 */
public final class ActivityCancelOrderBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon cancelOrderMsg;

  @NonNull
  public final RootTitleRecycler cancelorderRecyclerView;

  @NonNull
  public final FrameLayout confirmButtonLayout;

  @NonNull
  public final TextView confirmButtonText;

  @NonNull
  public final ErrorView errorViewOrderDetails;

  @NonNull
  public final LinearLayout layout;

  /**
   * Declared as plain View, so it binds whatever view class carries this id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final NestedScrollView nestedScrollOrderdetails;

  @NonNull
  public final LinearLayout normalButtonLayout;

  @NonNull
  public final EditTextBrandon searchReason;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Private; reachable only through bind, which guarantees all eleven arguments are non-null.
   */
  private ActivityCancelOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon cancelOrderMsg, @NonNull RootTitleRecycler cancelorderRecyclerView,
      @NonNull FrameLayout confirmButtonLayout, @NonNull TextView confirmButtonText,
      @NonNull ErrorView errorViewOrderDetails, @NonNull LinearLayout layout, @NonNull View line1,
      @NonNull NestedScrollView nestedScrollOrderdetails, @NonNull LinearLayout normalButtonLayout,
      @NonNull EditTextBrandon searchReason, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.cancelOrderMsg = cancelOrderMsg;
    this.cancelorderRecyclerView = cancelorderRecyclerView;
    this.confirmButtonLayout = confirmButtonLayout;
    this.confirmButtonText = confirmButtonText;
    this.errorViewOrderDetails = errorViewOrderDetails;
    this.layout = layout;
    this.line1 = line1;
    this.nestedScrollOrderdetails = nestedScrollOrderdetails;
    this.normalButtonLayout = normalButtonLayout;
    this.searchReason = searchReason;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // On any break, id still holds the lookup that failed. For example, if searchReason is
    // missing, the nine lookups before it succeed, id stays R.id.searchReason, and toolbar is
    // never searched.
    missingId: {
      id = R.id.cancel_order_msg;
      TextViewBrandon cancelOrderMsg = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderMsg == null) {
        break missingId;
      }

      id = R.id.cancelorderRecyclerView;
      // The assignment target is RootTitleRecycler, so a view of another class under this id
      // throws ClassCastException rather than reaching the null check.
      RootTitleRecycler cancelorderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cancelorderRecyclerView == null) {
        break missingId;
      }

      id = R.id.confirmButtonLayout;
      FrameLayout confirmButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonLayout == null) {
        break missingId;
      }

      id = R.id.confirmButtonText;
      TextView confirmButtonText = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonText == null) {
        break missingId;
      }

      id = R.id.errorView_orderDetails;
      ErrorView errorViewOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (errorViewOrderDetails == null) {
        break missingId;
      }

      // Same R class as the unqualified R.id references, because R is imported from
      // com.belvarel.soco.
      id = com.belvarel.soco.R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.nestedScroll_orderdetails;
      NestedScrollView nestedScrollOrderdetails = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollOrderdetails == null) {
        break missingId;
      }

      id = R.id.normalButtonLayout;
      LinearLayout normalButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalButtonLayout == null) {
        break missingId;
      }

      id = R.id.searchReason;
      EditTextBrandon searchReason = ViewBindings.findChildViewById(rootView, id);
      if (searchReason == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even with
      // every child found.
      return new ActivityCancelOrderBinding((ConstraintLayout) rootView, cancelOrderMsg,
          cancelorderRecyclerView, confirmButtonLayout, confirmButtonText, errorViewOrderDetails,
          layout, line1, nestedScrollOrderdetails, normalButtonLayout, searchReason, toolbar);
    }
    // Only reached through a break, so the id here is the first one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
