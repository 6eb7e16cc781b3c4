/*
 * Binds the view_store_search layout to eight typed fields: three ImageViews, four TextViews and a
 * plain divider View under a ConstraintLayout root. inflate produces the tree and forwards its
 * root to bind. bind resolves each id in turn and builds the binding only once all eight are
 * found. The first id that is absent is reported by name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStoreSearchBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imagewatch;

  @NonNull
  public final ImageView radioSelect;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textPickupHours;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvProductOosAtStore;

  /**
   * Private; reached only through bind, after each argument has been checked for null.
   */
  private ViewStoreSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imageIcon, @NonNull ImageView imagewatch, @NonNull ImageView radioSelect,
      @NonNull TextView textDistance, @NonNull TextView textPickupHours,
      @NonNull TextView textTitle, @NonNull TextView tvProductOosAtStore) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageIcon = imageIcon;
    this.imagewatch = imagewatch;
    this.radioSelect = radioSelect;
    this.textDistance = textDistance;
    this.textPickupHours = textPickupHours;
    this.textTitle = textTitle;
    this.tvProductOosAtStore = tvProductOosAtStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, leaving the returned root detached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout's root. parent, when
    // given, only shapes that root's layout params, and it must be non-null if attachToParent is
    // true, because addView is called on it next.
    View root = inflater.inflate(com.belvarel.soco.R.layout.view_store_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return; id then holds the failed lookup's id for the message below.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The fully qualified com.belvarel.soco.R is the same class as the imported R, so these ids
      // come from the same table as R.id.divider above.
      id = com.belvarel.soco.R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.imagewatch;
      // Declared as ImageView, so the view with id imagewatch must be an ImageView or a subclass,
      // otherwise the assignment throws ClassCastException.
      ImageView imagewatch = ViewBindings.findChildViewById(rootView, id);
      if (imagewatch == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.radioSelect;
      ImageView radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.textDistance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.textPickupHours;
      TextView textPickupHours = ViewBindings.findChildViewById(rootView, id);
      if (textPickupHours == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.tv_product_oos_at_store;
      TextView tvProductOosAtStore = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOosAtStore == null) {
        break missingId;
      }

      return new ViewStoreSearchBinding((ConstraintLayout) rootView, divider, imageIcon, imagewatch,
          radioSelect, textDistance, textPickupHours, textTitle, tvProductOosAtStore);
    }
    // For a missing textTitle, getResourceName yields a name ending in id/textTitle, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
