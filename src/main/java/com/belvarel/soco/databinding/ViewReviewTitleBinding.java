/*
 * Wraps the view_review_title layout, whose root is a LinearLayout. Only one child, review_title,
 * is looked up. The root doubles as filterAllItem, so getRoot and filterAllItem return the same
 * object.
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

public final class ViewReviewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterAllItem;

  @NonNull
  public final TextViewBrandon reviewTitle;

  private ViewReviewTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterAllItem, @NonNull TextViewBrandon reviewTitle) {
    this.rootView = rootView;
    this.filterAllItem = filterAllItem;
    this.reviewTitle = reviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps root as the layout root; attaching it
    // separately lets bind cast it to LinearLayout.
    View root = inflater.inflate(R.layout.view_review_title, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewTitleBinding bind(@NonNull View rootView) {
    // The root itself is the filter container; only the title must be looked up.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when review_title is present.
      LinearLayout filterAllItem = (LinearLayout) rootView;

      id = R.id.review_title;
      TextViewBrandon reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      return new ViewReviewTitleBinding((LinearLayout) rootView, filterAllItem, reviewTitle);
    }
    // review_title is the only ID assigned before the break, so this message can name no other ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
