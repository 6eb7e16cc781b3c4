/*
 * Wraps the pop_up_edit_delete layout so callers get its CardView root and its two LinearLayout
 * rows as typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * looks up each required child by ID in a fixed order. It then either builds the binding or
 * throws, naming the first ID it did not find. The fields are final and set once in the private
 * constructor, so a binding exists only when both rows were found.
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

public final class PopUpEditDeleteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout deleteReviewLayout;

  @NonNull
  public final LinearLayout editReviewLayout;

  private PopUpEditDeleteBinding(@NonNull CardView rootView,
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
  public static PopUpEditDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpEditDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params, and attachToRoot is false because
    // attaching happens below. The parent must therefore be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pop_up_edit_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpEditDeleteBinding bind(@NonNull View rootView) {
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

      return new PopUpEditDeleteBinding((CardView) rootView, deleteReviewLayout, editReviewLayout);
    }
    // Reached only by a break, so id holds the ID of the first view that came back null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
