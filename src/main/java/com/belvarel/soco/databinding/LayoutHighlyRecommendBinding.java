/*
 * Gives typed references to the views of the highly-recommend rating layout. The inflate overloads
 * inflate R.layout.layout_highly_recommend and delegate to bind. bind finds four children by ID,
 * reuses the root itself as constraintRecommend, and throws on the first missing child. The fields
 * are captured once and never refreshed.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LayoutHighlyRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNextActive;

  /**
   * Always the same object as rootView, since bind stores the cast root in both.
   */
  @NonNull
  public final ConstraintLayout constraintRecommend;

  @NonNull
  public final TextViewBrandon textHighlyRecommend;

  @NonNull
  public final TextViewBrandon textRating;

  @NonNull
  public final TextViewBrandon textYourRating;

  private LayoutHighlyRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNextActive, @NonNull ConstraintLayout constraintRecommend,
      @NonNull TextViewBrandon textHighlyRecommend, @NonNull TextViewBrandon textRating,
      @NonNull TextViewBrandon textYourRating) {
    this.rootView = rootView;
    this.buttonNextActive = buttonNextActive;
    this.constraintRecommend = constraintRecommend;
    this.textHighlyRecommend = textHighlyRecommend;
    this.textRating = textRating;
    this.textYourRating = textYourRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHighlyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHighlyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_highly_recommend, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHighlyRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from any lookup skips the constructor and reaches the throw with id set to the
    // failed ID.
    missingId: {
      id = R.id.button_next_active;
      Button buttonNextActive = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextActive == null) {
        break missingId;
      }

      // The cast comes after the button lookup, so a missing button_next_active is reported before
      // a wrong root type could throw ClassCastException.
      final ConstraintLayout constraintRecommend = (ConstraintLayout) rootView;

      id = R.id.text_highly_recommend;
      TextViewBrandon textHighlyRecommend = ViewBindings.findChildViewById(rootView, id);
      if (textHighlyRecommend == null) {
        break missingId;
      }

      id = R.id.text_rating;
      TextViewBrandon textRating = ViewBindings.findChildViewById(rootView, id);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.text_your_rating;
      TextViewBrandon textYourRating = ViewBindings.findChildViewById(rootView, id);
      if (textYourRating == null) {
        break missingId;
      }

      // Runs only once all four lookups have succeeded.
      return new LayoutHighlyRecommendBinding((ConstraintLayout) rootView, buttonNextActive,
          constraintRecommend, textHighlyRecommend, textRating, textYourRating);
    }
    // getResourceName yields the full name, for example the id/text_rating entry when that view is
    // the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
