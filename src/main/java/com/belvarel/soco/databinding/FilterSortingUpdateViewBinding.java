/*
 * Turns the filter_sorting_update_view layout into one object with typed fields. inflate expands
 * the layout and hands its root to bind, which looks up six child views by id in a fixed order and
 * wraps them, with the root, in an immutable binding. The lookups stop at the first id that is not
 * found, and that id is reported by resource name in a NullPointerException, so a binding that is
 * returned has every field non-null. Callers either inflate a fresh layout or call bind on a view
 * already inflated from this layout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class FilterSortingUpdateViewBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, while the child views are public final
   * fields that the constructor sets once.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView atozTextView;

  @NonNull
  public final TextView filterTextView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final TextView reviewTextView;

  @NonNull
  public final TextView terbaruTextView;

  private FilterSortingUpdateViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView atozTextView, @NonNull TextView filterTextView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull TextView ratingTextView,
      @NonNull TextView reviewTextView, @NonNull TextView terbaruTextView) {
    this.rootView = rootView;
    this.atozTextView = atozTextView;
    this.filterTextView = filterTextView;
    this.horizontalScrollView = horizontalScrollView;
    this.ratingTextView = ratingTextView;
    this.reviewTextView = reviewTextView;
    this.terbaruTextView = terbaruTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FilterSortingUpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSortingUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; the parent, when given, only supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.filter_sorting_update_view, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSortingUpdateViewBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id holding the view that was missing;
    // reaching the return means all six lookups succeeded.
    missingId: {
      id = R.id.atozTextView;
      TextView atozTextView = ViewBindings.findChildViewById(rootView, R.id.atozTextView);
      if (atozTextView == null) {
        break missingId;
      }

      id = R.id.filterTextView;
      TextView filterTextView = ViewBindings.findChildViewById(rootView, R.id.filterTextView);
      if (filterTextView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, R.id.horizontalScrollView);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, R.id.ratingTextView);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.reviewTextView;
      TextView reviewTextView = ViewBindings.findChildViewById(rootView, R.id.reviewTextView);
      if (reviewTextView == null) {
        break missingId;
      }

      id = R.id.terbaruTextView;
      TextView terbaruTextView = ViewBindings.findChildViewById(rootView, R.id.terbaruTextView);
      if (terbaruTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Because it runs after every lookup, a
      // missing child is reported before a wrong root type could cause a ClassCastException.
      return new FilterSortingUpdateViewBinding((LinearLayout) rootView, atozTextView,
          filterTextView, horizontalScrollView, ratingTextView, reviewTextView, terbaruTextView);
    }
    // Converts the numeric id into its full package:type/entry resource name so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
