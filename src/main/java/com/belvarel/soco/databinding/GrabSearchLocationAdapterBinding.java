/*
 * Binds a layout rooted at a ConstraintLayout that holds a divider, title and address text views,
 * a pin image and a selection image. It follows the same path as the other bindings here: inflate
 * without attaching, an optional manual addView, then bind. bind checks five ids in order and
 * throws on the first one that is missing.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GrabSearchLocationAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Any View type is accepted here, since the lookup result is assigned to a plain View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView locationTitle;

  /**
   * Must be an AppCompatImageView in this layout. The earlier binding in this package with a
   * pinLocationImageView field types it as TextView, so the two layouts' views under that id are
   * not interchangeable.
   */
  @NonNull
  public final AppCompatImageView pinLocationImageView;

  @NonNull
  public final ImageView radioSelect;

  /**
   * Private; bind is the only way to build it, and only once all five views exist.
   */
  private GrabSearchLocationAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView locationAddress, @NonNull TextView locationTitle,
      @NonNull AppCompatImageView pinLocationImageView, @NonNull ImageView radioSelect) {
    this.rootView = rootView;
    this.divider = divider;
    this.locationAddress = locationAddress;
    this.locationTitle = locationTitle;
    this.pinLocationImageView = pinLocationImageView;
    this.radioSelect = radioSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabSearchLocationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabSearchLocationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the inflater does not attach.
    View root = inflater.inflate(com.belvarel.soco.R.layout.grab_search_location_adapter, parent,
        false);
    // Requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabSearchLocationAdapterBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    // The first null lookup breaks out here with id set to that view, and none of the later ids
    // are tried.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.locationAddress;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.pinLocationImageView;
      AppCompatImageView pinLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinLocationImageView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.radioSelect;
      ImageView radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new GrabSearchLocationAdapterBinding((ConstraintLayout) rootView, divider,
          locationAddress, locationTitle, pinLocationImageView, radioSelect);
    }
    // Converts the failed id into its resource name, for example the radioSelect entry when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
