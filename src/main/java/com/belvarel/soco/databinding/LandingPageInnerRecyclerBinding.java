/*
 * Gives typed access to the landing_page_inner_recycler layout: a LinearLayout root with a
 * RootHeaderRecyclerLayoutRepo and a RecyclerView as children. inflate creates the views and bind
 * resolves both children by ID, throwing a NullPointerException with the resource name of the
 * first one missing. bind sets no adapter or layout manager on the RecyclerView; it only finds it.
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
import com.belvarel.soco.soco.view.RootHeaderRecyclerLayoutRepo;

public final class LandingPageInnerRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its class lives in the com.belvarel.soco.soco.view package, unlike the other custom views used
   * by bindings here.
   */
  @NonNull
  public final RootHeaderRecyclerLayoutRepo productBundle;

  @NonNull
  public final RecyclerView recyclerViewImage;

  private LandingPageInnerRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RootHeaderRecyclerLayoutRepo productBundle,
      @NonNull RecyclerView recyclerViewImage) {
    this.rootView = rootView;
    this.productBundle = productBundle;
    this.recyclerViewImage = recyclerViewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingPageInnerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: nothing is attached and the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingPageInnerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself, which bind then searches for children.
    View root = inflater.inflate(R.layout.landing_page_inner_recycler, parent, false);
    // Assumes a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingPageInnerRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block jumps to the error lines below with id still holding the failed
    // lookup's ID.
    missingId: {
      id = R.id.productBundle;
      RootHeaderRecyclerLayoutRepo productBundle = ViewBindings.findChildViewById(rootView, id);
      if (productBundle == null) {
        break missingId;
      }

      id = R.id.recycler_view_image;
      RecyclerView recyclerViewImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must be a LinearLayout for the cast to
      // succeed.
      return new LandingPageInnerRecyclerBinding((LinearLayout) rootView, productBundle,
          recyclerViewImage);
    }
    // With only recycler_view_image missing, productBundle is found, id holds
    // R.id.recycler_view_image, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
