/*
 * Gives typed access to the five views of the adapter_filter_popup layout, rooted at a
 * ConstraintLayout. Both inflate overloads inflate the layout detached, optionally add it to the
 * parent, and pass the root to bind. bind checks the children in a fixed order and builds the
 * holder only when all of them are present. Callers that already hold an inflated root can call
 * bind directly.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class AdapterFilterPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeEditBeautyProfile;

  @NonNull
  public final View dashedView;

  @NonNull
  public final TextView instructionTv;

  @NonNull
  public final TextView okSayaMengertiTv;

  @NonNull
  public final TextView trustedReviewInfoTv;

  /**
   * Private, so instances come only from bind, which has already rejected null lookups.
   */
  private AdapterFilterPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeEditBeautyProfile, @NonNull View dashedView,
      @NonNull TextView instructionTv, @NonNull TextView okSayaMengertiTv,
      @NonNull TextView trustedReviewInfoTv) {
    this.rootView = rootView;
    this.closeEditBeautyProfile = closeEditBeautyProfile;
    this.dashedView = dashedView;
    this.instructionTv = instructionTv;
    this.okSayaMengertiTv = okSayaMengertiTv;
    this.trustedReviewInfoTv = trustedReviewInfoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so the caller must supply
    // them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing the exception names
    // close_edit_beauty_profile before dashed_view, and so on down to trusted_review_info_tv.
    missingId: {
      id = R.id.close_edit_beauty_profile;
      AppCompatImageView closeEditBeautyProfile = ViewBindings.findChildViewById(rootView, id);
      if (closeEditBeautyProfile == null) {
        break missingId;
      }

      id = R.id.dashed_view;
      View dashedView = ViewBindings.findChildViewById(rootView, id);
      if (dashedView == null) {
        break missingId;
      }

      id = R.id.instruction_tv;
      // findChildViewById returns whatever type the caller expects, so a child with this ID but
      // the wrong class fails here with ClassCastException, not with the missing-view exception.
      TextView instructionTv = ViewBindings.findChildViewById(rootView, id);
      if (instructionTv == null) {
        break missingId;
      }

      id = R.id.ok_saya_mengerti_tv;
      TextView okSayaMengertiTv = ViewBindings.findChildViewById(rootView, id);
      if (okSayaMengertiTv == null) {
        break missingId;
      }

      id = R.id.trusted_review_info_tv;
      TextView trustedReviewInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (trustedReviewInfoTv == null) {
        break missingId;
      }

      return new AdapterFilterPopupBinding((ConstraintLayout) rootView, closeEditBeautyProfile,
          dashedView, instructionTv, okSayaMengertiTv, trustedReviewInfoTv);
    }
    // id still holds the ID that failed, so getResourceName yields its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
