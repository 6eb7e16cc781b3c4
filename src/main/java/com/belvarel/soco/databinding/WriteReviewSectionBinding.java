/*
 * Binds the write_review_section layout to typed fields: a FrameLayout root, a TextView and a
 * TextViewBrandon. The root is exposed twice, as getRoot() and as frameContainerReview. inflate
 * produces the root view and hands it to bind, which looks up the two child IDs in order. bind
 * throws, naming the missing ID, if either child is absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class WriteReviewSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainerReview;

  @NonNull
  public final TextView writeReviewClick;

  @NonNull
  public final TextViewBrandon writeReviewTxt;

  private WriteReviewSectionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainerReview, @NonNull TextView writeReviewClick,
      @NonNull TextViewBrandon writeReviewTxt) {
    this.rootView = rootView;
    this.frameContainerReview = frameContainerReview;
    this.writeReviewClick = writeReviewClick;
    this.writeReviewTxt = writeReviewTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteReviewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteReviewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.write_review_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteReviewSectionBinding bind(@NonNull View rootView) {
    // The root view is itself the review container.
    FrameLayout frameContainerReview = (FrameLayout) rootView;

    // Unlike the two text views, frameContainerReview needs no lookup and cannot cause the failure
    // path; only the two child IDs are checked here.
    int id;
    missingId: {
      id = R.id.write_review_click;
      TextView writeReviewClick = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewClick == null) {
        break missingId;
      }

      id = R.id.write_review_txt;
      TextViewBrandon writeReviewTxt = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewTxt == null) {
        break missingId;
      }

      // frameContainerReview and rootView refer to one object, so changes made through either
      // field affect the same FrameLayout.
      return new WriteReviewSectionBinding((FrameLayout) rootView, frameContainerReview,
          writeReviewClick, writeReviewTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
