/*
 * Binds the item_about_faq layout, a CardView root holding an image view and two TextViewBrandon
 * views for a question and an answer. inflate builds the tree and passes it to bind. bind checks
 * the three children in a fixed order and returns a binding only when all are present.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemAboutFaqBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView showHideCombinationsIv;

  @NonNull
  public final TextViewBrandon tvAnswer;

  @NonNull
  public final TextViewBrandon tvQuestion;

  private ItemAboutFaqBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView showHideCombinationsIv, @NonNull TextViewBrandon tvAnswer,
      @NonNull TextViewBrandon tvQuestion) {
    this.rootView = rootView;
    this.showHideCombinationsIv = showHideCombinationsIv;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the CardView gets no parent LayoutParams until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root view is returned instead of the parent because attachToRoot is false. The manual
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.item_about_faq, parent, false);
    // Callers requesting attachment must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing it and tv_answer reports show_hide_combinations_iv.
      id = R.id.show_hide_combinations_iv;
      AppCompatImageView showHideCombinationsIv = ViewBindings.findChildViewById(rootView, id);
      if (showHideCombinationsIv == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextViewBrandon tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextViewBrandon tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast requires a CardView at the root of the bound tree.
      return new ItemAboutFaqBinding((CardView) rootView, showHideCombinationsIv, tvAnswer,
          tvQuestion);
    }
    // id holds the failed lookup's value, which getResourceName turns into text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
