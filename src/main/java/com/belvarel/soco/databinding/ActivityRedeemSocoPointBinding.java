/*
 * Holds typed references to the five required views of the activity_redeem_soco_point layout,
 * which sit below its LinearLayout root. inflate builds the tree and passes the root to bind. bind
 * looks each view up by id and either returns a filled instance or throws, naming the first id it
 * could not find.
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
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityRedeemSocoPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pointsAvailable;

  @NonNull
  public final RecyclerView pointsRecyclerView;

  /**
   * findChildViewById returns whichever view carries this id, and the assignment in bind casts it,
   * so an element that is not a TextView fails with ClassCastException.
   */
  @NonNull
  public final TextView redeemBtn;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextView validUpTo;

  private ActivityRedeemSocoPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pointsAvailable, @NonNull RecyclerView pointsRecyclerView,
      @NonNull TextView redeemBtn, @NonNull ToolbarContent toolbar, @NonNull TextView validUpTo) {
    this.rootView = rootView;
    this.pointsAvailable = pointsAvailable;
    this.pointsRecyclerView = pointsRecyclerView;
    this.redeemBtn = redeemBtn;
    this.toolbar = toolbar;
    this.validUpTo = validUpTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemSocoPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemSocoPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the parent only lends layout params and the explicit
    // addView does any attaching.
    View root = inflater.inflate(R.layout.activity_redeem_soco_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemSocoPointBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the error path below, with id set to the view that was
    // missing.
    missingId: {
      id = R.id.pointsAvailable;
      TextView pointsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (pointsAvailable == null) {
        break missingId;
      }

      id = R.id.pointsRecyclerView;
      RecyclerView pointsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointsRecyclerView == null) {
        break missingId;
      }

      id = R.id.redeemBtn;
      TextView redeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (redeemBtn == null) {
        break missingId;
      }

      // If pointsAvailable, pointsRecyclerView and redeemBtn are present but there is no toolbar,
      // the break happens here and validUpTo is never looked up.
      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validUpTo;
      TextView validUpTo = ViewBindings.findChildViewById(rootView, id);
      if (validUpTo == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout to match
      // getRoot.
      return new ActivityRedeemSocoPointBinding((LinearLayout) rootView, pointsAvailable,
          pointsRecyclerView, redeemBtn, toolbar, validUpTo);
    }
    // The full resource name of the failing id is joined to a fixed prefix to form the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
