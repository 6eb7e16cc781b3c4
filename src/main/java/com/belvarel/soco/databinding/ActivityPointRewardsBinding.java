/*
 * Wraps the inflated activity_point_rewards layout in one object that holds a typed, final
 * reference to each listed child view and to three included sub-layouts. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and then pass the root
 * to bind. bind looks up every id in a fixed order inside a labeled block and hands the three
 * include roots to their own binding classes. Only when all lookups succeed does it call the
 * private constructor, which stores the references. A missing id ends the lookups at once and
 * becomes a NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.PNRBenefitTourView;
import com.belvarel.soco.view.PnRBenefitView;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. Each field is final and assigned once, so a binding keeps pointing at the views it was
 * built from.
 */
public final class ActivityPointRewardsBinding implements ViewBinding {
  /**
   * Holds the layout's root, the same object bind received, cast to RelativeLayout. It is private,
   * so callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout beautyStarBenefitsCl;

  /**
   * Typed as PNRBenefitTourView, while pnrBenefitView below is a PnRBenefitView. The two class
   * names differ only in letter case, so check which one a change needs.
   */
  @NonNull
  public final PNRBenefitTourView beautyStarBenefitsCoachmark;

  @NonNull
  public final ConstraintLayout beautyStarJourneyCL;

  @NonNull
  public final TextViewBrandon btnCount;

  @NonNull
  public final TextViewBrandon btnNext;

  @NonNull
  public final TextViewBrandon btnSkip;

  @NonNull
  public final CardView cardBeautyLevels;

  @NonNull
  public final CardView cardBeautyProfile;

  @NonNull
  public final CardView cardInternal;

  @NonNull
  public final CardView cardTrustedReview;

  /**
   * Holds a nested binding rather than a View. bind wraps the view found under coachmark_reward
   * with LayoutCoachmarkBeautyBinding.bind, and that object's own fields give access to the
   * included layout's children.
   */
  @NonNull
  public final LayoutCoachmarkBeautyBinding coachmarkReward;

  @NonNull
  public final ConstraintLayout constraintInside;

  @NonNull
  public final ConstraintLayout constraintPointTab;

  @NonNull
  public final CardView frameMessageExpiration;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imageBeautyLevel;

  @NonNull
  public final AppCompatImageView imageBeautyMark;

  @NonNull
  public final ImageView imageBeautyStarJournal;

  @NonNull
  public final ImageView imageBgBeauty;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatImageView imageReviewMark;

  @NonNull
  public final ImageView imageSoco;

  @NonNull
  public final AppCompatImageView imageSocoStr;

  @NonNull
  public final ImageView imageStarPic;

  @NonNull
  public final ImageView imageTextTitle;

  @NonNull
  public final AppCompatImageView imgArrowProfile;

  @NonNull
  public final AppCompatImageView imgArrowReview;

  /**
   * Holds a nested binding over the view found under include_image_levels, built with
   * LayoutBeautyLevelsBinding.bind. Children of that include are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutBeautyLevelsBinding includeImageLevels;

  /**
   * Holds a nested binding over the view found under include_point_history, built with
   * LayoutSocoPointHistoryBinding.bind, and is used the same way as includeImageLevels.
   */
  @NonNull
  public final LayoutSocoPointHistoryBinding includePointHistory;

  @NonNull
  public final ImageView ivAboutPnr;

  @NonNull
  public final LinearLayout linearCard;

  @NonNull
  public final LinearLayout linearClose;

  @NonNull
  public final LinearLayout linearSocoPoints;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final PnRBenefitView pnrBenefitView;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final RelativeLayout relativeCardBeautyLevel;

  @NonNull
  public final RelativeLayout relativePopup;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final CardView socoStarPointsCL;

  @NonNull
  public final TextViewBrandon textBeautyCard;

  @NonNull
  public final TextViewBrandon textBeautyJourneyDesc;

  @NonNull
  public final TextViewBrandon textDesc1;

  /**
   * This is the only text field typed as plain TextView; the others are TextViewBrandon. Code that
   * needs TextViewBrandon members cannot use this one without a cast.
   */
  @NonNull
  public final TextView textExpirationMessage;

  @NonNull
  public final TextViewBrandon textSocoPoints;

  @NonNull
  public final TextViewBrandon textSocoPointsToolbar;

  @NonNull
  public final TextViewBrandon textTrustedReviewCard;

  @NonNull
  public final TextViewBrandon textYouHave;

  @NonNull
  public final TextViewBrandon title;

