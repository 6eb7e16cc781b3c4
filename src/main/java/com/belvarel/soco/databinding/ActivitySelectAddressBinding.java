/*
 * Holds typed references to the views of the activity_select_address layout so callers can reach
 * them without repeated id lookups. Both inflate methods end in bind, and a caller with an
 * existing view tree can call bind directly. bind checks each required id in a fixed order and
 * either builds the object with every field set or throws, naming the first id it did not find.
 * All fields are final and set once by the private constructor, so an instance never changes which
 * views it points at.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBrandonNew addNewAdd;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final RecyclerView recyclerAddressList;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshAddress;

  @NonNull
  public final ToolbarContent toolbarAddress;

  @NonNull
  public final View view2;

  private ActivitySelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBrandonNew addNewAdd, @NonNull RelativeLayout btnLayout,
      @NonNull ErrorView errorView, @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull RecyclerView recyclerAddressList, @NonNull ConstraintLayout root,
      @NonNull SwipeRefreshLayout swipeRefreshAddress, @NonNull ToolbarContent toolbarAddress,
      @NonNull View view2) {
    this.rootView = rootView;
    this.addNewAdd = addNewAdd;
    this.btnLayout = btnLayout;
    this.errorView = errorView;
    this.includeErrorDisplay = includeErrorDisplay;
    this.recyclerAddressList = recyclerAddressList;
    this.root = root;
    this.swipeRefreshAddress = swipeRefreshAddress;
    this.toolbarAddress = toolbarAddress;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root carries no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than parent;
    // parent is still given so the root gets layout params suited to it, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since a null one makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.add_new_add;
      // The generic lookup casts to the declared type, so a view with this id but another class
      // throws ClassCastException here instead of breaking out.
      ButtonBrandonNew addNewAdd = ViewBindings.findChildViewById(rootView, id);
      if (addNewAdd == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.recycler_address_list;
      RecyclerView recyclerAddressList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddressList == null) {
        break missingId;
      }

      // The root is the top view itself, not one of its children, so it is cast rather than looked
      // up; this cast runs before the last three lookups, so a root of another type throws
      // ClassCastException even if a later id is missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.swipe_refresh_address;
      SwipeRefreshLayout swipeRefreshAddress = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshAddress == null) {
        break missingId;
      }

      id = R.id.toolbar_address;
      ToolbarContent toolbarAddress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddress == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ActivitySelectAddressBinding((ConstraintLayout) rootView, addNewAdd, btnLayout,
          errorView, binding_includeErrorDisplay, recyclerAddressList, root, swipeRefreshAddress,
          toolbarAddress, view2);
    }
    // id still holds the id that failed; if both swipe_refresh_address and view2 are absent, the
    // message names swipe_refresh_address because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
