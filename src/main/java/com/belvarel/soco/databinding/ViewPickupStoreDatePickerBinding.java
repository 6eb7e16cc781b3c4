/*
 * Wraps the date picker layout, whose root is a LinearLayout holding one RecyclerView, so callers
 * reach the list through a typed field instead of calling findViewById. Either inflate overload
 * builds the view tree and hands it to bind, which finds the child and keeps both references. bind
 * can also be called on a tree inflated elsewhere.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ViewPickupStoreDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerCalendar;

  private ViewPickupStoreDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerCalendar) {
    this.rootView = rootView;
    this.recyclerCalendar = recyclerCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickupStoreDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickupStoreDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_pickup_store_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickupStoreDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerCalendar;
      RecyclerView recyclerCalendar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalendar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails with ClassCastException.
      return new ViewPickupStoreDatePickerBinding((LinearLayout) rootView, recyclerCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
