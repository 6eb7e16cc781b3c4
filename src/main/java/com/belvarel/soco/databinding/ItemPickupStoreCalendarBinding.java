/*
 * Binds the item_pickup_store_calendar layout, a LinearLayout root holding a RecyclerView and a
 * month TextView, to typed fields. Both inflate overloads route through bind, which looks up
 * recyclerDate and then tvMonth and builds the instance only when both exist; otherwise it throws
 * naming the missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemPickupStoreCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerDate;

  @NonNull
  public final TextView tvMonth;

  private ItemPickupStoreCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDate, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.recyclerDate = recyclerDate;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupStoreCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupStoreCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout's own root comes back for bind; if attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_pickup_store_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupStoreCalendarBinding bind(@NonNull View rootView) {
    int id;
    // If recyclerDate is absent, the break happens with id still R.id.recyclerDate, tvMonth is
    // never checked and the message names recyclerDate.
    missingId: {
      id = R.id.recyclerDate;
      RecyclerView recyclerDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDate == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemPickupStoreCalendarBinding((LinearLayout) rootView, recyclerDate, tvMonth);
    }
    // getResourceName expands the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
