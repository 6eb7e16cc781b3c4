/*
 * Wraps the fragment_review_product_tab layout. Both inflate overloads create the view tree and
 * pass its root to bind. bind finds six required child views by id and only then calls the private
 * constructor, so a finished instance holds a non-null reference in every field. If any child is
 * absent, bind throws instead of returning a partial binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.AboutBrandView;
import com.belvarel.soco.view.ReviewProductRatingView;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentReviewProductTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AboutBrandView aboutBrandView;

  @NonNull
  public final LinearLayout linearSeeMore;

  @NonNull
  public final ReviewProductRatingView ratingView;

  @NonNull
  public final TextViewBrandon textBox;

  @NonNull
  public final TextViewBrandon textReadMore;

  @NonNull
  public final WebView webviewDescription;

  /**
   * Only bind calls this, and only after every argument has been found.
   */
  private FragmentReviewProductTabBinding(@NonNull FrameLayout rootView,
      @NonNull AboutBrandView aboutBrandView, @NonNull LinearLayout linearSeeMore,
      @NonNull ReviewProductRatingView ratingView, @NonNull TextViewBrandon textBox,
      @NonNull TextViewBrandon textReadMore, @NonNull WebView webviewDescription) {
    this.rootView = rootView;
    this.aboutBrandView = aboutBrandView;
    this.linearSeeMore = linearSeeMore;
    this.ratingView = ratingView;
    this.textBox = textBox;
    this.textReadMore = textReadMore;
    this.webviewDescription = webviewDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewProductTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the layout_ attributes on the layout's top element, so
    // the returned root carries no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewProductTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that the root's layout attributes become the parent's
    // LayoutParams without attaching it. Attachment is left to the addView below, so the method
    // always returns the inflated root and never the parent.
    View root = inflater.inflate(R.layout.fragment_review_product_tab, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewProductTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this label with id still set to the resource it just tried.
    // For example, if about_brand_view is found but linear_see_more is not, id equals
    // R.id.linear_see_more and that name goes into the message.
    missingId: {
      id = R.id.about_brand_view;
      AboutBrandView aboutBrandView = ViewBindings.findChildViewById(rootView, id);
      if (aboutBrandView == null) {
        break missingId;
      }

      id = R.id.linear_see_more;
      LinearLayout linearSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (linearSeeMore == null) {
        break missingId;
      }

      id = R.id.rating_view;
      ReviewProductRatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.text_box;
      TextViewBrandon textBox = ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      id = R.id.text_read_more;
      TextViewBrandon textReadMore = ViewBindings.findChildViewById(rootView, id);
      if (textReadMore == null) {
        break missingId;
      }

      id = R.id.webview_description;
      WebView webviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (webviewDescription == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new FragmentReviewProductTabBinding((FrameLayout) rootView, aboutBrandView,
          linearSeeMore, ratingView, textBox, textReadMore, webviewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
