/*
 * Inflates or wraps the trusted_review_bag layout and holds its ConstraintLayout root plus two
 * required child views as final typed fields. Both inflate overloads end in bind, the only place
 * views are looked up and checked, so a caller holding an already inflated root can call bind
 * directly. After construction the references never change and no further lookups happen.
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

public final class TrustedReviewBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind passes the root itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout layoutReview;

  @NonNull
  public final AppCompatImageView starImg;

  @NonNull
  public final TextViewBrandon textTrusted;

  private TrustedReviewBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutReview, @NonNull AppCompatImageView starImg,
      @NonNull TextViewBrandon textTrusted) {
    this.rootView = rootView;
    this.layoutReview = layoutReview;
    this.starImg = starImg;
    this.textTrusted = textTrusted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, and the view is
   * attached nowhere until the caller adds it.
   */
  @NonNull
  public static TrustedReviewBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrustedReviewBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent
    // without adding the view. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.trusted_review_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrustedReviewBagBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the throw below with id still holding that view's ID. The
    // message therefore names the first missing view in lookup order, star_img before
    // text_trusted.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any ID is checked.
      ConstraintLayout layoutReview = (ConstraintLayout) rootView;

      id = R.id.star_img;
      AppCompatImageView starImg = ViewBindings.findChildViewById(rootView, id);
      if (starImg == null) {
        break missingId;
      }

      id = R.id.text_trusted;
      TextViewBrandon textTrusted = ViewBindings.findChildViewById(rootView, id);
      if (textTrusted == null) {
        break missingId;
      }

      return new TrustedReviewBagBinding((ConstraintLayout) rootView, layoutReview, starImg,
          textTrusted);
    }
    // getResourceName gives the package:type/entry form of the ID, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
