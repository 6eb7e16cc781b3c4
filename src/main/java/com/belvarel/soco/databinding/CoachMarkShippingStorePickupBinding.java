/*
 * Binds the coach_mark_shipping_store_pickup layout, whose root is a LinearLayout, to seven typed
 * child fields. Both inflate overloads route through bind. bind checks each id in turn and either
 * returns an instance whose fields are all non-null or throws, naming the first id it could not
 * find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class CoachMarkShippingStorePickupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView layoutHighlight;

  @NonNull
  public final CardView layoutIntroDialog;

  @NonNull
  public final TextView layoutIntroDialogOk;

  @NonNull
  public final ImageView selectedDeliveryTypeIcon;

  @NonNull
  public final TextView title;

  /**
   * Declared as plain View, so whatever view class carries the top id is accepted without a type
   * check.
   */
  @NonNull
  public final View top;

  private CoachMarkShippingStorePickupBinding(@NonNull LinearLayout rootView, @NonNull TextView info,
      @NonNull TextView layoutHighlight, @NonNull CardView layoutIntroDialog,
      @NonNull TextView layoutIntroDialogOk, @NonNull ImageView selectedDeliveryTypeIcon,
      @NonNull TextView title, @NonNull View top) {
    this.rootView = rootView;
    this.info = info;
    this.layoutHighlight = layoutHighlight;
    this.layoutIntroDialog = layoutIntroDialog;
    this.layoutIntroDialogOk = layoutIntroDialogOk;
    this.selectedDeliveryTypeIcon = selectedDeliveryTypeIcon;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachMarkShippingStorePickupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, and the root's own layout parameters from the layout are not
    // applied; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachMarkShippingStorePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. parent only supplies layout parameters, and the explicit
    // addView below does the attaching, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.coach_mark_shipping_store_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachMarkShippingStorePickupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layoutHighlight;
      // Unlike a layout where layoutHighlight is a container, here it must be a TextView; a
      // different class under this id throws ClassCastException on assignment.
      TextView layoutHighlight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighlight == null) {
        break missingId;
      }

      id = R.id.layoutIntroDialog;
      CardView layoutIntroDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroDialog == null) {
        break missingId;
      }

      id = R.id.layoutIntroDialogOk;
      TextView layoutIntroDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroDialogOk == null) {
        break missingId;
      }

      id = R.id.selectedDeliveryTypeIcon;
      ImageView selectedDeliveryTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedDeliveryTypeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      // Because the target type is View, this lookup can only fail by returning null, never by
      // class mismatch.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new CoachMarkShippingStorePickupBinding((LinearLayout) rootView, info, layoutHighlight,
          layoutIntroDialog, layoutIntroDialogOk, selectedDeliveryTypeIcon, title, top);
    }
    // Example: if selectedDeliveryTypeIcon is missing, info through layoutIntroDialogOk pass
    // first, id holds R.id.selectedDeliveryTypeIcon, and title and top are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
