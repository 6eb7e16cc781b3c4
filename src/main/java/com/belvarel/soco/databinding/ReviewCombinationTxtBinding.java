/*
 * Binds the review_combination_txt layout, whose root is a LinearLayout. The holder keeps two
 * references: one to the root, exposed both as getRoot and as the layout field, and one to a
 * TextViewBrandon title. inflate builds the tree and passes it to bind. bind checks that the
 * single title view exists and throws with its resource name if it does not.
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

public final class ReviewCombinationTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind fills both from one cast of the root view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextViewBrandon reviewCombinationTitle;

  private ReviewCombinationTxtBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextViewBrandon reviewCombinationTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.reviewCombinationTitle = reviewCombinationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewCombinationTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root keeps no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewCombinationTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned rather than parent; addView below
    // does the attaching when requested.
    View root = inflater.inflate(R.layout.review_combination_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewCombinationTxtBinding bind(@NonNull View rootView) {
    // The root is cast directly, with no child lookup. A root that is not a LinearLayout throws
    // ClassCastException here, before the title is searched.
    LinearLayout layout = (LinearLayout) rootView;

    // With only one required child there is no labeled block; the null check throws right away.
    int id = R.id.review_combination_title;
    TextViewBrandon reviewCombinationTitle = ViewBindings.findChildViewById(rootView, id);
    if (reviewCombinationTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ReviewCombinationTxtBinding((LinearLayout) rootView, layout,
        reviewCombinationTitle);
  }
}
