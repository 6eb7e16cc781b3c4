/*
 * Holds typed references to the views of the itemview_xchange_history layout: a LinearLayout root
 * and five child views, four text views and one image. Callers either inflate the layout, which
 * then hands the new root to bind, or call bind on a root they already hold. bind looks up every
 * child by ID and throws a NullPointerException naming the first ID it cannot find, so a returned
 * object always has all five references set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemviewXchangeHistoryBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which is the view a caller places in a list
   * or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCheckOrder;

  @NonNull
  public final ImageView imgPoints;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPoints;

  private ItemviewXchangeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCheckOrder, @NonNull ImageView imgPoints, @NonNull TextView tvDate,
      @NonNull TextView tvHeader, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.btnCheckOrder = btnCheckOrder;
    this.imgPoints = imgPoints;
    this.tvDate = tvDate;
    this.tvHeader = tvHeader;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewXchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewXchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params, and it makes inflate
    // return the new root rather than the parent, which bind needs; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.itemview_xchange_history, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewXchangeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after any break the code below the
    // block knows which view was absent; lookups run in field order, so only the first missing ID
    // is reported.
    missingId: {
      id = R.id.btnCheckOrder;
      TextView btnCheckOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOrder == null) {
        break missingId;
      }

      id = R.id.imgPoints;
      ImageView imgPoints = ViewBindings.findChildViewById(rootView, id);
      if (imgPoints == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type gives a
      // ClassCastException here.
      return new ItemviewXchangeHistoryBinding((LinearLayout) rootView, btnCheckOrder, imgPoints,
          tvDate, tvHeader, tvPoints);
    }
    // For example, if tvDate is absent, id still holds R.id.tvDate and the message ends with its
    // name in the package:id/tvDate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
