/*
 * Maps the point_history_view layout, rooted in a ConstraintLayout, to nine typed child views:
 * seven TextViewBrandon views, a FrameLayout and a plain View. Both inflate overloads end in bind,
 * which looks up each child by ID in turn. It returns a binding only when every child is found,
 * and otherwise throws a NullPointerException naming the first absent ID. The fields are final, so
 * a binding always points at the views it was built with.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class PointHistoryViewBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts whatever view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon deliveryStatus;

  @NonNull
  public final TextViewBrandon description;

  @NonNull
  public final FrameLayout dummyLayout;

  @NonNull
  public final TextViewBrandon historyDate;

  @NonNull
  public final TextViewBrandon historyType;

  @NonNull
  public final TextViewBrandon items;

  /**
   * Typed as plain View, so bind accepts a view of any class with this ID. The TextViewBrandon
   * lookups, by contrast, fail with ClassCastException on another class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextViewBrandon redeemedPoints;

  @NonNull
  public final TextViewBrandon totalCost;

  private PointHistoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon deliveryStatus, @NonNull TextViewBrandon description,
      @NonNull FrameLayout dummyLayout, @NonNull TextViewBrandon historyDate,
      @NonNull TextViewBrandon historyType, @NonNull TextViewBrandon items, @NonNull View line,
      @NonNull TextViewBrandon redeemedPoints, @NonNull TextViewBrandon totalCost) {
    this.rootView = rootView;
    this.deliveryStatus = deliveryStatus;
    this.description = description;
    this.dummyLayout = dummyLayout;
    this.historyDate = historyDate;
    this.historyType = historyType;
    this.items = items;
    this.line = line;
    this.redeemedPoints = redeemedPoints;
    this.totalCost = totalCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, without layout params built from
    // its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent build LayoutParams while root stays the
    // inflated layout's own view for bind.
    View root = inflater.inflate(R.layout.point_history_view, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointHistoryViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The lookup order fixes which ID an error reports: if deliveryStatus and description are
      // present but dummyLayout is gone, the message names dummyLayout.
      id = R.id.deliveryStatus;
      TextViewBrandon deliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatus == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewBrandon description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dummyLayout;
      FrameLayout dummyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dummyLayout == null) {
        break missingId;
      }

      id = R.id.historyDate;
      TextViewBrandon historyDate = ViewBindings.findChildViewById(rootView, id);
      if (historyDate == null) {
        break missingId;
      }

      id = R.id.historyType;
      TextViewBrandon historyType = ViewBindings.findChildViewById(rootView, id);
      if (historyType == null) {
        break missingId;
      }

      id = R.id.items;
      TextViewBrandon items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.redeemedPoints;
      TextViewBrandon redeemedPoints = ViewBindings.findChildViewById(rootView, id);
      if (redeemedPoints == null) {
        break missingId;
      }

      id = R.id.totalCost;
      TextViewBrandon totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      // All nine views are non-null here; the cast still fails if the root is not a
      // ConstraintLayout.
      return new PointHistoryViewBinding((ConstraintLayout) rootView, deliveryStatus, description,
          dummyLayout, historyDate, historyType, items, line, redeemedPoints, totalCost);
    }
    // id still holds the ID of the lookup that failed, and getResourceName gives it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
