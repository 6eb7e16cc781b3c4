/*
 * Holds typed references to the views of the pdp_review_card_view layout so callers can reach each
 * one through a field instead of their own findViewById calls. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up each child by resource id and constructs the
 * binding only after every lookup has succeeded; otherwise it throws, naming the first id it could
 * not find. The root is exposed twice, through getRoot and through cardParentLayout, and all
 * fields are final, so a binding never changes after bind returns it.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Generated ViewBinding for {@code pdp_review_card_view.xml} layout file.
 */
public final class PdpReviewCardViewBinding implements ViewBinding {
  /**
   * The same object getRoot returns, and the same object as cardParentLayout, because bind passes
   * the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomRelativeLayout;

  /**
   * Not looked up by id: bind assigns the root itself here, so a change to this view also changes
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardParentLayout;

  @NonNull
  public final LinearLayout combinationLL;

  @NonNull
  public final TextView combinationName;

  @NonNull
  public final TextViewBrandon editDate;

  @NonNull
  public final TextView helpfullText;

  @NonNull
  public final AppCompatImageView imgHelpFullImageView;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final AppCompatImageView reportImageView;

  @NonNull
  public final ScrollView reviewDescriptionSV;

  @NonNull
  public final TextView reviewDescriptionTv;

  @NonNull
  public final TextView reviewUserName;

  @NonNull
  public final RecyclerView reviewerImageList;

  @NonNull
  public final AppCompatImageView shadeImageView;

  @NonNull
  public final AppCompatImageView threeDotsImg;

  @NonNull
  public final TextView totalNumberText;

  @NonNull
  public final AppCompatImageView trustedReviewImageView;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtTranslate;

  @NonNull
  public final MaterialRatingBar userRatingBar;

  @NonNull
  public final TextView userRatingText;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned non-null; that is what keeps the NonNull fields non-null.
   */
  private PdpReviewCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomRelativeLayout, @NonNull ConstraintLayout cardParentLayout,
      @NonNull LinearLayout combinationLL, @NonNull TextView combinationName,
      @NonNull TextViewBrandon editDate, @NonNull TextView helpfullText,
      @NonNull AppCompatImageView imgHelpFullImageView, @NonNull AppCompatImageView imgShare,
      @NonNull LinearLayout layoutShare, @NonNull AppCompatImageView reportImageView,
      @NonNull ScrollView reviewDescriptionSV, @NonNull TextView reviewDescriptionTv,
      @NonNull TextView reviewUserName, @NonNull RecyclerView reviewerImageList,
      @NonNull AppCompatImageView shadeImageView, @NonNull AppCompatImageView threeDotsImg,
      @NonNull TextView totalNumberText, @NonNull AppCompatImageView trustedReviewImageView,
      @NonNull TextView txtShare, @NonNull TextView txtTranslate,
      @NonNull MaterialRatingBar userRatingBar, @NonNull TextView userRatingText) {
    this.rootView = rootView;
    this.bottomRelativeLayout = bottomRelativeLayout;
    this.cardParentLayout = cardParentLayout;
    this.combinationLL = combinationLL;
    this.combinationName = combinationName;
    this.editDate = editDate;
    this.helpfullText = helpfullText;
    this.imgHelpFullImageView = imgHelpFullImageView;
    this.imgShare = imgShare;
    this.layoutShare = layoutShare;
    this.reportImageView = reportImageView;
    this.reviewDescriptionSV = reviewDescriptionSV;
    this.reviewDescriptionTv = reviewDescriptionTv;
    this.reviewUserName = reviewUserName;
    this.reviewerImageList = reviewerImageList;
    this.shadeImageView = shadeImageView;
    this.threeDotsImg = threeDotsImg;
    this.totalNumberText = totalNumberText;
    this.trustedReviewImageView = trustedReviewImageView;
    this.txtShare = txtShare;
    this.txtTranslate = txtTranslate;
    this.userRatingBar = userRatingBar;
    this.userRatingText = userRatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpReviewCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup from which to generate layout params, so
    // the root's layout_ attributes are not applied until some container adds the view with its
    // own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpReviewCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand still lets the parent
    // generate layout params, while both paths reach bind with the same detached or attached root.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pdp_review_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpReviewCardViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.bottomRelativeLayout;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. Because its generic result is assigned to a typed variable, a view of another class
      // under this id throws ClassCastException here instead of taking the missing-id path.
      RelativeLayout bottomRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRelativeLayout == null) {
        break missingId;
      }

      // This is a cast, not a search, so it can never break to missingId; a root that is not a
      // ConstraintLayout throws ClassCastException here, but only after bottomRelativeLayout has
      // been found.
      ConstraintLayout cardParentLayout = (ConstraintLayout) rootView;

      id = R.id.combinationLL;
      LinearLayout combinationLL = ViewBindings.findChildViewById(rootView, id);
      if (combinationLL == null) {
        break missingId;
      }

      // Example: if the layout lacks combinationName but has the two earlier views, id still holds
      // R.id.combinationName when the break runs, so the exception message ends in
      // id/combinationName and no later view is checked.
      id = R.id.combinationName;
      TextView combinationName = ViewBindings.findChildViewById(rootView, id);
      if (combinationName == null) {
        break missingId;
      }

      id = R.id.editDate;
      TextViewBrandon editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.helpfullText;
      TextView helpfullText = ViewBindings.findChildViewById(rootView, id);
      if (helpfullText == null) {
        break missingId;
      }

      id = R.id.imgHelpFullImageView;
      AppCompatImageView imgHelpFullImageView = ViewBindings.findChildViewById(rootView, id);
      if (imgHelpFullImageView == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // Several resource ids are spelled differently from their fields (layout_share, txt_share,
      // user_rating_bar); the constant, not the field name, must match the id in the layout.
      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.reportImageView;
      AppCompatImageView reportImageView = ViewBindings.findChildViewById(rootView, id);
      if (reportImageView == null) {
        break missingId;
      }

      id = R.id.reviewDescriptionSV;
      ScrollView reviewDescriptionSV = ViewBindings.findChildViewById(rootView, id);
      if (reviewDescriptionSV == null) {
        break missingId;
      }

      id = R.id.reviewDescriptionTv;
      TextView reviewDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewDescriptionTv == null) {
        break missingId;
      }

      id = R.id.reviewUserName;
      TextView reviewUserName = ViewBindings.findChildViewById(rootView, id);
      if (reviewUserName == null) {
        break missingId;
      }

      id = R.id.reviewerImageList;
      RecyclerView reviewerImageList = ViewBindings.findChildViewById(rootView, id);
      if (reviewerImageList == null) {
        break missingId;
      }

      id = R.id.shadeImageView;
      AppCompatImageView shadeImageView = ViewBindings.findChildViewById(rootView, id);
      if (shadeImageView == null) {
        break missingId;
      }

      id = R.id.threeDotsImg;
      AppCompatImageView threeDotsImg = ViewBindings.findChildViewById(rootView, id);
      if (threeDotsImg == null) {
        break missingId;
      }

      id = R.id.totalNumberText;
      TextView totalNumberText = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberText == null) {
        break missingId;
      }

      id = R.id.trustedReviewImageView;
      AppCompatImageView trustedReviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (trustedReviewImageView == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txtTranslate;
      TextView txtTranslate = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslate == null) {
        break missingId;
      }

      id = R.id.user_rating_bar;
      MaterialRatingBar userRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (userRatingBar == null) {
        break missingId;
      }

      id = R.id.userRatingText;
      TextView userRatingText = ViewBindings.findChildViewById(rootView, id);
      if (userRatingText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardParentLayout, so both fields
      // refer to one view.
      return new PdpReviewCardViewBinding((ConstraintLayout) rootView, bottomRelativeLayout,
          cardParentLayout, combinationLL, combinationName, editDate, helpfullText,
          imgHelpFullImageView, imgShare, layoutShare, reportImageView, reviewDescriptionSV,
          reviewDescriptionTv, reviewUserName, reviewerImageList, shadeImageView, threeDotsImg,
          totalNumberText, trustedReviewImageView, txtShare, txtTranslate, userRatingBar,
          userRatingText);
    }
    // Reached only through a break, because every successful path returns above. Each id
    // assignment comes before its lookup, so id holds exactly the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null: a missing view always ends in this exception, so callers do
    // not need a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
