/*
 * Binds the filter_sorting_pill layout: a LinearLayout root holding an ImageView and a TextView.
 * Both inflate methods end in bind. bind exposes the root as both rootView and itemFilterSort,
 * then finds the two children by ID. If one is missing it throws a NullPointerException with the
 * first missing ID.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class FilterSortingPillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemFilterSort;

  @NonNull
  public final ImageView pillLogo;

  @NonNull
  public final TextView pillName;

  private FilterSortingPillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemFilterSort, @NonNull ImageView pillLogo,
      @NonNull TextView pillName) {
    this.rootView = rootView;
    this.itemFilterSort = itemFilterSort;
    this.pillLogo = pillLogo;
    this.pillName = pillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSortingPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSortingPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters; the root is added to it below when
    // attachToParent is true, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.filter_sorting_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSortingPillBinding bind(@NonNull View rootView) {
    // The root is cast up front because findChildViewById searches only below rootView; a
    // non-LinearLayout root fails here before any child lookup.
    LinearLayout itemFilterSort = (LinearLayout) rootView;

    // When a view is missing, id holds the ID reported in the exception.
    int id;
    // pill_logo is checked before pill_name, so if both are absent only pill_logo is named.
    missingId: {
      id = R.id.pill_logo;
      ImageView pillLogo = ViewBindings.findChildViewById(rootView, id);
      if (pillLogo == null) {
        break missingId;
      }

      id = R.id.pill_name;
      TextView pillName = ViewBindings.findChildViewById(rootView, id);
      if (pillName == null) {
        break missingId;
      }

      // rootView and itemFilterSort are the same instance.
      return new FilterSortingPillBinding((LinearLayout) rootView, itemFilterSort, pillLogo,
          pillName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
