/*
 * Binds the three text views of the review_search layout, whose root must be a ConstraintLayout,
 * to typed fields. Inflating goes through bind, which looks up each view by id. It throws a
 * NullPointerException naming the first view it cannot find, so only a complete set reaches the
 * constructor.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ReviewSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon bagikanPengalamanmuTxt;

  @NonNull
  public final TextViewBrandon tulisReview;

  @NonNull
  public final TextViewBrandon yukTxt;

  private ReviewSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon bagikanPengalamanmuTxt, @NonNull TextViewBrandon tulisReview,
      @NonNull TextViewBrandon yukTxt) {
    this.rootView = rootView;
    this.bagikanPengalamanmuTxt = bagikanPengalamanmuTxt;
    this.tulisReview = tulisReview;
    this.yukTxt = yukTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root comes back rather than the parent; attaching, when asked,
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.review_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a null at any step breaks here to the throw with id still
    // set. For example, if tulis_review is absent the message names ":id/tulis_review" and yuk_txt
    // is never searched.
    missingId: {
      id = R.id.bagikan_pengalamanmu_txt;
      TextViewBrandon bagikanPengalamanmuTxt = ViewBindings.findChildViewById(rootView, id);
      if (bagikanPengalamanmuTxt == null) {
        break missingId;
      }

      id = R.id.tulis_review;
      TextViewBrandon tulisReview = ViewBindings.findChildViewById(rootView, id);
      if (tulisReview == null) {
        break missingId;
      }

      id = R.id.yuk_txt;
      TextViewBrandon yukTxt = ViewBindings.findChildViewById(rootView, id);
      if (yukTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it happens
      // only after all three lookups have succeeded.
      return new ReviewSearchBinding((ConstraintLayout) rootView, bagikanPengalamanmuTxt,
          tulisReview, yukTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
