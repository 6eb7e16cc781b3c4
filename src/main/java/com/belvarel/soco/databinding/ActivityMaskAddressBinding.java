/*
 * Binds the address list screen's layout to typed view references: a toolbar, a swipe-to-refresh
 * container holding a list, an error view and an add-address button. The inflate methods create
 * the tree and pass it to bind. bind searches for each child by id and throws if one is missing.
 * The public root field refers to the same view as getRoot.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityMaskAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBrandonNew btnAddNewAddress;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView list;

  /**
   * The same object as rootView, because bind casts the root itself to fill this field instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarContent toolbarAddress;

  private ActivityMaskAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonBrandonNew btnAddNewAddress, @NonNull ErrorView errorView,
      @NonNull RecyclerView list, @NonNull LinearLayout root,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarContent toolbarAddress) {
    this.rootView = rootView;
    this.btnAddNewAddress = btnAddNewAddress;
    this.errorView = errorView;
    this.list = list;
    this.root = root;
    this.swipeRefresh = swipeRefresh;
    this.toolbarAddress = toolbarAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaskAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaskAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching it, then adds the root only when asked.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mask_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaskAddressBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error path can report which view was absent.
    int id;
    missingId: {
      id = R.id.btnAddNewAddress;
      ButtonBrandonNew btnAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewAddress == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Taken from rootView directly, so it can never trigger the missing-view error. A root that
      // is not a LinearLayout throws ClassCastException instead.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_address;
      ToolbarContent toolbarAddress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddress == null) {
        break missingId;
      }

      return new ActivityMaskAddressBinding((LinearLayout) rootView, btnAddNewAddress, errorView,
          list, root, swipeRefresh, toolbarAddress);
    }
    // Reached only through a break. It converts the last id tried to its resource name and throws,
    // naming the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
