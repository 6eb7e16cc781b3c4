/*
 * Binds an expandable filter child row, inflated from R.layout.item_filter_review_expand_child,
 * whose root is a FrameLayout holding a check box and a separate click view. bind takes the root
 * as containerItem and then requires both children, throwing a NullPointerException that names the
 * first one not found. Both inflate overloads only build the tree and delegate to bind.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemFilterReviewExpandChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerItem;

  @NonNull
  public final CheckBox itemFilterChildCheckbox;

  /**
   * Kept apart from the check box and typed only as View; bind still requires it to be present.
   */
  @NonNull
  public final View itemFilterClickView;

  /**
   * Private; only bind calls it, and only after both children were found.
   */
  private ItemFilterReviewExpandChildBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerItem, @NonNull CheckBox itemFilterChildCheckbox,
      @NonNull View itemFilterClickView) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.itemFilterChildCheckbox = itemFilterChildCheckbox;
    this.itemFilterClickView = itemFilterClickView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterReviewExpandChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterReviewExpandChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_review_expand_child, parent, false);
    // When attachToParent is true, a null parent would fail at addView, so callers passing true
    // must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterReviewExpandChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The root must be a FrameLayout here; any other root type throws ClassCastException before
      // the children are looked up.
      FrameLayout containerItem = (FrameLayout) rootView;

      id = R.id.itemFilterChildCheckbox;
      CheckBox itemFilterChildCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterChildCheckbox == null) {
        break missingId;
      }

      id = R.id.itemFilterClickView;
      View itemFilterClickView = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterClickView == null) {
        break missingId;
      }

      return new ItemFilterReviewExpandChildBinding((FrameLayout) rootView, containerItem,
          itemFilterChildCheckbox, itemFilterClickView);
    }
    // id names whichever of the two lookups returned null, e.g. R.id.itemFilterClickView when only
    // the click view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
