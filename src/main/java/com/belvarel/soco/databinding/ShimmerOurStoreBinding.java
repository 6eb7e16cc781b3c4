/*
 * Wraps the our-store shimmer layout: a ConstraintLayout root with five placeholder views, four
 * TextViews and one LinearLayout in the fourth slot. inflate builds the layout and passes the root
 * to bind, which finds each placeholder by id and throws a NullPointerException naming the first
 * missing one. Because lookups are scoped to this root, the view_1 to view_5 ids can also appear
 * in other shimmer layouts without clashing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ShimmerOurStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  @NonNull
  public final LinearLayout view4;

  @NonNull
  public final TextView view5;

  private ShimmerOurStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView view1,
      @NonNull TextView view2, @NonNull TextView view3,
      @NonNull LinearLayout view4, @NonNull TextView view5) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerOurStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerOurStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_our_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerOurStoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left at that view. For example, if view_3 is missing,
    // the ids of view_4 and view_5 are never assigned, and the exception names view_3.
    missingId: {
      id = R.id.view_1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      TextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Unlike its neighbours, view_4 is typed as a LinearLayout, so the assignment throws
      // ClassCastException if the layout declares that id on another kind of view.
      id = R.id.view_4;
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      TextView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ShimmerOurStoreBinding((ConstraintLayout) rootView, view1, view2, view3,
          view4, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
