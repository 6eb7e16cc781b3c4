/*
 * Binds the item_pickup_store_date layout, a FrameLayout root containing an ImageView and a date
 * TextView, to typed fields. inflate always ends in bind, which finds pinkBackground and then
 * tvDate, builds the instance only when both are present, and otherwise throws an exception naming
 * the id that was missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemPickupStoreDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pinkBackground;

  @NonNull
  public final TextView tvDate;

  private ItemPickupStoreDateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView pinkBackground, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.pinkBackground = pinkBackground;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupStoreDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupStoreDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the FrameLayout root itself is returned for bind; parent only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.item_pickup_store_date, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupStoreDateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; for example, if pinkBackground is found but tvDate is not, the
    // break leaves id equal to R.id.tvDate, and that name goes into the message.
    missingId: {
      id = R.id.pinkBackground;
      ImageView pinkBackground = ViewBindings.findChildViewById(rootView, id);
      if (pinkBackground == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a FrameLayout throws ClassCastException instead of
      // the missing-view exception.
      return new ItemPickupStoreDateBinding((FrameLayout) rootView, pinkBackground, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
