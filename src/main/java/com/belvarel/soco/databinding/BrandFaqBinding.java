/*
 * Binds the brand_faq layout, whose root is itself an ExpandableLayout holding a question and an
 * answer TextView. inflate and bind work together as in the other bindings. bind looks up the two
 * text views and throws a NullPointerException naming the first absent id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ExpandableLayout;

public final class BrandFaqBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final TextView answerTextview;

  @NonNull
  public final ExpandableLayout expandLayout;

  @NonNull
  public final TextView questionTextview;

  /**
   * expandLayout and rootView receive the same object from bind.
   */
  private BrandFaqBinding(@NonNull ExpandableLayout rootView, @NonNull TextView answerTextview,
      @NonNull ExpandableLayout expandLayout, @NonNull TextView questionTextview) {
    this.rootView = rootView;
    this.answerTextview = answerTextview;
    this.expandLayout = expandLayout;
    this.questionTextview = questionTextview;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.brand_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandFaqBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id still held in id.
    int id;
    missingId: {
      id = R.id.answerTextview;
      TextView answerTextview = ViewBindings.findChildViewById(rootView, id);
      if (answerTextview == null) {
        break missingId;
      }

      // Taken from the root itself, so no lookup or null check is needed. The cast throws a
      // ClassCastException if the root is not an ExpandableLayout.
      ExpandableLayout expandLayout = (ExpandableLayout) rootView;

      id = R.id.questionTextview;
      TextView questionTextview = ViewBindings.findChildViewById(rootView, id);
      if (questionTextview == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter. Both arguments end up as the
      // same instance.
      return new BrandFaqBinding((ExpandableLayout) rootView, answerTextview, expandLayout,
          questionTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
