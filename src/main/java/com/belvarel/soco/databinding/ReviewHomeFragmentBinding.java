/*
 * Holds typed references to the views of the review_home_fragment layout, so callers reach them
 * without repeated lookups. Callers get an instance in one of two ways: inflate, which inflates
 * the layout and can also add it to a parent, or bind on a root that is already inflated. Both
 * paths end in bind. bind walks a fixed list of ids under the root and wraps two included
 * sub-layouts in their own binding classes. Only after all of that does it call the private
 * constructor, which copies each reference into a final field. If a required view is absent, no
 * binding is created and bind throws with that view's resource name.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvarel.soco.R;
import com.belvarel.soco.common.WrapContentHeightViewPager;
import com.belvarel.soco.view.BannerHomeView;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.RootTitleRecycler;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarReviewSoco;

import me.relex.circleindicator.CircleIndicator;

/**
 * Every field is final and set once by the private constructor, and bind is the only route to a
 * new instance. A binding therefore never changes which views it points at after it is built.
 */
public final class ReviewHomeFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out through getRoot as the ViewBinding
   * interface requires. shopTabLayout refers to this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerHomeView bannerHomeView;

  @NonNull
  public final TextViewBrandon btCompleteNow;

  /**
   * A binding of an included layout rather than a view. bind finds the include's root by id and
   * wraps it with ActivityCoachPointrewardBinding.bind, so the inner views are reached through
   * that object's own fields.
   */
  @NonNull
  public final ActivityCoachPointrewardBinding coachMarkPoint;

  @NonNull
  public final CardView completeNowLay;

  @NonNull
  public final RootTitleRecycler curatedRV;

  /**
   * Declared as a plain View, like the other separators, so only View methods such as
   * setVisibility are available without a cast.
   */
  @NonNull
  public final View curatedSeparator;

  @NonNull
  public final LinearLayout curatedView;

  @NonNull
  public final ErrorView errorViewReview;

  @NonNull
  public final LinearLayout expertReviewSection;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TextViewBrandon headerText;

  /**
   * Also a nested binding, built from its included view in the same two steps as coachMarkPoint.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final LinearLayout inflatedLL;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FrameLayout mainReviewLay;

  @NonNull
  public final LinearLayout recentlyBoughtLayout;

  @NonNull
  public final RecyclerView recentlyBoughtLayoutRecyclerview;

  @NonNull
  public final RootTitleRecycler recentlyReviewedRootTitle;

  @NonNull
  public final View recentlyReviewedSeparator;

  @NonNull
  public final ShimmerFrameLayout reviewLoaderLay;

  @NonNull
  public final NestedScrollView scrollViewReview;

  @NonNull
  public final TextViewBrandon seeRev;

  @NonNull
  public final ImageView shareBannnerView;

  @NonNull
  public final FrameLayout shareReview;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so this field and getRoot
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout shopTabLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshReview;

  @NonNull
  public final ToolbarReviewSoco toolbar;

  @NonNull
  public final RootTitleRecycler trendingRV;

  @NonNull
  public final View trendingSeparator;

  @NonNull
  public final LinearLayout trendingView;

  @NonNull
  public final TextViewBrandon tvExpertRecentlyReview;

  @NonNull
  public final TextView tvRecommendation;

  @NonNull
  public final TextViewBrandon tvSeeAll;

  @NonNull
  public final TextView tvTitleUml;

  @NonNull
  public final WrapContentHeightViewPager viewPagerExpertReviews;

  @NonNull
  public final CircleIndicator viewpagerIndicatorExpertReview;

  @NonNull
  public final RecyclerView youMightLoveThisRV;

  @NonNull
  public final View youMightLoveThisSeparator;

  @NonNull
  public final LinearLayout youMightLoveThisView;

  /**
   * Private, so instances come only from bind and only after every lookup has succeeded. The
   * parameter order must match the single call in bind. Many parameters share a type (View,
   * LinearLayout, RootTitleRecycler, TextViewBrandon), so swapping two of them would still compile
   * but would wire the wrong views to the fields.
   */
  private ReviewHomeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BannerHomeView bannerHomeView, @NonNull TextViewBrandon btCompleteNow,
      @NonNull ActivityCoachPointrewardBinding coachMarkPoint, @NonNull CardView completeNowLay,
      @NonNull RootTitleRecycler curatedRV, @NonNull View curatedSeparator,
      @NonNull LinearLayout curatedView, @NonNull ErrorView errorViewReview,
      @NonNull LinearLayout expertReviewSection, @NonNull FloatingActionButton floatingActionButton,
      @NonNull TextViewBrandon headerText, @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull LinearLayout inflatedLL, @NonNull LinearLayout mainLayout,
      @NonNull FrameLayout mainReviewLay, @NonNull LinearLayout recentlyBoughtLayout,
      @NonNull RecyclerView recentlyBoughtLayoutRecyclerview,
      @NonNull RootTitleRecycler recentlyReviewedRootTitle,
      @NonNull View recentlyReviewedSeparator, @NonNull ShimmerFrameLayout reviewLoaderLay,
      @NonNull NestedScrollView scrollViewReview, @NonNull TextViewBrandon seeRev,
      @NonNull ImageView shareBannnerView, @NonNull FrameLayout shareReview,
      @NonNull FrameLayout shopTabLayout, @NonNull SwipeRefreshLayout swipeRefreshReview,
      @NonNull ToolbarReviewSoco toolbar, @NonNull RootTitleRecycler trendingRV,
      @NonNull View trendingSeparator, @NonNull LinearLayout trendingView,
      @NonNull TextViewBrandon tvExpertRecentlyReview, @NonNull TextView tvRecommendation,
      @NonNull TextViewBrandon tvSeeAll, @NonNull TextView tvTitleUml,
      @NonNull WrapContentHeightViewPager viewPagerExpertReviews,
      @NonNull CircleIndicator viewpagerIndicatorExpertReview,
      @NonNull RecyclerView youMightLoveThisRV, @NonNull View youMightLoveThisSeparator,
      @NonNull LinearLayout youMightLoveThisView) {
    this.rootView = rootView;
    this.bannerHomeView = bannerHomeView;
    this.btCompleteNow = btCompleteNow;
    this.coachMarkPoint = coachMarkPoint;
    this.completeNowLay = completeNowLay;
    this.curatedRV = curatedRV;
    this.curatedSeparator = curatedSeparator;
    this.curatedView = curatedView;
    this.errorViewReview = errorViewReview;
    this.expertReviewSection = expertReviewSection;
    this.floatingActionButton = floatingActionButton;
    this.headerText = headerText;
    this.includeErrorDisplay = includeErrorDisplay;
    this.inflatedLL = inflatedLL;
    this.mainLayout = mainLayout;
    this.mainReviewLay = mainReviewLay;
    this.recentlyBoughtLayout = recentlyBoughtLayout;
    this.recentlyBoughtLayoutRecyclerview = recentlyBoughtLayoutRecyclerview;
    this.recentlyReviewedRootTitle = recentlyReviewedRootTitle;
    this.recentlyReviewedSeparator = recentlyReviewedSeparator;
    this.reviewLoaderLay = reviewLoaderLay;
    this.scrollViewReview = scrollViewReview;
    this.seeRev = seeRev;
    this.shareBannnerView = shareBannnerView;
    this.shareReview = shareReview;
    this.shopTabLayout = shopTabLayout;
    this.swipeRefreshReview = swipeRefreshReview;
    this.toolbar = toolbar;
    this.trendingRV = trendingRV;
    this.trendingSeparator = trendingSeparator;
    this.trendingView = trendingView;
    this.tvExpertRecentlyReview = tvExpertRecentlyReview;
    this.tvRecommendation = tvRecommendation;
    this.tvSeeAll = tvSeeAll;
    this.tvTitleUml = tvTitleUml;
    this.viewPagerExpertReviews = viewPagerExpertReviews;
    this.viewpagerIndicatorExpertReview = viewpagerIndicatorExpertReview;
    this.youMightLoveThisRV = youMightLoveThisRV;
    this.youMightLoveThisSeparator = youMightLoveThisSeparator;
    this.youMightLoveThisView = youMightLoveThisView;
  }

  /**
   * Returns the FrameLayout that bind received. It is typed narrower than View, so callers can use
   * FrameLayout methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Suits callers
   * that add the returned view to a hierarchy themselves.
   */
  @NonNull
  public static ReviewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the adding to the next step. This keeps the view from being added twice.
    View root = inflater.inflate(R.layout.review_home_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. A null parent in that case throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks a required id fails the same way
    // whether it was inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first absent view stops the walk. For example, if both
   * bt_complete_now and header_text were missing, only bt_complete_now would be reported, because
   * it is checked first.
   */
  @NonNull
  public static ReviewHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // break missingId jumps past the return to the exception code below, with id still holding the
    // id that failed. Every path that reaches the end of the block returns, so the throw is
    // reached only through a break.
    missingId: {
      id = R.id.bannerHomeView;
      BannerHomeView bannerHomeView = ViewBindings.findChildViewById(rootView, id);
      if (bannerHomeView == null) {
        break missingId;
      }

      id = R.id.bt_complete_now;
      TextViewBrandon btCompleteNow = ViewBindings.findChildViewById(rootView, id);
      if (btCompleteNow == null) {
        break missingId;
      }

      id = R.id.coach_mark_point;
      // The include is fetched as a plain View and wrapped only afterwards. A missing include is
      // therefore reported by its own id, not by an id inside it.
      View coachMarkPoint = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkPoint == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws pre-empts the report
      // of a later missing id, and the nested binding, not the raw view, is what reaches the
      // constructor.
      ActivityCoachPointrewardBinding binding_coachMarkPoint = ActivityCoachPointrewardBinding.bind(coachMarkPoint);

      id = R.id.complete_now_lay;
      CardView completeNowLay = ViewBindings.findChildViewById(rootView, id);
      if (completeNowLay == null) {
        break missingId;
      }

      id = R.id.curatedRV;
      RootTitleRecycler curatedRV = ViewBindings.findChildViewById(rootView, id);
      if (curatedRV == null) {
        break missingId;
      }

      id = R.id.curatedSeparator;
      View curatedSeparator = ViewBindings.findChildViewById(rootView, id);
      if (curatedSeparator == null) {
        break missingId;
      }

      id = R.id.curatedView;
      LinearLayout curatedView = ViewBindings.findChildViewById(rootView, id);
      if (curatedView == null) {
        break missingId;
      }

      id = R.id.error_view_review;
      ErrorView errorViewReview = ViewBindings.findChildViewById(rootView, id);
      if (errorViewReview == null) {
        break missingId;
      }

      id = R.id.expertReviewSection;
      LinearLayout expertReviewSection = ViewBindings.findChildViewById(rootView, id);
      if (expertReviewSection == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextViewBrandon headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // Same two steps as coach_mark_point: find the included root, then hand it to the nested
      // binding's bind before moving on.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.inflatedLL;
      LinearLayout inflatedLL = ViewBindings.findChildViewById(rootView, id);
      if (inflatedLL == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainReviewLay;
      FrameLayout mainReviewLay = ViewBindings.findChildViewById(rootView, id);
      if (mainReviewLay == null) {
        break missingId;
      }

      // The id here is a literal integer rather than an R.id constant. It is still stored in id
      // first, so a miss is reported through getResourceName like the others.
      id = 2131365662;
      LinearLayout recentlyBoughtLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentlyBoughtLayout == null) {
        break missingId;
      }

      id = R.id.recentlyBoughtLayoutRecyclerview;
      RecyclerView recentlyBoughtLayoutRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recentlyBoughtLayoutRecyclerview == null) {
        break missingId;
      }

      id = R.id.recentlyReviewedRootTitle;
      RootTitleRecycler recentlyReviewedRootTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentlyReviewedRootTitle == null) {
        break missingId;
      }

      id = R.id.recentlyReviewedSeparator;
      View recentlyReviewedSeparator = ViewBindings.findChildViewById(rootView, id);
      if (recentlyReviewedSeparator == null) {
        break missingId;
      }

      id = R.id.reviewLoaderLay;
      ShimmerFrameLayout reviewLoaderLay = ViewBindings.findChildViewById(rootView, id);
      if (reviewLoaderLay == null) {
        break missingId;
      }

      id = R.id.scrollViewReview;
      NestedScrollView scrollViewReview = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewReview == null) {
        break missingId;
      }

      id = R.id.seeRev;
      TextViewBrandon seeRev = ViewBindings.findChildViewById(rootView, id);
      if (seeRev == null) {
        break missingId;
      }

      // Also a literal id. The lookup, the null check and the error reporting work the same as for
      // the named ids.
      id = 2131366177;
      ImageView shareBannnerView = ViewBindings.findChildViewById(rootView, id);
      if (shareBannnerView == null) {
        break missingId;
      }

      id = R.id.shareReview;
      FrameLayout shareReview = ViewBindings.findChildViewById(rootView, id);
      if (shareReview == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is taken as shopTabLayout, because
      // findChildViewById searches only below rootView and would never return the root. The cast
      // throws ClassCastException if the root is not a FrameLayout, and id is not updated, so such
      // a failure bypasses the missing-id message.
      FrameLayout shopTabLayout = (FrameLayout) rootView;

      id = R.id.swipeRefreshReview;
      SwipeRefreshLayout swipeRefreshReview = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshReview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarReviewSoco toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trendingRV;
      RootTitleRecycler trendingRV = ViewBindings.findChildViewById(rootView, id);
      if (trendingRV == null) {
        break missingId;
      }

      id = R.id.trendingSeparator;
      View trendingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (trendingSeparator == null) {
        break missingId;
      }

      id = R.id.trendingView;
      LinearLayout trendingView = ViewBindings.findChildViewById(rootView, id);
      if (trendingView == null) {
        break missingId;
      }

      id = R.id.tv_expert_recently_review;
      TextViewBrandon tvExpertRecentlyReview = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertRecentlyReview == null) {
        break missingId;
      }

      id = R.id.tv_recommendation;
      TextView tvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextViewBrandon tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_title_uml;
      TextView tvTitleUml = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUml == null) {
        break missingId;
      }

      id = R.id.view_pager_expert_reviews;
      WrapContentHeightViewPager viewPagerExpertReviews = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerExpertReviews == null) {
        break missingId;
      }

      id = R.id.viewpagerIndicatorExpertReview;
      CircleIndicator viewpagerIndicatorExpertReview = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicatorExpertReview == null) {
        break missingId;
      }

      id = R.id.youMightLoveThisRV;
      RecyclerView youMightLoveThisRV = ViewBindings.findChildViewById(rootView, id);
      if (youMightLoveThisRV == null) {
        break missingId;
      }

      id = R.id.youMightLoveThisSeparator;
      View youMightLoveThisSeparator = ViewBindings.findChildViewById(rootView, id);
      if (youMightLoveThisSeparator == null) {
        break missingId;
      }

      id = R.id.youMightLoveThisView;
      LinearLayout youMightLoveThisView = ViewBindings.findChildViewById(rootView, id);
      if (youMightLoveThisView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null. The same object
      // is passed twice, once as rootView and once as shopTabLayout.
      return new ReviewHomeFragmentBinding((FrameLayout) rootView, bannerHomeView, btCompleteNow,
          binding_coachMarkPoint, completeNowLay, curatedRV, curatedSeparator, curatedView,
          errorViewReview, expertReviewSection, floatingActionButton, headerText,
          binding_includeErrorDisplay, inflatedLL, mainLayout, mainReviewLay, recentlyBoughtLayout,
          recentlyBoughtLayoutRecyclerview, recentlyReviewedRootTitle, recentlyReviewedSeparator,
          reviewLoaderLay, scrollViewReview, seeRev, shareBannnerView, shareReview, shopTabLayout,
          swipeRefreshReview, toolbar, trendingRV, trendingSeparator, trendingView,
          tvExpertRecentlyReview, tvRecommendation, tvSeeAll, tvTitleUml, viewPagerExpertReviews,
          viewpagerIndicatorExpertReview, youMightLoveThisRV, youMightLoveThisSeparator,
          youMightLoveThisView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. This
    // line runs only after a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout missing a view fails at bind time
    // instead of leaving a null field to be hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
