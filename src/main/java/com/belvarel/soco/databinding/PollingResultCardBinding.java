/*
 * Wraps the polling_result_card layout: bind finds six views beneath a RelativeLayout root and
 * stores them in final fields, and the inflate overloads create that tree and pass it to bind. Any
 * absent ID makes bind throw a NullPointerException naming it. Nothing is filled in here, so
 * setting the texts, the image and the list is left to the caller.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class PollingResultCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final RelativeLayout llPercentageBlock;

  /**
   * Only the reference is held; no adapter or layout manager is attached in this class.
   */
  @NonNull
  public final RecyclerView rvVotesUserPics;

  @NonNull
  public final TextView tvNumOfVoters;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final TextView tvPercentage;

  private PollingResultCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAnswer,
      @NonNull RelativeLayout llPercentageBlock, @NonNull RecyclerView rvVotesUserPics,
      @NonNull TextView tvNumOfVoters, @NonNull TextView tvOptionTitle,
      @NonNull TextView tvPercentage) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.llPercentageBlock = llPercentageBlock;
    this.rvVotesUserPics = rvVotesUserPics;
    this.tvNumOfVoters = tvNumOfVoters;
    this.tvOptionTitle = tvOptionTitle;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollingResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollingResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout parameters,
    // and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.polling_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollingResultCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first one that fails breaks out with id still set,
    // so that ID's name appears in the error.
    missingId: {
      id = R.id.ivAnswer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.llPercentageBlock;
      RelativeLayout llPercentageBlock = ViewBindings.findChildViewById(rootView, id);
      if (llPercentageBlock == null) {
        break missingId;
      }

      id = R.id.rvVotesUserPics;
      RecyclerView rvVotesUserPics = ViewBindings.findChildViewById(rootView, id);
      if (rvVotesUserPics == null) {
        break missingId;
      }

      id = R.id.tvNumOfVoters;
      TextView tvNumOfVoters = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfVoters == null) {
        break missingId;
      }

      id = R.id.tvOptionTitle;
      TextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens last, so a root of another ViewGroup type raises
      // ClassCastException, not the missing-ID error.
      return new PollingResultCardBinding((RelativeLayout) rootView, ivAnswer, llPercentageBlock,
          rvVotesUserPics, tvNumOfVoters, tvOptionTitle, tvPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
