/*
 * Gives typed, non-null access to the views of the view_profile_beauty_star layout, so callers
 * avoid repeated ID lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or calls bind on a root it already inflated. bind looks up
 * thirteen children by ID and stops at the first one that is absent. Otherwise it hands all of
 * them, with the root, to the private constructor, which only stores them. The fields are final,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

import me.relex.circleindicator.CircleIndicator;

public final class ViewProfileBeautyStarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardSocoStar;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageSoco;

  @NonNull
  public final ImageView imageSocoStr;

  @NonNull
  public final ImageView ivBenefit;

  @NonNull
  public final TextViewBrandon textSocoPoints;

  @NonNull
  public final TextViewBrandon textYouAre;

  @NonNull
  public final TextViewBrandon textYouHave;

  @NonNull
  public final View viewClickPoint;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineHorizontal;

  @NonNull
  public final ViewPager viewpagerAlerts;

  @NonNull
  public final CircleIndicator viewpagerPagerIndicator;

  /**
   * Reachable only through bind, which has already checked every argument for null; the
   * constructor stores the references without checking them again.
   */
  private ViewProfileBeautyStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSocoStar, @NonNull ImageView imageLogo, @NonNull ImageView imageSoco,
      @NonNull ImageView imageSocoStr, @NonNull ImageView ivBenefit,
      @NonNull TextViewBrandon textSocoPoints, @NonNull TextViewBrandon textYouAre,
      @NonNull TextViewBrandon textYouHave, @NonNull View viewClickPoint, @NonNull View viewLine,
      @NonNull View viewLineHorizontal, @NonNull ViewPager viewpagerAlerts,
      @NonNull CircleIndicator viewpagerPagerIndicator) {
    this.rootView = rootView;
    this.cardSocoStar = cardSocoStar;
    this.imageLogo = imageLogo;
    this.imageSoco = imageSoco;
    this.imageSocoStr = imageSocoStr;
    this.ivBenefit = ivBenefit;
    this.textSocoPoints = textSocoPoints;
    this.textYouAre = textYouAre;
    this.textYouHave = textYouHave;
    this.viewClickPoint = viewClickPoint;
    this.viewLine = viewLine;
    this.viewLineHorizontal = viewLineHorizontal;
    this.viewpagerAlerts = viewpagerAlerts;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
   * and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ViewProfileBeautyStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBeautyStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent without adding the view. With attach set to true, inflate would return parent instead
    // of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.view_profile_beauty_star, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBeautyStarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the ID
    // whose lookup just failed. Example: card_soco_star is found but image_logo is not, so id ends
    // as R.id.image_logo and the message names image_logo.
    missingId: {
      id = R.id.card_soco_star;
      CardView cardSocoStar = ViewBindings.findChildViewById(rootView, id);
      if (cardSocoStar == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_soco;
      ImageView imageSoco = ViewBindings.findChildViewById(rootView, id);
      if (imageSoco == null) {
        break missingId;
      }

      id = R.id.image_soco_str;
      ImageView imageSocoStr = ViewBindings.findChildViewById(rootView, id);
      if (imageSocoStr == null) {
        break missingId;
      }

      id = R.id.iv_benefit;
      ImageView ivBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.text_soco_points;
      TextViewBrandon textSocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPoints == null) {
        break missingId;
      }

      id = R.id.text_you_are;
      TextViewBrandon textYouAre = ViewBindings.findChildViewById(rootView, id);
      if (textYouAre == null) {
        break missingId;
      }

      id = R.id.text_you_have;
      TextViewBrandon textYouHave = ViewBindings.findChildViewById(rootView, id);
      if (textYouHave == null) {
        break missingId;
      }

      id = R.id.view_click_point;
      View viewClickPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewClickPoint == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_horizontal;
      View viewLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewLineHorizontal == null) {
        break missingId;
      }

      id = R.id.viewpager_alerts;
      ViewPager viewpagerAlerts = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerAlerts == null) {
        break missingId;
      }

      id = R.id.viewpager_pager_indicator;
      CircleIndicator viewpagerPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPagerIndicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all thirteen lookups have succeeded.
      return new ViewProfileBeautyStarBinding((ConstraintLayout) rootView, cardSocoStar, imageLogo,
          imageSoco, imageSocoStr, ivBenefit, textSocoPoints, textYouAre, textYouHave,
          viewClickPoint, viewLine, viewLineHorizontal, viewpagerAlerts, viewpagerPagerIndicator);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/view_line rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
