/*
 * Gives typed access to the two LinearLayouts inside a CardView root, one for deleting and one for
 * editing a review. Both inflate overloads build the view tree and hand it to bind, which looks up
 * each child and either returns a binding holding them in final fields or throws naming the first
 * one absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class PoupCommentEditBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout deleteReviewLayout;

  @NonNull
  public final LinearLayout editReviewLayout;

  private PoupCommentEditBinding(@NonNull CardView rootView,
      @NonNull LinearLayout deleteReviewLayout, @NonNull LinearLayout editReviewLayout) {
    this.rootView = rootView;
    this.deleteReviewLayout = deleteReviewLayout;
    this.editReviewLayout = editReviewLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PoupCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoupCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root rather than the parent, so bind
    // always receives this layout; parent is still given so the root gets layout params from it. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.poup_comment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoupCommentEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete_review_layout;
      LinearLayout deleteReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteReviewLayout == null) {
        break missingId;
      }

      id = R.id.edit_review_layout;
      LinearLayout editReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (editReviewLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // passed to bind is not a CardView.
      return new PoupCommentEditBinding((CardView) rootView, deleteReviewLayout, editReviewLayout);
    }
    // id holds the first missing view in lookup order, so with both children absent only
    // delete_review_layout is reported; getResourceName renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