  /**
   * This field and the four after it are typed as plain View. bind therefore accepts any view
   * class under their ids, and only View methods are available on them without a cast.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewShadowIcon;

  @NonNull
  public final View viewShadowTop;

  @NonNull
  public final View viewSocoStar;

  /**
   * Only stores references. It does no lookups or null checks of its own and relies on bind having
   * found every view first.
   */
  private ActivityPointRewardsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout beautyStarBenefitsCl,
      @NonNull PNRBenefitTourView beautyStarBenefitsCoachmark,
      @NonNull ConstraintLayout beautyStarJourneyCL, @NonNull TextViewBrandon btnCount,
      @NonNull TextViewBrandon btnNext, @NonNull TextViewBrandon btnSkip,
      @NonNull CardView cardBeautyLevels, @NonNull CardView cardBeautyProfile,
      @NonNull CardView cardInternal, @NonNull CardView cardTrustedReview,
      @NonNull LayoutCoachmarkBeautyBinding coachmarkReward,
      @NonNull ConstraintLayout constraintInside, @NonNull ConstraintLayout constraintPointTab,
      @NonNull CardView frameMessageExpiration, @NonNull AppCompatImageView imageBack,
      @NonNull AppCompatImageView imageBeautyLevel, @NonNull AppCompatImageView imageBeautyMark,
      @NonNull ImageView imageBeautyStarJournal, @NonNull ImageView imageBgBeauty,
      @NonNull AppCompatImageView imageClose, @NonNull AppCompatImageView imageReviewMark,
      @NonNull ImageView imageSoco, @NonNull AppCompatImageView imageSocoStr,
      @NonNull ImageView imageStarPic, @NonNull ImageView imageTextTitle,
      @NonNull AppCompatImageView imgArrowProfile, @NonNull AppCompatImageView imgArrowReview,
      @NonNull LayoutBeautyLevelsBinding includeImageLevels,
      @NonNull LayoutSocoPointHistoryBinding includePointHistory, @NonNull ImageView ivAboutPnr,
      @NonNull LinearLayout linearCard, @NonNull LinearLayout linearClose,
      @NonNull LinearLayout linearSocoPoints, @NonNull LinearLayout linearTop,
      @NonNull PnRBenefitView pnrBenefitView, @NonNull ProgressBar progressBarMain,
      @NonNull RelativeLayout relativeCardBeautyLevel, @NonNull RelativeLayout relativePopup,
      @NonNull NestedScrollView scrollContainer, @NonNull CardView socoStarPointsCL,
      @NonNull TextViewBrandon textBeautyCard, @NonNull TextViewBrandon textBeautyJourneyDesc,
      @NonNull TextViewBrandon textDesc1, @NonNull TextView textExpirationMessage,
      @NonNull TextViewBrandon textSocoPoints, @NonNull TextViewBrandon textSocoPointsToolbar,
      @NonNull TextViewBrandon textTrustedReviewCard, @NonNull TextViewBrandon textYouHave,
      @NonNull TextViewBrandon title, @NonNull View viewCenter, @NonNull View viewShadow,
      @NonNull View viewShadowIcon, @NonNull View viewShadowTop, @NonNull View viewSocoStar) {
    // Many parameters share a type, such as the TextViewBrandon and CardView ones. Two swapped
    // arguments here or in bind's call would still compile but wire a field to the wrong view, so
    // keep both lists in the same order.
    this.rootView = rootView;
    this.beautyStarBenefitsCl = beautyStarBenefitsCl;
    this.beautyStarBenefitsCoachmark = beautyStarBenefitsCoachmark;
    this.beautyStarJourneyCL = beautyStarJourneyCL;
    this.btnCount = btnCount;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.cardBeautyLevels = cardBeautyLevels;
    this.cardBeautyProfile = cardBeautyProfile;
    this.cardInternal = cardInternal;
    this.cardTrustedReview = cardTrustedReview;
    this.coachmarkReward = coachmarkReward;
    this.constraintInside = constraintInside;
    this.constraintPointTab = constraintPointTab;
    this.frameMessageExpiration = frameMessageExpiration;
    this.imageBack = imageBack;
    this.imageBeautyLevel = imageBeautyLevel;
    this.imageBeautyMark = imageBeautyMark;
    this.imageBeautyStarJournal = imageBeautyStarJournal;
    this.imageBgBeauty = imageBgBeauty;
    this.imageClose = imageClose;
    this.imageReviewMark = imageReviewMark;
    this.imageSoco = imageSoco;
    this.imageSocoStr = imageSocoStr;
    this.imageStarPic = imageStarPic;
    this.imageTextTitle = imageTextTitle;
    this.imgArrowProfile = imgArrowProfile;
    this.imgArrowReview = imgArrowReview;
    this.includeImageLevels = includeImageLevels;
    this.includePointHistory = includePointHistory;
    this.ivAboutPnr = ivAboutPnr;
    this.linearCard = linearCard;
    this.linearClose = linearClose;
    this.linearSocoPoints = linearSocoPoints;
    this.linearTop = linearTop;
    this.pnrBenefitView = pnrBenefitView;
    this.progressBarMain = progressBarMain;
    this.relativeCardBeautyLevel = relativeCardBeautyLevel;
    this.relativePopup = relativePopup;
    this.scrollContainer = scrollContainer;
    this.socoStarPointsCL = socoStarPointsCL;
    this.textBeautyCard = textBeautyCard;
    this.textBeautyJourneyDesc = textBeautyJourneyDesc;
    this.textDesc1 = textDesc1;
    this.textExpirationMessage = textExpirationMessage;
    this.textSocoPoints = textSocoPoints;
    this.textSocoPointsToolbar = textSocoPointsToolbar;
    this.textTrustedReviewCard = textTrustedReviewCard;
    this.textYouHave = textYouHave;
    this.title = title;
    this.viewCenter = viewCenter;
    this.viewShadow = viewShadow;
    this.viewShadowIcon = viewShadowIcon;
    this.viewShadowTop = viewShadowTop;
    this.viewSocoStar = viewSocoStar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, the same instance on every call. This is the
    // view to hand to setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityPointRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into layout params,
    // since LayoutInflater needs a parent for that. Nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes can be resolved into layout
    // params. Attaching is always refused here because LayoutInflater.inflate returns the parent,
    // not the inflated view, when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_point_rewards, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly. The root is added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required id is missing, the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of activity_point_rewards, or a view with the same ids and types
   * below it. The cast to RelativeLayout happens only at the end, after all lookups have
   * succeeded.
   */
  @NonNull
  public static ActivityPointRewardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Any break out of this labeled block skips the return and lands on the code that builds the
    // error message. The block therefore either returns a full binding or leaves id set to the
    // failing lookup.
    missingId: {
      // Lookups run in this fixed order. For example, if card_beauty_profile and card_internal
      // were both absent, the first seven lookups succeed. id is then set to
      // R.id.card_beauty_profile, that lookup returns null, and the break fires with id still
      // holding it, so the message names card_beauty_profile.
      id = R.id.beauty_star_benefits_cl;
      // findChildViewById returns a generic type, so the assignment to a typed local adds a cast.
      // A view of an incompatible class under this id fails with ClassCastException here instead
      // of breaking to the missing-id message.
      LinearLayout beautyStarBenefitsCl = ViewBindings.findChildViewById(rootView, id);
      if (beautyStarBenefitsCl == null) {
        break missingId;
      }

      id = R.id.beauty_star_benefits_coachmark;
      PNRBenefitTourView beautyStarBenefitsCoachmark = ViewBindings.findChildViewById(rootView, id);
      if (beautyStarBenefitsCoachmark == null) {
        break missingId;
      }

      id = R.id.beauty_star_journey_CL;
      ConstraintLayout beautyStarJourneyCL = ViewBindings.findChildViewById(rootView, id);
      if (beautyStarJourneyCL == null) {
        break missingId;
      }

      id = R.id.btn_count;
      TextViewBrandon btnCount = ViewBindings.findChildViewById(rootView, id);
      if (btnCount == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextViewBrandon btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextViewBrandon btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.card_beauty_levels;
      CardView cardBeautyLevels = ViewBindings.findChildViewById(rootView, id);
      if (cardBeautyLevels == null) {
        break missingId;
      }

      id = R.id.card_beauty_profile;
      CardView cardBeautyProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardBeautyProfile == null) {
        break missingId;
      }

      id = R.id.card_internal;
      CardView cardInternal = ViewBindings.findChildViewById(rootView, id);
      if (cardInternal == null) {
        break missingId;
      }

      id = R.id.card_trusted_review;
      CardView cardTrustedReview = ViewBindings.findChildViewById(rootView, id);
      if (cardTrustedReview == null) {
        break missingId;
      }

      id = R.id.coachmark_reward;
      // Found as a plain View because only the include's root is needed here. The typed children
      // come from the nested binding built next.
      View coachmarkReward = ViewBindings.findChildViewById(rootView, id);
      if (coachmarkReward == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // from LayoutCoachmarkBeautyBinding before later ids here are checked.
      LayoutCoachmarkBeautyBinding binding_coachmarkReward = LayoutCoachmarkBeautyBinding.bind(coachmarkReward);

      id = R.id.constraint_inside;
      ConstraintLayout constraintInside = ViewBindings.findChildViewById(rootView, id);
      if (constraintInside == null) {
        break missingId;
      }

      id = R.id.constraint_point_tab;
      ConstraintLayout constraintPointTab = ViewBindings.findChildViewById(rootView, id);
      if (constraintPointTab == null) {
        break missingId;
      }

      id = R.id.frame_message_expiration;
      CardView frameMessageExpiration = ViewBindings.findChildViewById(rootView, id);
      if (frameMessageExpiration == null) {
        break missingId;
      }

      id = R.id.image_back;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_beauty_level;
      AppCompatImageView imageBeautyLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageBeautyLevel == null) {
        break missingId;
      }

      id = R.id.image_beauty_mark;
      AppCompatImageView imageBeautyMark = ViewBindings.findChildViewById(rootView, id);
      if (imageBeautyMark == null) {
        break missingId;
      }

      id = R.id.image_beauty_star_journal;
      ImageView imageBeautyStarJournal = ViewBindings.findChildViewById(rootView, id);
      if (imageBeautyStarJournal == null) {
        break missingId;
      }

      id = R.id.image_bg_beauty;
      ImageView imageBgBeauty = ViewBindings.findChildViewById(rootView, id);
      if (imageBgBeauty == null) {
        break missingId;
      }

      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_review_mark;
      AppCompatImageView imageReviewMark = ViewBindings.findChildViewById(rootView, id);
      if (imageReviewMark == null) {
        break missingId;
      }

      id = R.id.image_soco;
      ImageView imageSoco = ViewBindings.findChildViewById(rootView, id);
      if (imageSoco == null) {
        break missingId;
      }

      id = R.id.image_soco_str;
      AppCompatImageView imageSocoStr = ViewBindings.findChildViewById(rootView, id);
      if (imageSocoStr == null) {
        break missingId;
      }

      id = R.id.image_star_pic;
      ImageView imageStarPic = ViewBindings.findChildViewById(rootView, id);
      if (imageStarPic == null) {
        break missingId;
      }

      id = R.id.image_text_title;
      ImageView imageTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTextTitle == null) {
        break missingId;
      }

      id = R.id.img_arrow_profile;
      AppCompatImageView imgArrowProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowProfile == null) {
        break missingId;
      }

      id = R.id.img_arrow_review;
      AppCompatImageView imgArrowReview = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowReview == null) {
        break missingId;
      }

      id = R.id.include_image_levels;
      // Follows the same pattern as coachmark_reward: the include's root is looked up as a plain
      // View and checked for absence only.
      View includeImageLevels = ViewBindings.findChildViewById(rootView, id);
      if (includeImageLevels == null) {
        break missingId;
      }
      // Runs LayoutBeautyLevelsBinding.bind on that root now, so its own lookups finish before
      // include_point_history is searched.
      LayoutBeautyLevelsBinding binding_includeImageLevels = LayoutBeautyLevelsBinding.bind(includeImageLevels);

      id = R.id.include_point_history;
      View includePointHistory = ViewBindings.findChildViewById(rootView, id);
      if (includePointHistory == null) {
        break missingId;
      }
      // Builds the third and last nested binding. After this, every remaining lookup is a direct
      // view of this layout.
      LayoutSocoPointHistoryBinding binding_includePointHistory = LayoutSocoPointHistoryBinding.bind(includePointHistory);

      id = R.id.iv_about_pnr;
      ImageView ivAboutPnr = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutPnr == null) {
        break missingId;
      }

      id = R.id.linear_card;
      LinearLayout linearCard = ViewBindings.findChildViewById(rootView, id);
      if (linearCard == null) {
        break missingId;
      }

      id = R.id.linear_close;
      LinearLayout linearClose = ViewBindings.findChildViewById(rootView, id);
      if (linearClose == null) {
        break missingId;
      }

      id = R.id.linear_soco_points;
      LinearLayout linearSocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (linearSocoPoints == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.pnrBenefitView;
      PnRBenefitView pnrBenefitView = ViewBindings.findChildViewById(rootView, id);
      if (pnrBenefitView == null) {
        break missingId;
      }

      id = R.id.progress_bar_main;
      ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMain == null) {
        break missingId;
      }

      id = R.id.relative_card_beauty_level;
      RelativeLayout relativeCardBeautyLevel = ViewBindings.findChildViewById(rootView, id);
      if (relativeCardBeautyLevel == null) {
        break missingId;
      }

      id = R.id.relative_popup;
      RelativeLayout relativePopup = ViewBindings.findChildViewById(rootView, id);
      if (relativePopup == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.soco_star_points_CL;
      CardView socoStarPointsCL = ViewBindings.findChildViewById(rootView, id);
      if (socoStarPointsCL == null) {
        break missingId;
      }

      id = R.id.text_beauty_card;
      TextViewBrandon textBeautyCard = ViewBindings.findChildViewById(rootView, id);
      if (textBeautyCard == null) {
        break missingId;
      }

      id = R.id.text_beauty_journey_desc;
      TextViewBrandon textBeautyJourneyDesc = ViewBindings.findChildViewById(rootView, id);
      if (textBeautyJourneyDesc == null) {
        break missingId;
      }

      id = R.id.text_desc1;
      TextViewBrandon textDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (textDesc1 == null) {
        break missingId;
      }

      id = R.id.text_expiration_message;
      // Looked up as TextView, so any TextView subclass under text_expiration_message is accepted.
      TextView textExpirationMessage = ViewBindings.findChildViewById(rootView, id);
      if (textExpirationMessage == null) {
        break missingId;
      }

      id = R.id.text_soco_points;
      TextViewBrandon textSocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPoints == null) {
        break missingId;
      }

      id = R.id.text_soco_points_toolbar;
      TextViewBrandon textSocoPointsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPointsToolbar == null) {
        break missingId;
      }

      id = R.id.text_trusted_review_card;
      TextViewBrandon textTrustedReviewCard = ViewBindings.findChildViewById(rootView, id);
      if (textTrustedReviewCard == null) {
        break missingId;
      }

      id = R.id.text_you_have;
      TextViewBrandon textYouHave = ViewBindings.findChildViewById(rootView, id);
      if (textYouHave == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewBrandon title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_center;
      // This and the following four lookups target plain View, so they can fail only on absence,
      // never on type.
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.view_shadow_icon;
      View viewShadowIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowIcon == null) {
        break missingId;
      }

      id = R.id.view_shadow_top;
      View viewShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowTop == null) {
        break missingId;
      }

      id = R.id.view_soco_star;
      View viewSocoStar = ViewBindings.findChildViewById(rootView, id);
      if (viewSocoStar == null) {
        break missingId;
      }

      // Reached only after every lookup found a view. rootView has not been cast until now, so a
      // root that is not a RelativeLayout fails here with ClassCastException. The three include
      // slots receive the nested bindings, not the raw views found above.
      return new ActivityPointRewardsBinding((RelativeLayout) rootView, beautyStarBenefitsCl,
          beautyStarBenefitsCoachmark, beautyStarJourneyCL, btnCount, btnNext, btnSkip,
          cardBeautyLevels, cardBeautyProfile, cardInternal, cardTrustedReview,
          binding_coachmarkReward, constraintInside, constraintPointTab, frameMessageExpiration,
          imageBack, imageBeautyLevel, imageBeautyMark, imageBeautyStarJournal, imageBgBeauty,
          imageClose, imageReviewMark, imageSoco, imageSocoStr, imageStarPic, imageTextTitle,
          imgArrowProfile, imgArrowReview, binding_includeImageLevels, binding_includePointHistory,
          ivAboutPnr, linearCard, linearClose, linearSocoPoints, linearTop, pnrBenefitView,
          progressBarMain, relativeCardBeautyLevel, relativePopup, scrollContainer, socoStarPointsCL,
          textBeautyCard, textBeautyJourneyDesc, textDesc1, textExpirationMessage, textSocoPoints,
          textSocoPointsToolbar, textTrustedReviewCard, textYouHave, title, viewCenter, viewShadow,
          viewShadowIcon, viewShadowTop, viewSocoStar);
    }
    // Only a break reaches this line, so id holds the first id in lookup order that was not found.
    // Later views are never checked, so only one name is reported even when several are absent.
    // The name has the form package:type/entry, for example "com.belvarel.soco:id/btn_next".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException with the resource name
    // appended, so callers of inflate and bind need no throws clause and will not be forced to
    // handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
