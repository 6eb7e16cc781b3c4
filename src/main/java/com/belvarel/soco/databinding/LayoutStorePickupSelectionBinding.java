/*
 * Gathers the twenty-six required child views of the store pickup selection layout into one
 * object, with a typed final field for each, under a FrameLayout root. Callers get an instance in
 * one of two ways: an inflate overload builds the layout and passes the new root to bind, or they
 * call bind on an existing root. bind looks up the IDs one by one in a fixed order. It calls the
 * private constructor only after every lookup has returned a view, so each field of a finished
 * binding is non-null. The first missing ID ends the process with a NullPointerException whose
 * message gives that ID's resource name.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvarel.soco.R;

public final class LayoutStorePickupSelectionBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the supplied root to FrameLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields are final and assigned once in the constructor, each to a view that bind
   * found beneath the root.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView freeDelivery;

  /**
   * The fields ending in 1 each come from their own resource ID, and each is looked up and
   * required on its own. The layout must contain both the plain ID and the ID ending in 1.
   */
  @NonNull
  public final ImageView freeDelivery1;

  @NonNull
  public final ImageView imageDelivery;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageIcon1;

  @NonNull
  public final TextView info;

  @NonNull
  public final ConstraintLayout layoutCoachMark;

  /**
   * Several children are typed CardView. Their IDs must belong to CardView elements in the layout,
   * or the typed lookup in bind fails.
   */
  @NonNull
  public final CardView layoutCoachMarkStorePickupSelect;

  @NonNull
  public final CardView layoutDelivery;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final CardView layoutIntroDialog;

  @NonNull
  public final TextView layoutIntroDialogOk;

  @NonNull
  public final CardView layoutStorePickup;

  @NonNull
  public final ImageView radioDelivery;

  @NonNull
  public final ImageView radioPickup;

  @NonNull
  public final ImageView radioPickup1;

  /**
   * Typed as the Shimmer library's ShimmerFrameLayout, so the layout element with this ID must be
   * that class or a subclass.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView textDeliveryDesc;

  @NonNull
  public final TextView textDeliveryTitle;

  @NonNull
  public final TextView textPickupDesc;

  @NonNull
  public final TextView textPickupDesc1;

  @NonNull
  public final TextView textPickupTitle;

  @NonNull
  public final TextView textPickupTitle1;

  @NonNull
  public final TextView title;

  /**
   * Private, so a binding is created only through bind, which supplies a found view for every
   * parameter. The arguments are stored in the same order as the field declarations.
   */
  private LayoutStorePickupSelectionBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView done, @NonNull ImageView freeDelivery, @NonNull ImageView freeDelivery1,
      @NonNull ImageView imageDelivery, @NonNull ImageView imageIcon, @NonNull ImageView imageIcon1,
      @NonNull TextView info, @NonNull ConstraintLayout layoutCoachMark,
      @NonNull CardView layoutCoachMarkStorePickupSelect, @NonNull CardView layoutDelivery,
      @NonNull LinearLayout layoutInfo, @NonNull CardView layoutIntroDialog,
      @NonNull TextView layoutIntroDialogOk, @NonNull CardView layoutStorePickup,
      @NonNull ImageView radioDelivery, @NonNull ImageView radioPickup,
      @NonNull ImageView radioPickup1, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView textDeliveryDesc, @NonNull TextView textDeliveryTitle,
      @NonNull TextView textPickupDesc, @NonNull TextView textPickupDesc1,
      @NonNull TextView textPickupTitle, @NonNull TextView textPickupTitle1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.freeDelivery = freeDelivery;
    this.freeDelivery1 = freeDelivery1;
    this.imageDelivery = imageDelivery;
    this.imageIcon = imageIcon;
    this.imageIcon1 = imageIcon1;
    this.info = info;
    this.layoutCoachMark = layoutCoachMark;
    this.layoutCoachMarkStorePickupSelect = layoutCoachMarkStorePickupSelect;
    this.layoutDelivery = layoutDelivery;
    this.layoutInfo = layoutInfo;
    this.layoutIntroDialog = layoutIntroDialog;
    this.layoutIntroDialogOk = layoutIntroDialogOk;
    this.layoutStorePickup = layoutStorePickup;
    this.radioDelivery = radioDelivery;
    this.radioPickup = radioPickup;
    this.radioPickup1 = radioPickup1;
    this.shimmer = shimmer;
    this.textDeliveryDesc = textDeliveryDesc;
    this.textDeliveryTitle = textDeliveryTitle;
    this.textPickupDesc = textPickupDesc;
    this.textPickupDesc1 = textPickupDesc1;
    this.textPickupTitle = textPickupTitle;
    this.textPickupTitle1 = textPickupTitle1;
    this.title = title;
  }

  /**
   * Returns the root as FrameLayout instead of View, so callers can use FrameLayout methods on it
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Makes a detached view: with a null parent the root gets no container layout params and is
   * attached to nothing.
   */
  @NonNull
  public static LayoutStorePickupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to that parent after
   * inflation.
   */
  @NonNull
  public static LayoutStorePickupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching makes it return the parent
    // instead of the layout's root, and bind must receive the root. The parent is still passed so
    // the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.layout_store_pickup_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStorePickupSelectionBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when the block is left early it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below. Normal completion
    // returns from inside it, so the lines after the block run only on failure.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // Resource names with underscores, such as free_delivery, map to camelCase fields, such as
      // freeDelivery. The lookup uses the resource name, not the field name.
      id = R.id.free_delivery;
      ImageView freeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (freeDelivery == null) {
        break missingId;
      }

      id = R.id.free_delivery1;
      ImageView freeDelivery1 = ViewBindings.findChildViewById(rootView, id);
      if (freeDelivery1 == null) {
        break missingId;
      }

      id = R.id.imageDelivery;
      ImageView imageDelivery = ViewBindings.findChildViewById(rootView, id);
      if (imageDelivery == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imageIcon1;
      ImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layoutCoachMark;
      ConstraintLayout layoutCoachMark = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoachMark == null) {
        break missingId;
      }

      id = R.id.layoutCoachMarkStorePickupSelect;
      CardView layoutCoachMarkStorePickupSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoachMarkStorePickupSelect == null) {
        break missingId;
      }

      id = R.id.layoutDelivery;
      CardView layoutDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelivery == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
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

      id = R.id.layoutStorePickup;
      CardView layoutStorePickup = ViewBindings.findChildViewById(rootView, id);
      if (layoutStorePickup == null) {
        break missingId;
      }

      id = R.id.radioDelivery;
      ImageView radioDelivery = ViewBindings.findChildViewById(rootView, id);
      if (radioDelivery == null) {
        break missingId;
      }

      id = R.id.radioPickup;
      ImageView radioPickup = ViewBindings.findChildViewById(rootView, id);
      if (radioPickup == null) {
        break missingId;
      }

      id = R.id.radioPickup1;
      ImageView radioPickup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioPickup1 == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // findChildViewById returns whatever type the assignment expects. If this ID belonged to a
      // view of another class, the assignment would throw ClassCastException, not the missing-view
      // exception.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.textDeliveryDesc;
      TextView textDeliveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.textDeliveryTitle;
      TextView textDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.textPickupDesc;
      TextView textPickupDesc = ViewBindings.findChildViewById(rootView, id);
      if (textPickupDesc == null) {
        break missingId;
      }

      id = R.id.textPickupDesc1;
      TextView textPickupDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (textPickupDesc1 == null) {
        break missingId;
      }

      id = R.id.textPickupTitle;
      TextView textPickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPickupTitle == null) {
        break missingId;
      }

      id = R.id.textPickupTitle1;
      TextView textPickupTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textPickupTitle1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups have succeeded. The cast throws
      // ClassCastException when bind is given a root that is not a FrameLayout.
      return new LayoutStorePickupSelectionBinding((FrameLayout) rootView, close, done, freeDelivery,
          freeDelivery1, imageDelivery, imageIcon, imageIcon1, info, layoutCoachMark,
          layoutCoachMarkStorePickupSelect, layoutDelivery, layoutInfo, layoutIntroDialog,
          layoutIntroDialogOk, layoutStorePickup, radioDelivery, radioPickup, radioPickup1, shimmer,
          textDeliveryDesc, textDeliveryTitle, textPickupDesc, textPickupDesc1, textPickupTitle,
          textPickupTitle1, title);
    }
    // Turns the numeric ID into its package:type/name form, for example
    // com.belvarel.soco:id/radioPickup1, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked exception makes a layout that lacks any required view fail at bind
    // time, with its name in the message, instead of later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
