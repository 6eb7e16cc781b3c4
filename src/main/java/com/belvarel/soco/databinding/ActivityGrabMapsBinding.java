/*
 * Holds typed references to the views of the activity_grab_maps layout, so callers need not look
 * each one up by id. A caller either inflates the layout through one of the inflate overloads,
 * which pass the new root to bind, or calls bind on a root that is already inflated. bind looks up
 * every required child in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a binding it returns has every field set. The root must be a RelativeLayout; it
 * is both getRoot's result and mainLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityGrabMapsBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed through getRoot; it is the same
   * object as mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonSavePintPoint;

  /**
   * A binding for the included error layout rather than a View; it wraps the view found under
   * includeErrorDisplay.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final TextView inputText;

  /**
   * Not looked up by id: bind fills it with the root itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView search;

  @NonNull
  public final ConstraintLayout searchAddressConstraintlayout;

  @NonNull
  public final AppCompatImageView searchIconImageView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RelativeLayout searchPinPointAddressLL;

  @NonNull
  public final TextView searchPinPointAddressTextView;

  @NonNull
  public final TextView searchPinPointTextView;

  @NonNull
  public final ShimmerFrameLayout shimmerLL;

  @NonNull
  public final TextView shimmerTextView;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextView userAddressAlias;

  @NonNull
  public final TextView userAddressPinPointTextView;

  @NonNull
  public final CardView userCurrentLocationCardView;

  @NonNull
  public final TextView userPinPointAddressTextView;

  /**
   * Private so that instances come only from bind, after every reference has been checked as
   * non-null.
   */
  private ActivityGrabMapsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonSavePintPoint,
      @NonNull FragmentErrorDisplayBinding includeErrorDisplay, @NonNull TextView inputText,
      @NonNull RelativeLayout mainLayout, @NonNull TextView search,
      @NonNull ConstraintLayout searchAddressConstraintlayout,
      @NonNull AppCompatImageView searchIconImageView, @NonNull RelativeLayout searchLayout,
      @NonNull RelativeLayout searchPinPointAddressLL,
      @NonNull TextView searchPinPointAddressTextView, @NonNull TextView searchPinPointTextView,
      @NonNull ShimmerFrameLayout shimmerLL, @NonNull TextView shimmerTextView,
      @NonNull ToolbarContent toolbar, @NonNull TextView userAddressAlias,
      @NonNull TextView userAddressPinPointTextView,
      @NonNull CardView userCurrentLocationCardView,
      @NonNull TextView userPinPointAddressTextView) {
    this.rootView = rootView;
    this.buttonSavePintPoint = buttonSavePintPoint;
    this.includeErrorDisplay = includeErrorDisplay;
    this.inputText = inputText;
    this.mainLayout = mainLayout;
    this.search = search;
    this.searchAddressConstraintlayout = searchAddressConstraintlayout;
    this.searchIconImageView = searchIconImageView;
    this.searchLayout = searchLayout;
    this.searchPinPointAddressLL = searchPinPointAddressLL;
    this.searchPinPointAddressTextView = searchPinPointAddressTextView;
    this.searchPinPointTextView = searchPinPointTextView;
    this.shimmerLL = shimmerLL;
    this.shimmerTextView = shimmerTextView;
    this.toolbar = toolbar;
    this.userAddressAlias = userAddressAlias;
    this.userAddressPinPointTextView = userAddressPinPointTextView;
    this.userCurrentLocationCardView = userCurrentLocationCardView;
    this.userPinPointAddressTextView = userPinPointAddressTextView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityGrabMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrabMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // with parent used only for layout params; attaching is done separately below, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_grab_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id still leaves the root added to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityGrabMapsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails the block is left with id still set to it,
    // and the code after the block reports it.
    int id;
    // Labeled block: each break jumps past the return to the error path, so only a run in which
    // all lookups succeed reaches the constructor.
    missingId: {
      id = R.id.buttonSavePintPoint;
      AppCompatButton buttonSavePintPoint = ViewBindings.findChildViewById(rootView, id);
      if (buttonSavePintPoint == null) {
        break missingId;
      }

      id = R.id.includeErrorDisplay;
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // Wrapped at once so callers reach the included layout's children through a nested binding.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.input_text;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a RelativeLayout throws ClassCastException here,
      // before the remaining lookups run.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.search_;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchAddressConstraintlayout;
      ConstraintLayout searchAddressConstraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressConstraintlayout == null) {
        break missingId;
      }

      id = R.id.searchIconImageView;
      AppCompatImageView searchIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImageView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchPinPointAddressLL;
      RelativeLayout searchPinPointAddressLL = ViewBindings.findChildViewById(rootView, id);
      if (searchPinPointAddressLL == null) {
        break missingId;
      }

      id = R.id.searchPinPointAddressTextView;
      TextView searchPinPointAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPinPointAddressTextView == null) {
        break missingId;
      }

      id = R.id.searchPinPointTextView;
      TextView searchPinPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPinPointTextView == null) {
        break missingId;
      }

      id = R.id.shimmerLL;
      ShimmerFrameLayout shimmerLL = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLL == null) {
        break missingId;
      }

      id = R.id.shimmerTextView;
      TextView shimmerTextView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTextView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userAddressAlias;
      TextView userAddressAlias = ViewBindings.findChildViewById(rootView, id);
      if (userAddressAlias == null) {
        break missingId;
      }

      id = R.id.userAddressPinPointTextView;
      TextView userAddressPinPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (userAddressPinPointTextView == null) {
        break missingId;
      }

      id = R.id.userCurrentLocationCardView;
      CardView userCurrentLocationCardView = ViewBindings.findChildViewById(rootView, id);
      if (userCurrentLocationCardView == null) {
        break missingId;
      }

      id = R.id.userPinPointAddressTextView;
      TextView userPinPointAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (userPinPointAddressTextView == null) {
        break missingId;
      }

      // rootView is cast again as the private root, so rootView and mainLayout refer to one
      // object.
      return new ActivityGrabMapsBinding((RelativeLayout) rootView, buttonSavePintPoint,
          binding_includeErrorDisplay, inputText, mainLayout, search, searchAddressConstraintlayout,
          searchIconImageView, searchLayout, searchPinPointAddressLL, searchPinPointAddressTextView,
          searchPinPointTextView, shimmerLL, shimmerTextView, toolbar, userAddressAlias,
          userAddressPinPointTextView, userCurrentLocationCardView, userPinPointAddressTextView);
    }
    // Reached only after a break, when id names the first missing view in lookup order; for
    // example, if the layout lacks searchLayout but has every earlier view, id is
    // R.id.searchLayout and the message ends with a name of the form package:id/searchLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
