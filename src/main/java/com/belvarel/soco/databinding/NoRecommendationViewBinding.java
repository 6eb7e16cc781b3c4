/*
 * Turns the no_recommendation_view layout into a typed holder. inflate builds the view tree and
 * passes its root to bind. bind finds the two heading text views by ID and stores them, with the
 * root, in final fields. Later code reads those fields and getRoot instead of searching the tree
 * again, and a layout missing either ID fails once, at bind time.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class NoRecommendationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon heading;

  @NonNull
  public final TextViewBrandon headingDesc;

  private NoRecommendationViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon heading, @NonNull TextViewBrandon headingDesc) {
    this.rootView = rootView;
    this.heading = heading;
    this.headingDesc = headingDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoRecommendationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoRecommendationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. Attaching stays
    // false here and happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.no_recommendation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoRecommendationViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first view not found.
    missingId: {
      id = R.id.heading;
      TextViewBrandon heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.heading_desc;
      TextViewBrandon headingDesc = ViewBindings.findChildViewById(rootView, id);
      if (headingDesc == null) {
        break missingId;
      }

      return new NoRecommendationViewBinding((LinearLayout) rootView, heading, headingDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
