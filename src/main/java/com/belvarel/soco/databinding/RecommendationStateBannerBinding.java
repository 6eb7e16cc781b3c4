/*
 * Binds the recommendation state banner: a LinearLayout root holding a LinearLayout named button,
 * its TextViewBrandon label, and a separate TextViewBrandon text. inflate builds the view and
 * calls bind, which finds the three children by ID in order and throws naming the first one
 * missing.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.TextViewBrandon;

public final class RecommendationStateBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextViewBrandon buttonText;

  @NonNull
  public final TextViewBrandon text;

  private RecommendationStateBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout button, @NonNull TextViewBrandon buttonText,
      @NonNull TextViewBrandon text) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationStateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationStateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R and com.belvarel.soco.R name the same imported class, so the qualified form here and for
    // buttonText reads the same resource table as the short form.
    View root = inflater.inflate(com.belvarel.soco.R.layout.recommendation_state_banner, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationStateBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order button, buttonText, text decides which ID is reported when several are missing.
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.buttonText;
      TextViewBrandon buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewBrandon text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RecommendationStateBannerBinding((LinearLayout) rootView, button, buttonText, text);
    }
    // id holds whichever of the three IDs was being checked when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
