/*
 * Binds the glossary_layout layout, a ConstraintLayout with article and content text views of type
 * TextViewBrandon and a feature image. inflate builds the tree and calls bind. bind looks up
 * articleText, contentText and featureImage in that order and throws, naming the first one
 * missing, so every returned field is non-null.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class GlossaryLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the top ConstraintLayout and is not one of the views found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon articleText;

  @NonNull
  public final TextViewBrandon contentText;

  @NonNull
  public final AppCompatImageView featureImage;

  private GlossaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon articleText, @NonNull TextViewBrandon contentText,
      @NonNull AppCompatImageView featureImage) {
    this.rootView = rootView;
    this.articleText = articleText;
    this.contentText = contentText;
    this.featureImage = featureImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlossaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlossaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.glossary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlossaryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If articleText is found but contentText is missing, id holds R.id.contentText at the break,
    // so the message names contentText and featureImage is never checked.
    missingId: {
      id = R.id.articleText;
      TextViewBrandon articleText = ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextViewBrandon contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.featureImage;
      AppCompatImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new GlossaryLayoutBinding((ConstraintLayout) rootView, articleText, contentText,
          featureImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
