/*
 * Wraps the shipping address screen layout, whose root is a LinearLayout, in an object holding
 * typed references to its toolbar, list, swipe-refresh container, error views and add-address
 * button. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing view to bind. Both paths end in bind, which looks up each required child by id and only
 * then calls the private constructor. A missing child stops binding with a NullPointerException
 * naming the first id not found, so a returned binding has every field set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.soco.view.ToolbarSocoRegular;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.ErrorView;

public final class ShippingAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBrandonNew btnAddNewAddress;

  @NonNull
  public final CardView btnAddNewAddressCardView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarSocoRegular toolbar;

  @NonNull
  public final View view2;

  /**
   * Same object as the value getRoot returns, because bind fills it by casting rootView rather
   * than by an id lookup.
   */
  @NonNull
  public final LinearLayout viewCustom;

  private ShippingAddressFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonBrandonNew btnAddNewAddress, @NonNull CardView btnAddNewAddressCardView,
      @NonNull ErrorView errorView, @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarSocoRegular toolbar, @NonNull View view2, @NonNull LinearLayout viewCustom) {
    this.rootView = rootView;
    this.btnAddNewAddress = btnAddNewAddress;
    this.btnAddNewAddressCardView = btnAddNewAddressCardView;
    this.errorView = errorView;
    this.includeErrorDisplay = includeErrorDisplay;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.view2 = view2;
    this.viewCustom = viewCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand makes the call return the
    // layout's own root rather than the parent, which is what bind needs; passing parent still
    // lets its layout params be applied. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.shipping_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingAddressFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw with id still holding the id that was not found. The lookup order therefore decides
    // which id is reported when several are absent.
    missingId: {
      id = R.id.btnAddNewAddress;
      ButtonBrandonNew btnAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewAddress == null) {
        break missingId;
      }

      id = R.id.btnAddNewAddressCardView;
      CardView btnAddNewAddressCardView = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewAddressCardView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // The included view becomes its own binding at once; if that call throws, the lookups for
      // list, swipeRefresh and the rest are not reached.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarSocoRegular toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-view error.
      LinearLayout viewCustom = (LinearLayout) rootView;

      return new ShippingAddressFragmentBinding((LinearLayout) rootView, btnAddNewAddress,
          btnAddNewAddressCardView, errorView, binding_includeErrorDisplay, list, swipeRefresh,
          toolbar, view2, viewCustom);
    }
    // getResourceName returns the full package:type/entry form, so the message shows the id as it
    // is declared in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
