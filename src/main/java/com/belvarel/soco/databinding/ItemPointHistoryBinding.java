/*
 * Binds the item_point_history layout, whose root is a ConstraintLayout, to typed fields for
 * eleven child views: a header container, an image, eight texts and a dot view. Seven of the texts
 * are the app's TextViewBrandon type, so callers use that subtype without casting. Both inflate
 * overloads end in bind, which looks up all eleven children in a fixed order and builds the
 * instance only when every one is found; otherwise it throws naming the first absent id. Fields
 * are final and never reassigned after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemPointHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, distinct from rootView, which is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final ImageView imgSocoPoint;

  @NonNull
  public final TextViewBrandon textDate;

  @NonNull
  public final TextViewBrandon textDescription;

  @NonNull
  public final TextViewBrandon textSocoPoints;

  @NonNull
  public final TextViewBrandon textSocoPointsHeader;

  @NonNull
  public final TextViewBrandon textStatus;

  @NonNull
  public final TextViewBrandon textTopHeader;

  @NonNull
  public final TextViewBrandon textYourPoint;

  /**
   * The only field among the texts typed as plain TextView; bind looks it up with that type.
   */
  @NonNull
  public final TextView tvDynamicInfo;

  @NonNull
  public final View viewDot;

  private ItemPointHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintHeader, @NonNull ImageView imgSocoPoint,
      @NonNull TextViewBrandon textDate, @NonNull TextViewBrandon textDescription,
      @NonNull TextViewBrandon textSocoPoints, @NonNull TextViewBrandon textSocoPointsHeader,
      @NonNull TextViewBrandon textStatus, @NonNull TextViewBrandon textTopHeader,
      @NonNull TextViewBrandon textYourPoint, @NonNull TextView tvDynamicInfo,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.constraintHeader = constraintHeader;
    this.imgSocoPoint = imgSocoPoint;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textSocoPoints = textSocoPoints;
    this.textSocoPointsHeader = textSocoPointsHeader;
    this.textStatus = textStatus;
    this.textTopHeader = textTopHeader;
    this.textYourPoint = textYourPoint;
    this.tvDynamicInfo = tvDynamicInfo;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is handed to bind; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_point_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks with id still holding the id just tried. For example, if the first
    // nine children are found but tv_dynamic_info is absent, id is R.id.tv_dynamic_info, view_dot
    // is never checked and the message names tv_dynamic_info.
    missingId: {
      id = R.id.constraint_header;
      ConstraintLayout constraintHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }

      id = R.id.img_soco_point;
      ImageView imgSocoPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgSocoPoint == null) {
        break missingId;
      }

      id = R.id.text_date;
      // findChildViewById is generic, so the target type comes from this assignment; a view with
      // this id of another type throws ClassCastException here rather than being treated as
      // missing.
      TextViewBrandon textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextViewBrandon textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_soco_points;
      TextViewBrandon textSocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPoints == null) {
        break missingId;
      }

      id = R.id.text_soco_points_header;
      TextViewBrandon textSocoPointsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPointsHeader == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextViewBrandon textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_top_header;
      TextViewBrandon textTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTopHeader == null) {
        break missingId;
      }

      id = R.id.text_your_point;
      TextViewBrandon textYourPoint = ViewBindings.findChildViewById(rootView, id);
      if (textYourPoint == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_info;
      TextView tvDynamicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicInfo == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The root is cast without a check; a non-ConstraintLayout root throws ClassCastException
      // after all eleven lookups succeed.
      return new ItemPointHistoryBinding((ConstraintLayout) rootView, constraintHeader, imgSocoPoint,
          textDate, textDescription, textSocoPoints, textSocoPointsHeader, textStatus,
          textTopHeader, textYourPoint, tvDynamicInfo, viewDot);
    }
    // getResourceName gives the full resource name of the first missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
