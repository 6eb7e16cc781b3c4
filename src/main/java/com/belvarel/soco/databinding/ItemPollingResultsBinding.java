/*
 * Binds the item_polling_results layout. inflate builds the view tree and calls bind, which takes
 * the root itself as llMainPollingResultBlock and looks up a RecyclerView and a TextView by id. An
 * instance is built only when both are found; otherwise a NullPointerException names the first
 * missing id.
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

public final class ItemPollingResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the root to this field, so it is the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llMainPollingResultBlock;

  @NonNull
  public final RecyclerView rvPollingResult;

  @NonNull
  public final TextView tvNumOfVoters;

  private ItemPollingResultsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainPollingResultBlock, @NonNull RecyclerView rvPollingResult,
      @NonNull TextView tvNumOfVoters) {
    this.rootView = rootView;
    this.llMainPollingResultBlock = llMainPollingResultBlock;
    this.rvPollingResult = rvPollingResult;
    this.tvNumOfVoters = tvNumOfVoters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollingResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since it is passed to addView. If it is
   * false, the root is returned without being added to any container.
   */
  @NonNull
  public static ItemPollingResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_polling_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollingResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // rvPollingResult is checked before tvNumOfVoters. When both are absent, the exception names
    // rvPollingResult's id.
    missingId: {
      LinearLayout llMainPollingResultBlock = (LinearLayout) rootView;

      RecyclerView rvPollingResult = ViewBindings.findChildViewById(rootView, R.id.rvPollingResult);
      if (rvPollingResult == null) {
        id = R.id.rvPollingResult;
        break missingId;
      }

      // The generic lookup result is cast to TextView at this assignment. A view with this id but
      // an unrelated type throws a ClassCastException here instead of the missing-view error.
      TextView tvNumOfVoters = ViewBindings.findChildViewById(rootView, R.id.tvNumOfVoters);
      if (tvNumOfVoters == null) {
        id = R.id.tvNumOfVoters;
        break missingId;
      }

      return new ItemPollingResultsBinding((LinearLayout) rootView, llMainPollingResultBlock,
          rvPollingResult, tvNumOfVoters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
