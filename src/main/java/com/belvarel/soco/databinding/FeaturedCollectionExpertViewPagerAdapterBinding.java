/*
 * Binds the featured_collection_expert_view_pager_adapter layout, whose CardView root holds two
 * sets of views prefixed expertMe and expertOther. Each set has cover images with their
 * containers, image views named One to Three or Four, title or name texts, product-count texts and
 * number texts. inflate builds the tree and hands it to bind, which looks up all 24 children one
 * by one and constructs the binding only after every lookup has succeeded. A missing child aborts
 * the whole bind with an exception naming that child, so callers that receive an instance can use
 * every field without null checks. All fields are final and set once in the constructor.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class FeaturedCollectionExpertViewPagerAdapterBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind fills it by casting the root view, so the
   * layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * These are texts for the expertMe set. Like every public field here, they are non-null because
   * bind refuses to build the object with any of them missing.
   */
  @NonNull
  public final TextView expertMeCollectionProductCount;

  @NonNull
  public final TextView expertMeCollectionTitle;

  /**
   * The cover image and its two containers below are each found by their own id, so the binding
   * holds the image and both wrappers separately rather than deriving one from another.
   */
  @NonNull
  public final AppCompatImageView expertMeCoverImage;

  @NonNull
  public final ConstraintLayout expertMeCoverImageConstraintLayout;

  @NonNull
  public final CardView expertMeCoverImageLayout;

  /**
   * Images One to Three each have a CardView and an AppCompatImageView field in the expertMe set,
   * six views that bind checks individually.
   */
  @NonNull
  public final CardView expertMeImageOneCardView;

  @NonNull
  public final AppCompatImageView expertMeImageOneImageView;

  @NonNull
  public final CardView expertMeImageThreeCardView;

  @NonNull
  public final AppCompatImageView expertMeImageThreeImageView;

  @NonNull
  public final CardView expertMeImageTwoCardView;

  @NonNull
  public final AppCompatImageView expertMeImageTwoImageView;

  @NonNull
  public final TextView expertMeNumberTv;

  /**
   * Typed as LinearLayout, so the layout element with this id must be a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout expertMeProductCollectionImage;

  @NonNull
  public final TextView expertOtherCollectionNameTV;

  @NonNull
  public final TextView expertOtherCollectionProductCountTV;

  @NonNull
  public final CardView expertOtherCoverImageCardView;

  @NonNull
  public final ConstraintLayout expertOtherCoverImageConstraintLayout;

  /**
   * Image Four in the expertOther set has a FrameLayout, an image view and a plain View, unlike
   * images One to Three there, which expose only their image views.
   */
  @NonNull
  public final FrameLayout expertOtherImageFourFrameLayout;

  @NonNull
  public final AppCompatImageView expertOtherImageFourImageView;

  /**
   * Declared as plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View expertOtherImageFourView;

  @NonNull
  public final AppCompatImageView expertOtherImageOneImageView;

  @NonNull
  public final AppCompatImageView expertOtherImageThreeImageView;

  @NonNull
  public final AppCompatImageView expertOtherImageTwoImageView;

  @NonNull
  public final TextView expertOtherNumberTv;

  /**
   * Private so that instances come only from bind, which passes each argument after confirming it
   * was found. The parameter order matches the field order and the argument order in bind.
   */
  private FeaturedCollectionExpertViewPagerAdapterBinding(@NonNull CardView rootView,
      @NonNull TextView expertMeCollectionProductCount,
      @NonNull TextView expertMeCollectionTitle,
      @NonNull AppCompatImageView expertMeCoverImage,
      @NonNull ConstraintLayout expertMeCoverImageConstraintLayout,
      @NonNull CardView expertMeCoverImageLayout, @NonNull CardView expertMeImageOneCardView,
      @NonNull AppCompatImageView expertMeImageOneImageView,
      @NonNull CardView expertMeImageThreeCardView,
      @NonNull AppCompatImageView expertMeImageThreeImageView,
      @NonNull CardView expertMeImageTwoCardView,
      @NonNull AppCompatImageView expertMeImageTwoImageView, @NonNull TextView expertMeNumberTv,
      @NonNull LinearLayout expertMeProductCollectionImage,
      @NonNull TextView expertOtherCollectionNameTV,
      @NonNull TextView expertOtherCollectionProductCountTV,
      @NonNull CardView expertOtherCoverImageCardView,
      @NonNull ConstraintLayout expertOtherCoverImageConstraintLayout,
      @NonNull FrameLayout expertOtherImageFourFrameLayout,
      @NonNull AppCompatImageView expertOtherImageFourImageView,
      @NonNull View expertOtherImageFourView,
      @NonNull AppCompatImageView expertOtherImageOneImageView,
      @NonNull AppCompatImageView expertOtherImageThreeImageView,
      @NonNull AppCompatImageView expertOtherImageTwoImageView,
      @NonNull TextView expertOtherNumberTv) {
    this.rootView = rootView;
    this.expertMeCollectionProductCount = expertMeCollectionProductCount;
    this.expertMeCollectionTitle = expertMeCollectionTitle;
    this.expertMeCoverImage = expertMeCoverImage;
    this.expertMeCoverImageConstraintLayout = expertMeCoverImageConstraintLayout;
    this.expertMeCoverImageLayout = expertMeCoverImageLayout;
    this.expertMeImageOneCardView = expertMeImageOneCardView;
    this.expertMeImageOneImageView = expertMeImageOneImageView;
    this.expertMeImageThreeCardView = expertMeImageThreeCardView;
    this.expertMeImageThreeImageView = expertMeImageThreeImageView;
    this.expertMeImageTwoCardView = expertMeImageTwoCardView;
    this.expertMeImageTwoImageView = expertMeImageTwoImageView;
    this.expertMeNumberTv = expertMeNumberTv;
    this.expertMeProductCollectionImage = expertMeProductCollectionImage;
    this.expertOtherCollectionNameTV = expertOtherCollectionNameTV;
    this.expertOtherCollectionProductCountTV = expertOtherCollectionProductCountTV;
    this.expertOtherCoverImageCardView = expertOtherCoverImageCardView;
    this.expertOtherCoverImageConstraintLayout = expertOtherCoverImageConstraintLayout;
    this.expertOtherImageFourFrameLayout = expertOtherImageFourFrameLayout;
    this.expertOtherImageFourImageView = expertOtherImageFourImageView;
    this.expertOtherImageFourView = expertOtherImageFourView;
    this.expertOtherImageOneImageView = expertOtherImageOneImageView;
    this.expertOtherImageThreeImageView = expertOtherImageThreeImageView;
    this.expertOtherImageTwoImageView = expertOtherImageTwoImageView;
    this.expertOtherNumberTv = expertOtherNumberTv;
  }

  /**
   * Satisfies ViewBinding with a covariant CardView return, so callers needing card-specific
   * methods avoid a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedCollectionExpertViewPagerAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater produces no layout params for the root; a caller that later
    // adds it gets that container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedCollectionExpertViewPagerAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false so that inflate returns the layout root itself
    // rather than parent. Attaching is done by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.featured_collection_expert_view_pager_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedCollectionExpertViewPagerAdapterBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the code after it can still read whichever id
    // was being looked up when a break occurred.
    int id;
    missingId: {
      // Lookups run in field-name order and stop at the first null, so only the first missing view
      // is reported even if several are absent. If both expertMeCoverImage and expertOtherNumberTv
      // were missing, the message names expertMeCoverImage.
      id = R.id.expertMeCollectionProductCount;
      // findChildViewById is generic and its result is cast to the declared local type, so a view
      // with this id but a different class throws ClassCastException here rather than breaking
      // out.
      TextView expertMeCollectionProductCount = ViewBindings.findChildViewById(rootView, id);
      if (expertMeCollectionProductCount == null) {
        break missingId;
      }

      id = R.id.expertMeCollectionTitle;
      TextView expertMeCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (expertMeCollectionTitle == null) {
        break missingId;
      }

      id = R.id.expertMeCoverImage;
      AppCompatImageView expertMeCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (expertMeCoverImage == null) {
        break missingId;
      }

      id = R.id.expertMeCoverImageConstraintLayout;
      ConstraintLayout expertMeCoverImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (expertMeCoverImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.expertMeCoverImageLayout;
      CardView expertMeCoverImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (expertMeCoverImageLayout == null) {
        break missingId;
      }

      id = R.id.expertMeImageOneCardView;
      CardView expertMeImageOneCardView = ViewBindings.findChildViewById(rootView, id);
      if (expertMeImageOneCardView == null) {
        break missingId;
      }

      id = R.id.expertMeImageOneImageView;
      AppCompatImageView expertMeImageOneImageView = ViewBindings.findChildViewById(rootView, id);
      if (expertMeImageOneImageView == null) {
        break missingId;
      }

      id = R.id.expertMeImageThreeCardView;
      CardView expertMeImageThreeCardView = ViewBindings.findChildViewById(rootView, id);
      if (expertMeImageThreeCardView == null) {
        break missingId;
      }

      id = R.id.expertMeImageThreeImageView;
      AppCompatImageView expertMeImageThreeImageView = ViewBindings.findChildViewById(rootView, id);
      if (expertMeImageThreeImageView == null) {
        break missingId;
      }

      id = R.id.expertMeImageTwoCardView;
      CardView expertMeImageTwoCardView = ViewBindings.findChildViewById(rootView, id);
      if (expertMeImageTwoCardView == null) {
        break missingId;
      }

      id = R.id.expertMeImageTwoImageView;
      AppCompatImageView expertMeImageTwoImageView = ViewBindings.findChildViewById(rootView, id);
      if (expertMeImageTwoImageView == null) {
        break missingId;
      }

      id = R.id.expertMeNumberTv;
      TextView expertMeNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (expertMeNumberTv == null) {
        break missingId;
      }

      id = R.id.expertMeProductCollectionImage;
      LinearLayout expertMeProductCollectionImage = ViewBindings.findChildViewById(rootView, id);
      if (expertMeProductCollectionImage == null) {
        break missingId;
      }

      id = R.id.expertOtherCollectionNameTV;
      TextView expertOtherCollectionNameTV = ViewBindings.findChildViewById(rootView, id);
      if (expertOtherCollectionNameTV == null) {
        break missingId;
      }

      id = R.id.expertOtherCollectionProductCountTV;
      TextView expertOtherCollectionProductCountTV = ViewBindings.findChildViewById(rootView, id);
      if (expertOtherCollectionProductCountTV == null) {
        break missingId;
      }

      id = R.id.expertOtherCoverImageCardView;
      CardView expertOtherCoverImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (expertOtherCoverImageCardView == null) {
        break missingId;
      }

      id = R.id.expertOtherCoverImageConstraintLayout;
      ConstraintLayout expertOtherCoverImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (expertOtherCoverImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.expertOtherImageFourFrameLayout;
      FrameLayout expertOtherImageFourFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (expertOtherImageFourFrameLayout == null) {
        break missingId;
      }

      id = R.id.expertOtherImageFourImageView;
      AppCompatImageView expertOtherImageFourImageView = ViewBindings.findChildViewById(rootView, id);
      if (expertOtherImageFourImageView == null) {
        break missingId;
      }

      id = R.id.expertOtherImageFourView;
      // Any View matches here, so this lookup can fail only when no view with the id exists.
      View expertOtherImageFourView = ViewBindings.findChildViewById(rootView, id);
      if (expertOtherImageFourView == null) {
        break missingId;
      }

      id = R.id.expertOtherImageOneImageView;
      AppCompatImageView expertOtherImageOneImageView = ViewBindings.findChildViewById(rootView, id);
      if (expertOtherImageOneImageView == null) {
        break missingId;
      }

      id = R.id.expertOtherImageThreeImageView;
      AppCompatImageView expertOtherImageThreeImageView = ViewBindings.findChildViewById(rootView, id);
      if (expertOtherImageThreeImageView == null) {
        break missingId;
      }

      id = R.id.expertOtherImageTwoImageView;
      AppCompatImageView expertOtherImageTwoImageView = ViewBindings.findChildViewById(rootView, id);
      if (expertOtherImageTwoImageView == null) {
        break missingId;
      }

      // This is the last lookup; reaching the line after it means all 24 children were found.
      id = R.id.expertOtherNumberTv;
      TextView expertOtherNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (expertOtherNumberTv == null) {
        break missingId;
      }

      // Each argument is non-null at this point, since every branch that saw a null has already
      // left the block. The root is cast to CardView, which throws ClassCastException if the
      // layout root is of another type.
      return new FeaturedCollectionExpertViewPagerAdapterBinding((CardView) rootView,
          expertMeCollectionProductCount, expertMeCollectionTitle, expertMeCoverImage,
          expertMeCoverImageConstraintLayout, expertMeCoverImageLayout, expertMeImageOneCardView,
          expertMeImageOneImageView, expertMeImageThreeCardView, expertMeImageThreeImageView,
          expertMeImageTwoCardView, expertMeImageTwoImageView, expertMeNumberTv,
          expertMeProductCollectionImage, expertOtherCollectionNameTV,
          expertOtherCollectionProductCountTV, expertOtherCoverImageCardView,
          expertOtherCoverImageConstraintLayout, expertOtherImageFourFrameLayout,
          expertOtherImageFourImageView, expertOtherImageFourView, expertOtherImageOneImageView,
          expertOtherImageThreeImageView, expertOtherImageTwoImageView, expertOtherNumberTv);
    }
    // Turns the failing numeric id into its resource name for the message, so the exception reads
    // as the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
