/*
 * Binds the expert_featured_my_collection layout: a CardView root holding two constraint layouts,
 * a height-wrapping view pager with its circle indicator, three text views and a frame layout.
 * inflate builds the tree, and bind fetches all eight children by id in declaration order, from
 * collectionConstraintLL through manage_tv. The first id not found stops binding with a
 * NullPointerException naming it. Callers therefore get either a holder with every view set or no
 * holder at all, and its final fields stay bound to that one inflated tree.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.common.HeightWrappingViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class ExpertFeaturedMyCollectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * collectionConstraintLL and collectionConstraintLayout are separate views with separate ids,
   * and both are required.
   */
  @NonNull
  public final ConstraintLayout collectionConstraintLL;

  @NonNull
  public final ConstraintLayout collectionConstraintLayout;

  /**
   * bind only finds the pager and its indicator; it sets no link between them.
   */
  @NonNull
  public final HeightWrappingViewPager collectionExpertUserViewPager;

  @NonNull
  public final CircleIndicator collectionExpertUserViewPagerIndicator;

  @NonNull
  public final TextView collectionNameTv;

  @NonNull
  public final FrameLayout createCollectionFl;

  @NonNull
  public final TextView favouriteTextView;

  @NonNull
  public final TextView manageTv;

  private ExpertFeaturedMyCollectionBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout collectionConstraintLL,
      @NonNull ConstraintLayout collectionConstraintLayout,
      @NonNull HeightWrappingViewPager collectionExpertUserViewPager,
      @NonNull CircleIndicator collectionExpertUserViewPagerIndicator,
      @NonNull TextView collectionNameTv, @NonNull FrameLayout createCollectionFl,
      @NonNull TextView favouriteTextView, @NonNull TextView manageTv) {
    this.rootView = rootView;
    this.collectionConstraintLL = collectionConstraintLL;
    this.collectionConstraintLayout = collectionConstraintLayout;
    this.collectionExpertUserViewPager = collectionExpertUserViewPager;
    this.collectionExpertUserViewPagerIndicator = collectionExpertUserViewPagerIndicator;
    this.collectionNameTv = collectionNameTv;
    this.createCollectionFl = createCollectionFl;
    this.favouriteTextView = favouriteTextView;
    this.manageTv = manageTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertFeaturedMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, is used by the inflater only for layout params. The root joins it through
   * addView only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ExpertFeaturedMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expert_featured_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertFeaturedMyCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.collectionConstraintLL;
      ConstraintLayout collectionConstraintLL = ViewBindings.findChildViewById(rootView, id);
      if (collectionConstraintLL == null) {
        break missingId;
      }

      id = R.id.collectionConstraintLayout;
      ConstraintLayout collectionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionConstraintLayout == null) {
        break missingId;
      }

      // The lookup returns the view typed as HeightWrappingViewPager by generic inference. A view
      // with this id but of another class would throw ClassCastException instead of reaching the
      // null check.
      id = R.id.collectionExpertUserViewPager;
      HeightWrappingViewPager collectionExpertUserViewPager = ViewBindings.findChildViewById(rootView, id);
      if (collectionExpertUserViewPager == null) {
        break missingId;
      }

      id = R.id.collectionExpertUserViewPagerIndicator;
      CircleIndicator collectionExpertUserViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (collectionExpertUserViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.collection_name_tv;
      TextView collectionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameTv == null) {
        break missingId;
      }

      id = R.id.create_collection_fl;
      FrameLayout createCollectionFl = ViewBindings.findChildViewById(rootView, id);
      if (createCollectionFl == null) {
        break missingId;
      }

      id = R.id.favouriteTextView;
      TextView favouriteTextView = ViewBindings.findChildViewById(rootView, id);
      if (favouriteTextView == null) {
        break missingId;
      }

      // manage_tv is the last check; reaching the return below means all eight ids were found.
      id = R.id.manage_tv;
      TextView manageTv = ViewBindings.findChildViewById(rootView, id);
      if (manageTv == null) {
        break missingId;
      }

      // The root is cast only at this point, so a non-CardView root is detected after all children
      // were found.
      return new ExpertFeaturedMyCollectionBinding((CardView) rootView, collectionConstraintLL,
          collectionConstraintLayout, collectionExpertUserViewPager,
          collectionExpertUserViewPagerIndicator, collectionNameTv, createCollectionFl,
          favouriteTextView, manageTv);
    }
    // Example: if create_collection_fl is absent, the checks stop before favouriteTextView and
    // manage_tv, and the message ends in id/create_collection_fl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
