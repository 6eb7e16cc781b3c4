/*
 * Holds typed references to the views of the activity_quick_view layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through an inflate method, which
 * ends in bind, or passes an already inflated root straight to bind. bind resolves each required
 * child by id and wraps the included add-to-bag section in its own binding. It then builds the
 * instance through the private constructor. Every field is final, so an instance keeps pointing at
 * the same views for its whole life.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ReviewProductTabView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

/**
 * Instances come only from bind, since the constructor is private, so every field is set from a
 * lookup that succeeded and none of them is null.
 */
public final class ActivityQuickViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attributeValue;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Stores the nested binding for the included section rather than a raw View, so that section's
   * views are reached through this object.
   */
  @NonNull
  public final QuickviewAddToBagBinding includeAddToBag;

  @NonNull
  public final LinearLayout inflatedLL;

  @NonNull
  public final TextView mostHelpfulText;

  @NonNull
  public final TextViewBrandon productDetail;

  @NonNull
  public final RelativeLayout productDetailLayout;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextViewBrandon productName;

  @NonNull
  public final RecyclerView quickreviewDetail;

  @NonNull
  public final AppCompatRatingBar ratingBarContent;

  @NonNull
  public final LinearLayout ratingLl;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final ReviewProductTabView tabCustomLayout;

  @NonNull
  public final TextViewBrandon textRatingReview;

  @NonNull
  public final ToolbarContent toolbarContent;

  @NonNull
  public final ToolTipLayout tooltipContainerEx;

  @NonNull
  public final TextViewBrandon totalUserRating;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ActivityQuickViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attributeValue, @NonNull ErrorView errorView,
      @NonNull FrameLayout frameLayout, @NonNull QuickviewAddToBagBinding includeAddToBag,
      @NonNull LinearLayout inflatedLL, @NonNull TextView mostHelpfulText,
      @NonNull TextViewBrandon productDetail, @NonNull RelativeLayout productDetailLayout,
      @NonNull AppCompatImageView productImage, @NonNull TextViewBrandon productName,
      @NonNull RecyclerView quickreviewDetail, @NonNull AppCompatRatingBar ratingBarContent,
      @NonNull LinearLayout ratingLl, @NonNull TextView reviewText,
      @NonNull ReviewProductTabView tabCustomLayout, @NonNull TextViewBrandon textRatingReview,
      @NonNull ToolbarContent toolbarContent, @NonNull ToolTipLayout tooltipContainerEx,
      @NonNull TextViewBrandon totalUserRating, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.attributeValue = attributeValue;
    this.errorView = errorView;
    this.frameLayout = frameLayout;
    this.includeAddToBag = includeAddToBag;
    this.inflatedLL = inflatedLL;
    this.mostHelpfulText = mostHelpfulText;
    this.productDetail = productDetail;
    this.productDetailLayout = productDetailLayout;
    this.productImage = productImage;
    this.productName = productName;
    this.quickreviewDetail = quickreviewDetail;
    this.ratingBarContent = ratingBarContent;
    this.ratingLl = ratingLl;
    this.reviewText = reviewText;
    this.tabCustomLayout = tabCustomLayout;
    this.textRatingReview = textRatingReview;
    this.toolbarContent = toolbarContent;
    this.tooltipContainerEx = tooltipContainerEx;
    this.totalUserRating = totalUserRating;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflated root gets no layout params from a container and
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the parent only supplies
    // layout params. The explicit addView below does the attaching, which keeps root, not the
    // parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_quick_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when attachToParent is true the root is already inside
    // parent when a missing view is reported.
    return bind(root);
  }

  @NonNull
  public static ActivityQuickViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before every lookup, so when a
    // lookup fails and breaks out, id still names the view that was not found.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path;
    // getting past the last lookup returns instead.
    missingId: {
      id = R.id.attribute_value;
      // findChildViewById searches below rootView for the id, and the first null result ends the
      // lookups, so the ones after it are never tried.
      TextView attributeValue = ViewBindings.findChildViewById(rootView, id);
      if (attributeValue == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.include_add_to_bag;
      // Looked up as a plain View and then wrapped, because the field holds a binding rather than
      // the view itself.
      View includeAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (includeAddToBag == null) {
        break missingId;
      }
      // Passes the included root to QuickviewAddToBagBinding.bind; the binding it returns, not the
      // raw View, is what the constructor stores.
      QuickviewAddToBagBinding binding_includeAddToBag = QuickviewAddToBagBinding.bind(includeAddToBag);

      id = R.id.inflatedLL;
      LinearLayout inflatedLL = ViewBindings.findChildViewById(rootView, id);
      if (inflatedLL == null) {
        break missingId;
      }

      id = R.id.most_helpful_text;
      TextView mostHelpfulText = ViewBindings.findChildViewById(rootView, id);
      if (mostHelpfulText == null) {
        break missingId;
      }

      id = R.id.product_detail;
      TextViewBrandon productDetail = ViewBindings.findChildViewById(rootView, id);
      if (productDetail == null) {
        break missingId;
      }

      id = R.id.productDetailLayout;
      RelativeLayout productDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLayout == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextViewBrandon productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.quickreviewDetail;
      RecyclerView quickreviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (quickreviewDetail == null) {
        break missingId;
      }

      id = R.id.ratingBar_content;
      AppCompatRatingBar ratingBarContent = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarContent == null) {
        break missingId;
      }

      // Only the first failure is reported: if both rating_ll and review_text were absent, the
      // message names rating_ll, because it is looked up first.
      id = R.id.rating_ll;
      LinearLayout ratingLl = ViewBindings.findChildViewById(rootView, id);
      if (ratingLl == null) {
        break missingId;
      }

      id = R.id.review_text;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.tab_custom_layout;
      ReviewProductTabView tabCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabCustomLayout == null) {
        break missingId;
      }

      id = R.id.textRating_review;
      TextViewBrandon textRatingReview = ViewBindings.findChildViewById(rootView, id);
      if (textRatingReview == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      ToolbarContent toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.tooltip_container_ex;
      ToolTipLayout tooltipContainerEx = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerEx == null) {
        break missingId;
      }

      id = R.id.total_user_rating;
      TextViewBrandon totalUserRating = ViewBindings.findChildViewById(rootView, id);
      if (totalUserRating == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // RelativeLayout, which matches the return type of getRoot.
      return new ActivityQuickViewBinding((RelativeLayout) rootView, attributeValue, errorView,
          frameLayout, binding_includeAddToBag, inflatedLL, mostHelpfulText, productDetail,
          productDetailLayout, productImage, productName, quickreviewDetail, ratingBarContent,
          ratingLl, reviewText, tabCustomLayout, textRatingReview, toolbarContent,
          tooltipContainerEx, totalUserRating, view1, view2);
    }
    // Turns the failing id into its full resource name. For example, a failure at R.id.view2
    // yields a name ending in id/view2, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
