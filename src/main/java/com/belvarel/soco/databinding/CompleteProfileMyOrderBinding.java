/*
 * Wraps the complete_profile_my_order layout in a holder with direct references to its views.
 * inflate builds the view tree and then calls bind, which finds the two required image views under
 * the root and stores them with the root in final fields. Callers use getRoot for the container
 * and the public fields for the views. If either child is absent, bind throws a
 * NullPointerException that names the missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class CompleteProfileMyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView crossImgOrder;

  @NonNull
  public final AppCompatImageView imageMyOrder;

  @NonNull
  public final ConstraintLayout layout;

  private CompleteProfileMyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView crossImgOrder, @NonNull AppCompatImageView imageMyOrder,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.crossImgOrder = crossImgOrder;
    this.imageMyOrder = imageMyOrder;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteProfileMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteProfileMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.complete_profile_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteProfileMyOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set, so the message names the
    // first absent view in this order: crossImgOrder before imageMyOrder.
    missingId: {
      id = R.id.crossImgOrder;
      AppCompatImageView crossImgOrder = ViewBindings.findChildViewById(rootView, id);
      if (crossImgOrder == null) {
        break missingId;
      }

      id = R.id.imageMyOrder;
      AppCompatImageView imageMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (imageMyOrder == null) {
        break missingId;
      }

      // The root itself fills layout, so layout and getRoot return the same ConstraintLayout; the
      // cast throws ClassCastException if the inflated root is another type.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new CompleteProfileMyOrderBinding((ConstraintLayout) rootView, crossImgOrder,
          imageMyOrder, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
