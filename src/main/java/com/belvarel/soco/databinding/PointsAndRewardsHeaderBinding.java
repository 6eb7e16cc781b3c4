/*
 * Wraps the points_and_rewards_header layout in one object whose twenty public final fields hold
 * typed references to its required child views, so callers reach them without repeated lookups.
 * Callers either go through an inflate overload, which hands the new root to bind, or call bind
 * directly on a tree inflated elsewhere. bind looks up each child by id and builds the object only
 * when every lookup succeeds; otherwise it throws, naming the first id it could not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class PointsAndRewardsHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given view to LinearLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon benefitsText;

  @NonNull
  public final AppCompatImageView clique;

  @NonNull
  public final RecyclerView cliqueBenefits;

  @NonNull
  public final AppCompatImageView cliqueImage;

  @NonNull
  public final LinearLayout cliqueLayout;

  @NonNull
  public final TextViewBrandon earningDetails;

  @NonNull
  public final TextViewBrandon expiringText;

  @NonNull
  public final RecyclerView followCountRecycler;

  @NonNull
  public final TextViewBrandon howToEarn;

  @NonNull
  public final ImageView infoLogo;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ConstraintLayout lockScreen;

  @NonNull
  public final TextViewBrandon lockText;

  @NonNull
  public final TextViewBrandon points;

  @NonNull
  public final ImageView progressCircle;

  @NonNull
  public final TextViewBrandon progressText;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextViewBrandon redeem;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PointsAndRewardsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon benefitsText, @NonNull AppCompatImageView clique,
      @NonNull RecyclerView cliqueBenefits, @NonNull AppCompatImageView cliqueImage,
      @NonNull LinearLayout cliqueLayout, @NonNull TextViewBrandon earningDetails,
      @NonNull TextViewBrandon expiringText, @NonNull RecyclerView followCountRecycler,
      @NonNull TextViewBrandon howToEarn, @NonNull ImageView infoLogo, @NonNull View line1,
      @NonNull View line2, @NonNull ImageView lock, @NonNull ConstraintLayout lockScreen,
      @NonNull TextViewBrandon lockText, @NonNull TextViewBrandon points,
      @NonNull ImageView progressCircle, @NonNull TextViewBrandon progressText,
      @NonNull ProgressBar progressView, @NonNull TextViewBrandon redeem) {
    this.rootView = rootView;
    this.benefitsText = benefitsText;
    this.clique = clique;
    this.cliqueBenefits = cliqueBenefits;
    this.cliqueImage = cliqueImage;
    this.cliqueLayout = cliqueLayout;
    this.earningDetails = earningDetails;
    this.expiringText = expiringText;
    this.followCountRecycler = followCountRecycler;
    this.howToEarn = howToEarn;
    this.infoLogo = infoLogo;
    this.line1 = line1;
    this.line2 = line2;
    this.lock = lock;
    this.lockScreen = lockScreen;
    this.lockText = lockText;
    this.points = points;
    this.progressCircle = progressCircle;
    this.progressText = progressText;
    this.progressView = progressView;
    this.redeem = redeem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static PointsAndRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsAndRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout params
    // for the root that suit the parent, without adding it yet.
    View root = inflater.inflate(R.layout.points_and_rewards_header, parent, false);
    // Attaching here instead of in the inflater keeps the returned value the inflated root rather
    // than the parent. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, so a tree missing several views reports
   * only the earliest one in that order.
   */
  @NonNull
  public static PointsAndRewardsHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // The labeled block is left either by return on success or by break on a miss, so the code
    // after it runs only on a miss, with id still holding the failed id. Example: if benefits_text
    // is found but clique is not, id is R.id.clique when the name lookup below runs.
    missingId: {
      id = R.id.benefits_text;
      // The result is cast to the local's type, so an id that exists but names a view of another
      // class fails with a ClassCastException rather than the missing-view error.
      TextViewBrandon benefitsText = ViewBindings.findChildViewById(rootView, id);
      if (benefitsText == null) {
        break missingId;
      }

      id = R.id.clique;
      AppCompatImageView clique = ViewBindings.findChildViewById(rootView, id);
      if (clique == null) {
        break missingId;
      }

      id = R.id.clique_benefits;
      RecyclerView cliqueBenefits = ViewBindings.findChildViewById(rootView, id);
      if (cliqueBenefits == null) {
        break missingId;
      }

      id = R.id.clique_image;
      AppCompatImageView cliqueImage = ViewBindings.findChildViewById(rootView, id);
      if (cliqueImage == null) {
        break missingId;
      }

      id = R.id.cliqueLayout;
      LinearLayout cliqueLayout = ViewBindings.findChildViewById(rootView, id);
      if (cliqueLayout == null) {
        break missingId;
      }

      id = R.id.earning_details;
      TextViewBrandon earningDetails = ViewBindings.findChildViewById(rootView, id);
      if (earningDetails == null) {
        break missingId;
      }

      id = R.id.expiring_text;
      TextViewBrandon expiringText = ViewBindings.findChildViewById(rootView, id);
      if (expiringText == null) {
        break missingId;
      }

      id = R.id.follow_count_recycler;
      RecyclerView followCountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (followCountRecycler == null) {
        break missingId;
      }

      id = R.id.how_to_earn;
      TextViewBrandon howToEarn = ViewBindings.findChildViewById(rootView, id);
      if (howToEarn == null) {
        break missingId;
      }

      id = R.id.info_logo;
      ImageView infoLogo = ViewBindings.findChildViewById(rootView, id);
      if (infoLogo == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lockScreen;
      ConstraintLayout lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.lockText;
      TextViewBrandon lockText = ViewBindings.findChildViewById(rootView, id);
      if (lockText == null) {
        break missingId;
      }

      id = R.id.points;
      TextViewBrandon points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.progress_circle;
      ImageView progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextViewBrandon progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.redeem;
      TextViewBrandon redeem = ViewBindings.findChildViewById(rootView, id);
      if (redeem == null) {
        break missingId;
      }

      // Every local is non-null here, which is what lets all fields carry @NonNull.
      return new PointsAndRewardsHeaderBinding((LinearLayout) rootView, benefitsText, clique,
          cliqueBenefits, cliqueImage, cliqueLayout, earningDetails, expiringText,
          followCountRecycler, howToEarn, infoLogo, line1, line2, lock, lockScreen, lockText,
          points, progressCircle, progressText, progressView, redeem);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time with the view's name, instead of as a later null
    // dereference of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
