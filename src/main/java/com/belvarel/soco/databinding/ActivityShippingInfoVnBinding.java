/*
 * Binds the activity_shipping_info_vn layout, whose top view is a NestedScrollView, to one object
 * that holds a typed, final reference to each of its thirteen required child views. Inflating with
 * or without a parent ends in bind, which looks up every id in a fixed order, stops at the first
 * one not found and throws with that id's resource name. Only when all lookups succeed does it
 * cast the root and call the private constructor, so a returned binding never holds a missing
 * view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityShippingInfoVnBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView icExpressDelivery;

  @NonNull
  public final ImageView icStandardDelivery;

  @NonNull
  public final TextView labelDeliveryTime;

  /**
   * A ConstraintLayout nested inside the scroll view, looked up like the other children rather
   * than being the root.
   */
  @NonNull
  public final ConstraintLayout noteLayout;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvExpressDelivery;

  @NonNull
  public final TextView tvExpressDeliveryDesc;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvStandardDelivery;

  @NonNull
  public final TextView tvStandardDeliveryDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private ActivityShippingInfoVnBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView icExpressDelivery, @NonNull ImageView icStandardDelivery,
      @NonNull TextView labelDeliveryTime, @NonNull ConstraintLayout noteLayout,
      @NonNull ToolbarContent toolbar, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvExpressDelivery, @NonNull TextView tvExpressDeliveryDesc,
      @NonNull TextView tvNote, @NonNull TextView tvStandardDelivery,
      @NonNull TextView tvStandardDeliveryDesc, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.icExpressDelivery = icExpressDelivery;
    this.icStandardDelivery = icStandardDelivery;
    this.labelDeliveryTime = labelDeliveryTime;
    this.noteLayout = noteLayout;
    this.toolbar = toolbar;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvExpressDelivery = tvExpressDelivery;
    this.tvExpressDeliveryDesc = tvExpressDeliveryDesc;
    this.tvNote = tvNote;
    this.tvStandardDelivery = tvStandardDelivery;
    this.tvStandardDeliveryDesc = tvStandardDeliveryDesc;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingInfoVnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false: the root is neither
    // attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingInfoVnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, which keeps its return value the layout root instead
    // of parent; parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.activity_shipping_info_vn, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingInfoVnBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ic_express_delivery;
      // The declared variable type drives the cast inside the generic lookup; a view with this id
      // of another class fails with ClassCastException, not the missing-view exception.
      ImageView icExpressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (icExpressDelivery == null) {
        break missingId;
      }

      id = R.id.ic_standard_delivery;
      ImageView icStandardDelivery = ViewBindings.findChildViewById(rootView, id);
      if (icStandardDelivery == null) {
        break missingId;
      }

      id = R.id.label_delivery_time;
      TextView labelDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (labelDeliveryTime == null) {
        break missingId;
      }

      id = R.id.note_layout;
      ConstraintLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Order matters only for the error message: if tv_delivery_time and tv_title are both
      // absent, tv_delivery_time is reported since it is checked earlier.
      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_express_delivery;
      TextView tvExpressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressDelivery == null) {
        break missingId;
      }

      id = R.id.tv_express_delivery_desc;
      TextView tvExpressDeliveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_standard_delivery;
      TextView tvStandardDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDelivery == null) {
        break missingId;
      }

      id = R.id.tv_standard_delivery_desc;
      TextView tvStandardDeliveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups pass, so a missing child is always
      // reported before a root of the wrong type would throw ClassCastException.
      return new ActivityShippingInfoVnBinding((NestedScrollView) rootView, icExpressDelivery,
          icStandardDelivery, labelDeliveryTime, noteLayout, toolbar, tvDeliveryTime,
          tvExpressDelivery, tvExpressDeliveryDesc, tvNote, tvStandardDelivery,
          tvStandardDeliveryDesc, tvTitle, view);
    }
    // id is left at the value whose lookup returned null, so the thrown message names exactly that
    // view, such as the resource name for tv_note when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
