/*
 * Wraps the revamp_title_content layout, whose root is a FrameLayout. It holds references to an
 * AppCompatImageView, a CardView and three TextViewBrandon views. inflate creates the tree and
 * passes it to bind. bind looks up the five children in order and builds the holder only when all
 * of them are found; otherwise it throws with the name of the first missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class RevampTitleContentBinding implements ViewBinding {
  /**
   * Returned by getRoot with the FrameLayout type, so callers can use FrameLayout methods without
   * a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgDailyDealsTitle;

  @NonNull
  public final CardView imgDailyDealsTitleCardView;

  @NonNull
  public final TextViewBrandon txtBestReviewTitle;

  @NonNull
  public final TextViewBrandon txtSeeAll;

  @NonNull
  public final TextViewBrandon txtTitle;

  private RevampTitleContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgDailyDealsTitle,
      @NonNull CardView imgDailyDealsTitleCardView, @NonNull TextViewBrandon txtBestReviewTitle,
      @NonNull TextViewBrandon txtSeeAll, @NonNull TextViewBrandon txtTitle) {
    this.rootView = rootView;
    this.imgDailyDealsTitle = imgDailyDealsTitle;
    this.imgDailyDealsTitleCardView = imgDailyDealsTitleCardView;
    this.txtBestReviewTitle = txtBestReviewTitle;
    this.txtSeeAll = txtSeeAll;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevampTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller is responsible for placing
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevampTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is this layout's FrameLayout root. parent, when
    // given, only shapes its LayoutParams before the optional addView below.
    View root = inflater.inflate(R.layout.revamp_title_content, parent, false);
    // A true flag with a null parent fails on addView, so callers pass true only together with a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevampTitleContentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it records which id was being resolved when the block was left.
    int id;
    // Five lookups in order. The first null breaks out with id pointing at that view. If
    // txt_see_all is missing, for example, txt_title is never searched.
    missingId: {
      id = R.id.img_daily_deals_title;
      AppCompatImageView imgDailyDealsTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyDealsTitle == null) {
        break missingId;
      }

      id = R.id.img_daily_deals_title_cardView;
      CardView imgDailyDealsTitleCardView = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyDealsTitleCardView == null) {
        break missingId;
      }

      id = R.id.txt_best_review_title;
      TextViewBrandon txtBestReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBestReviewTitle == null) {
        break missingId;
      }

      id = R.id.txt_see_all;
      TextViewBrandon txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextViewBrandon txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only with all five views non-null. The cast expects a FrameLayout root and throws
      // ClassCastException otherwise.
      return new RevampTitleContentBinding((FrameLayout) rootView, imgDailyDealsTitle,
          imgDailyDealsTitleCardView, txtBestReviewTitle, txtSeeAll, txtTitle);
    }
    // Only a break lands here. getResourceName turns id into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
