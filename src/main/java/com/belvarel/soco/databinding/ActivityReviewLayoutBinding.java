/*
 * Binds the views of the activity_review_layout layout to typed fields so callers can reach them
 * without their own ID lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or hands an already inflated root to bind directly. bind looks
 * up every required child by ID in a fixed order and throws with that ID's resource name at the
 * first one that is absent. Otherwise it passes all views to the private constructor, which only
 * stores them. The resulting object holds no other state, and every field is final.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.soco.view.SeeOtherCombinationView;
import com.belvarel.soco.ui.LockableNestedScrollView;
import com.belvarel.soco.ui.storepage.view.StoreAvailabilityView;
import com.belvarel.soco.view.BottomScanView;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ExpertBannerView;
import com.belvarel.soco.view.ReviewProductDetailView;
import com.belvarel.soco.view.ReviewProductTabView;
import com.belvarel.soco.view.RootTitleRecycler;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

/**
 * Instances come only from bind, since the constructor is private; each field refers to a view in
 * the inflated tree.
 */
public final class ActivityReviewLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind gets it by casting the view it was
   * given, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewBrandon addToBag;

  @NonNull
  public final RecyclerView beautyProfilesRv;

  @NonNull
  public final BottomScanView botttomHorizontal;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ExpertBannerView expertBannerView;

  /**
   * Holds a nested binding for the included layout rather than the view itself; bind builds it by
   * passing the found view to FragmentErrorDisplayBinding.bind.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final LinearLayout inflatedLL;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RootTitleRecycler popularProductsRootTitle;

  @NonNull
  public final ReviewProductDetailView productDetailView;

  @NonNull
  public final RootTitleRecycler relatedProducts;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final View reviewCountView;

  /**
   * Refers to the same object as rootView: bind fills it from the cast root, not from an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final SeeOtherCombinationView seeOtherCombinationView;

  @NonNull
  public final View seeOtherView;

  @NonNull
  public final StoreAvailabilityView storeAvailabilityLayout;

  @NonNull
  public final ReviewProductTabView tabView;

  @NonNull
  public final ToolbarContent toolbarContent;

  @NonNull
  public final TextViewBrandon userReviewAccBeautyProfileTv;

  @NonNull
  public final TextView userReviewBeautyProfileCaseTv;

  @NonNull
  public final TextViewBrandon userReviewLabelTv;

  @NonNull
  public final TextView userReviewLoginCaseTv;

  @NonNull
  public final RecyclerView userReviewRecycleView;

  @NonNull
  public final View userReviewsLine;

  @NonNull
  public final TextViewBrandon writeReview;

  /**
   * Only stores its arguments; the null checks all happen in bind before this is called, which is
   * why every parameter can be marked non-null.
   */
  private ActivityReviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewBrandon addToBag, @NonNull RecyclerView beautyProfilesRv,
      @NonNull BottomScanView botttomHorizontal, @NonNull ErrorView errorView,
      @NonNull ExpertBannerView expertBannerView,
      @NonNull FragmentErrorDisplayBinding includeErrorDisplay, @NonNull LinearLayout inflatedLL,
      @NonNull LinearLayout mainLayout, @NonNull RootTitleRecycler popularProductsRootTitle,
      @NonNull ReviewProductDetailView productDetailView, @NonNull RootTitleRecycler relatedProducts,
      @NonNull TextView reviewCount, @NonNull View reviewCountView,
      @NonNull RelativeLayout rootRelative, @NonNull LockableNestedScrollView scrollView,
      @NonNull SeeOtherCombinationView seeOtherCombinationView, @NonNull View seeOtherView,
      @NonNull StoreAvailabilityView storeAvailabilityLayout, @NonNull ReviewProductTabView tabView,
      @NonNull ToolbarContent toolbarContent,
      @NonNull TextViewBrandon userReviewAccBeautyProfileTv,
      @NonNull TextView userReviewBeautyProfileCaseTv, @NonNull TextViewBrandon userReviewLabelTv,
      @NonNull TextView userReviewLoginCaseTv, @NonNull RecyclerView userReviewRecycleView,
      @NonNull View userReviewsLine, @NonNull TextViewBrandon writeReview) {
    this.rootView = rootView;
    this.addToBag = addToBag;
    this.beautyProfilesRv = beautyProfilesRv;
    this.botttomHorizontal = botttomHorizontal;
    this.errorView = errorView;
    this.expertBannerView = expertBannerView;
    this.includeErrorDisplay = includeErrorDisplay;
    this.inflatedLL = inflatedLL;
    this.mainLayout = mainLayout;
    this.popularProductsRootTitle = popularProductsRootTitle;
    this.productDetailView = productDetailView;
    this.relatedProducts = relatedProducts;
    this.reviewCount = reviewCount;
    this.reviewCountView = reviewCountView;
    this.rootRelative = rootRelative;
    this.scrollView = scrollView;
    this.seeOtherCombinationView = seeOtherCombinationView;
    this.seeOtherView = seeOtherView;
    this.storeAvailabilityLayout = storeAvailabilityLayout;
    this.tabView = tabView;
    this.toolbarContent = toolbarContent;
    this.userReviewAccBeautyProfileTv = userReviewAccBeautyProfileTv;
    this.userReviewBeautyProfileCaseTv = userReviewBeautyProfileCaseTv;
    this.userReviewLabelTv = userReviewLabelTv;
    this.userReviewLoginCaseTv = userReviewLoginCaseTv;
    this.userReviewRecycleView = userReviewRecycleView;
    this.userReviewsLine = userReviewsLine;
    this.writeReview = writeReview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding by returning the root with its narrower type, so callers get the
    // RelativeLayout without casting.
    return rootView;
  }

  @NonNull
  public static ActivityReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and the parent, when given, only supplies layout params. Attaching is done by
    // hand next, so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_review_layout, parent, false);
    // A true flag with a null parent fails here, so callers must pass a parent whenever they ask
    // to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing ID throws while the view is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReviewLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a lookup fails, the labeled break leaves it set to that
    // ID, which the code after the block turns into a resource name for the message.
    int id;
    // Each lookup runs in sequence and breaks out at the first null, so only the first missing
    // view is reported even if several are absent. For example, if add_to_bag is present but
    // beauty_profiles_rv is not, id ends as R.id.beauty_profiles_rv and no later lookup runs.
    missingId: {
      id = R.id.add_to_bag;
      // findChildViewById searches below rootView, and its generic return type lets each call
      // assign straight to the expected view class without a cast.
      TextViewBrandon addToBag = ViewBindings.findChildViewById(rootView, id);
      if (addToBag == null) {
        break missingId;
      }

      id = R.id.beauty_profiles_rv;
      RecyclerView beautyProfilesRv = ViewBindings.findChildViewById(rootView, id);
      if (beautyProfilesRv == null) {
        break missingId;
      }

      id = R.id.botttom_horizontal;
      BottomScanView botttomHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (botttomHorizontal == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.expertBannerView;
      ExpertBannerView expertBannerView = ViewBindings.findChildViewById(rootView, id);
      if (expertBannerView == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // The included view is wrapped only after it is confirmed non-null, so a missing include
      // reports include_error_display rather than failing inside the nested bind.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.inflated_l_l;
      LinearLayout inflatedLL = ViewBindings.findChildViewById(rootView, id);
      if (inflatedLL == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.popular_products_root_title;
      RootTitleRecycler popularProductsRootTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularProductsRootTitle == null) {
        break missingId;
      }

      id = R.id.product_detail_view;
      ReviewProductDetailView productDetailView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailView == null) {
        break missingId;
      }

      id = R.id.related_products;
      RootTitleRecycler relatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (relatedProducts == null) {
        break missingId;
      }

      id = R.id.review_count;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.review_count_view;
      View reviewCountView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it has no null check of its own; a root of another
      // type throws ClassCastException here instead of the missing-ID error.
      RelativeLayout rootRelative = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      LockableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.see_other_combination_view;
      SeeOtherCombinationView seeOtherCombinationView = ViewBindings.findChildViewById(rootView, id);
      if (seeOtherCombinationView == null) {
        break missingId;
      }

      id = R.id.see_other_view;
      View seeOtherView = ViewBindings.findChildViewById(rootView, id);
      if (seeOtherView == null) {
        break missingId;
      }

      id = R.id.store_availability_layout;
      StoreAvailabilityView storeAvailabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeAvailabilityLayout == null) {
        break missingId;
      }

      id = R.id.tab_view;
      ReviewProductTabView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      ToolbarContent toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.user_review_acc_beauty_profile_tv;
      TextViewBrandon userReviewAccBeautyProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (userReviewAccBeautyProfileTv == null) {
        break missingId;
      }

      id = R.id.user_review_beauty_profile_case_tv;
      TextView userReviewBeautyProfileCaseTv = ViewBindings.findChildViewById(rootView, id);
      if (userReviewBeautyProfileCaseTv == null) {
        break missingId;
      }

      id = R.id.user_review_label_tv;
      TextViewBrandon userReviewLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (userReviewLabelTv == null) {
        break missingId;
      }

      id = R.id.user_review_login_case_tv;
      TextView userReviewLoginCaseTv = ViewBindings.findChildViewById(rootView, id);
      if (userReviewLoginCaseTv == null) {
        break missingId;
      }

      id = R.id.userReviewRecycleView;
      RecyclerView userReviewRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (userReviewRecycleView == null) {
        break missingId;
      }

      id = R.id.userReviewsLine;
      View userReviewsLine = ViewBindings.findChildViewById(rootView, id);
      if (userReviewsLine == null) {
        break missingId;
      }

      id = R.id.write_review;
      TextViewBrandon writeReview = ViewBindings.findChildViewById(rootView, id);
      if (writeReview == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the cast of rootView matches the one
      // for rootRelative, so both fields point at one object.
      return new ActivityReviewLayoutBinding((RelativeLayout) rootView, addToBag, beautyProfilesRv,
          botttomHorizontal, errorView, expertBannerView, binding_includeErrorDisplay, inflatedLL,
          mainLayout, popularProductsRootTitle, productDetailView, relatedProducts, reviewCount,
          reviewCountView, rootRelative, scrollView, seeOtherCombinationView, seeOtherView,
          storeAvailabilityLayout, tabView, toolbarContent, userReviewAccBeautyProfileTv,
          userReviewBeautyProfileCaseTv, userReviewLabelTv, userReviewLoginCaseTv,
          userReviewRecycleView, userReviewsLine, writeReview);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the layout ID that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced, so callers handling a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
