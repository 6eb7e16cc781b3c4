/*
 * Turns the home-screen layout resource fragment_soco_fragment_home into a typed holder whose
 * public final fields point straight at its views. Callers either pass a LayoutInflater to one of
 * the inflate methods, which inflate the layout and hand its root to bind, or call bind directly
 * on a root view they already have. bind looks up each of the thirty-eight child views by resource
 * ID, and only when all are found does it call the private constructor, which stores them once.
 * The first missing view stops the process with a NullPointerException that names its ID. After
 * construction the binding holds no other state and does no further lookups, so reading a field
 * costs only a field access.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.smsverification.UnverifiedUserView;
import com.belvarel.soco.view.BannerHomeView;
import com.belvarel.soco.view.BannerTriSection;
import com.belvarel.soco.view.BeautyTagsHomeView;
import com.belvarel.soco.view.DynamicTabViewNew;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.HeaderView;
import com.belvarel.soco.view.MovableFloatingActionButton;
import com.belvarel.soco.view.NoRecentlyBought;
import com.belvarel.soco.view.RecommendationStateBanner;
import com.belvarel.soco.view.RootTitleRecycler;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.VideoThumbnailView;
import com.belvarel.soco.view.VoucherCodeFreeShippingView;

/**
 * Implementing ViewBinding lets code that knows only that interface reach the layout root through
 * getRoot without knowing this class's fields.
 */
public final class FragmentSocoFragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, with the type narrowed to FrameLayout because
   * bind casts the root to that class before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field below is final, set exactly once by the constructor, and never null in
   * a binding returned by bind, since bind reaches the constructor only after every lookup has
   * succeeded.
   */
  @NonNull
  public final BannerHomeView bannerHomeView;

  @NonNull
  public final BeautyTagsHomeView beautyTagsView;

  @NonNull
  public final DynamicTabViewNew dynamicTabView;

  @NonNull
  public final ErrorView errorViewHome;

  @NonNull
  public final RootTitleRecycler glossaryOfTheDay;

  /**
   * The line fields are typed as plain View, so callers get only View methods such as visibility
   * changes unless they cast; the same holds for every field declared as View below.
   */
  @NonNull
  public final View glossaryOfTheDayLine;

  @NonNull
  public final FrameLayout horoscopeLayout;

  @NonNull
  public final View horoscopeLine;

  @NonNull
  public final HeaderView hotHeader;

  @NonNull
  public final View hotLine;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RootTitleRecycler mostReviewedProducts;

  @NonNull
  public final View mostReviewedProductsLine;

  @NonNull
  public final MovableFloatingActionButton movableViewHome;

  @NonNull
  public final NoRecentlyBought noRecentlyBought;

  @NonNull
  public final View peopleToFollowLine;

  @NonNull
  public final RootTitleRecycler peopleToFollowView;

  @NonNull
  public final RootTitleRecycler productYouLoveView;

  @NonNull
  public final RootTitleRecycler recentlyBought;

  @NonNull
  public final View recentlyBoughtLine;

  @NonNull
  public final RootTitleRecycler recentlyReviewed;

  @NonNull
  public final View recentlyReviewedLine;

  @NonNull
  public final RecommendationStateBanner recommendationStateBanner;

  @NonNull
  public final RootTitleRecycler recommendedArticles;

  @NonNull
  public final HeaderView recommendedHeader;

  @NonNull
  public final RootTitleRecycler recommendedVideos;

  @NonNull
  public final NestedScrollView scrollViewHome;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RootTitleRecycler trendingArticlesView;

  @NonNull
  public final HeaderView trendingHeader;

  @NonNull
  public final View trendingLine;

  /**
   * Unlike the RootTitleRecycler sections, this is a plain RecyclerView, and nothing in this
   * binding sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView trendingRecyclerView;

  @NonNull
  public final TextViewBrandon trendingVideoHeader;

  @NonNull
  public final BannerTriSection triSection;

  @NonNull
  public final View triSectionLine;

  @NonNull
  public final UnverifiedUserView unverfiedUserview;

  @NonNull
  public final VideoThumbnailView videoTrending;

  @NonNull
  public final VoucherCodeFreeShippingView voucherCodeFreeShippingView;

  /**
   * Private so that bind is the only way to get an instance, which is what keeps the non-null
   * promise on every field.
   */
  private FragmentSocoFragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull BannerHomeView bannerHomeView, @NonNull BeautyTagsHomeView beautyTagsView,
      @NonNull DynamicTabViewNew dynamicTabView, @NonNull ErrorView errorViewHome,
      @NonNull RootTitleRecycler glossaryOfTheDay, @NonNull View glossaryOfTheDayLine,
      @NonNull FrameLayout horoscopeLayout, @NonNull View horoscopeLine,
      @NonNull HeaderView hotHeader, @NonNull View hotLine,
      @NonNull LinearLayout mainLayout, @NonNull RootTitleRecycler mostReviewedProducts,
      @NonNull View mostReviewedProductsLine, @NonNull MovableFloatingActionButton movableViewHome,
      @NonNull NoRecentlyBought noRecentlyBought, @NonNull View peopleToFollowLine,
      @NonNull RootTitleRecycler peopleToFollowView,
      @NonNull RootTitleRecycler productYouLoveView, @NonNull RootTitleRecycler recentlyBought,
      @NonNull View recentlyBoughtLine, @NonNull RootTitleRecycler recentlyReviewed,
      @NonNull View recentlyReviewedLine,
      @NonNull RecommendationStateBanner recommendationStateBanner,
      @NonNull RootTitleRecycler recommendedArticles, @NonNull HeaderView recommendedHeader,
      @NonNull RootTitleRecycler recommendedVideos, @NonNull NestedScrollView scrollViewHome,
      @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull RootTitleRecycler trendingArticlesView, @NonNull HeaderView trendingHeader,
      @NonNull View trendingLine, @NonNull RecyclerView trendingRecyclerView,
      @NonNull TextViewBrandon trendingVideoHeader, @NonNull BannerTriSection triSection,
      @NonNull View triSectionLine,
      @NonNull UnverifiedUserView unverfiedUserview, @NonNull VideoThumbnailView videoTrending,
      @NonNull VoucherCodeFreeShippingView voucherCodeFreeShippingView) {
    // Plain stores with no checks; the constructor trusts bind to have rejected any null before
    // calling it, and the order of assignments has no effect.
    this.rootView = rootView;
    this.bannerHomeView = bannerHomeView;
    this.beautyTagsView = beautyTagsView;
    this.dynamicTabView = dynamicTabView;
    this.errorViewHome = errorViewHome;
    this.glossaryOfTheDay = glossaryOfTheDay;
    this.glossaryOfTheDayLine = glossaryOfTheDayLine;
    this.horoscopeLayout = horoscopeLayout;
    this.horoscopeLine = horoscopeLine;
    this.hotHeader = hotHeader;
    this.hotLine = hotLine;
    this.mainLayout = mainLayout;
    this.mostReviewedProducts = mostReviewedProducts;
    this.mostReviewedProductsLine = mostReviewedProductsLine;
    this.movableViewHome = movableViewHome;
    this.noRecentlyBought = noRecentlyBought;
    this.peopleToFollowLine = peopleToFollowLine;
    this.peopleToFollowView = peopleToFollowView;
    this.productYouLoveView = productYouLoveView;
    this.recentlyBought = recentlyBought;
    this.recentlyBoughtLine = recentlyBoughtLine;
    this.recentlyReviewed = recentlyReviewed;
    this.recentlyReviewedLine = recentlyReviewedLine;
    this.recommendationStateBanner = recommendationStateBanner;
    this.recommendedArticles = recommendedArticles;
    this.recommendedHeader = recommendedHeader;
    this.recommendedVideos = recommendedVideos;
    this.scrollViewHome = scrollViewHome;
    this.swipeLayout = swipeLayout;
    this.trendingArticlesView = trendingArticlesView;
    this.trendingHeader = trendingHeader;
    this.trendingLine = trendingLine;
    this.trendingRecyclerView = trendingRecyclerView;
    this.trendingVideoHeader = trendingVideoHeader;
    this.triSection = triSection;
    this.triSectionLine = triSectionLine;
    this.unverfiedUserview = unverfiedUserview;
    this.videoTrending = videoTrending;
    this.voucherCodeFreeShippingView = voucherCodeFreeShippingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object that was passed to bind, so a caller that adds it to a window
    // or parent is working with the live view tree these fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentSocoFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; with a null parent,
    // LayoutInflater builds no LayoutParams from the layout root's layout_ attributes, so whoever
    // later adds the root must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocoFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root itself rather than the parent; a
    // non-null parent is still used to build the root's LayoutParams, and attaching is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_soco_fragment_home, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise the addView call below
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a required view is missing, bind throws while the
    // root is already a child of the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSocoFragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the return at the
    // end of the block and falls through to the error path below it.
    missingId: {
      // id is assigned before each lookup and never changed afterwards, so on break it still holds
      // the ID of the lookup that just failed.
      id = R.id.bannerHomeView;
      // ViewBindings.findChildViewById searches under rootView and returns null when the ID is not
      // found; its result is assigned to the declared type, so a view of a different class under
      // that ID throws ClassCastException here instead of producing the missing-ID message.
      BannerHomeView bannerHomeView = ViewBindings.findChildViewById(rootView, id);
      if (bannerHomeView == null) {
        break missingId;
      }

      id = R.id.beautyTagsView;
      BeautyTagsHomeView beautyTagsView = ViewBindings.findChildViewById(rootView, id);
      if (beautyTagsView == null) {
        break missingId;
      }

      id = R.id.dynamicTabView;
      DynamicTabViewNew dynamicTabView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTabView == null) {
        break missingId;
      }

      id = R.id.error_view_home;
      ErrorView errorViewHome = ViewBindings.findChildViewById(rootView, id);
      if (errorViewHome == null) {
        break missingId;
      }

      id = R.id.glossaryOfTheDay;
      RootTitleRecycler glossaryOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (glossaryOfTheDay == null) {
        break missingId;
      }

      id = R.id.glossaryOfTheDayLine;
      View glossaryOfTheDayLine = ViewBindings.findChildViewById(rootView, id);
      if (glossaryOfTheDayLine == null) {
        break missingId;
      }

      id = R.id.horoscopeLayout;
      FrameLayout horoscopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeLayout == null) {
        break missingId;
      }

      id = R.id.horoscopeLine;
      View horoscopeLine = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeLine == null) {
        break missingId;
      }

      id = R.id.hotHeader;
      HeaderView hotHeader = ViewBindings.findChildViewById(rootView, id);
      if (hotHeader == null) {
        break missingId;
      }

      id = R.id.hotLine;
      View hotLine = ViewBindings.findChildViewById(rootView, id);
      if (hotLine == null) {
        break missingId;
      }

      // Container views such as mainLayout are checked the same way as the views they hold; the
      // order of these checks only decides which ID is reported when several views are missing at
      // once.
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mostReviewedProducts;
      RootTitleRecycler mostReviewedProducts = ViewBindings.findChildViewById(rootView, id);
      if (mostReviewedProducts == null) {
        break missingId;
      }

      id = R.id.mostReviewedProductsLine;
      View mostReviewedProductsLine = ViewBindings.findChildViewById(rootView, id);
      if (mostReviewedProductsLine == null) {
        break missingId;
      }

      id = R.id.movableViewHome;
      MovableFloatingActionButton movableViewHome = ViewBindings.findChildViewById(rootView, id);
      if (movableViewHome == null) {
        break missingId;
      }

      id = R.id.noRecentlyBought;
      NoRecentlyBought noRecentlyBought = ViewBindings.findChildViewById(rootView, id);
      if (noRecentlyBought == null) {
        break missingId;
      }

      id = R.id.peopleToFollowLine;
      View peopleToFollowLine = ViewBindings.findChildViewById(rootView, id);
      if (peopleToFollowLine == null) {
        break missingId;
      }

      id = R.id.peopleToFollowView;
      RootTitleRecycler peopleToFollowView = ViewBindings.findChildViewById(rootView, id);
      if (peopleToFollowView == null) {
        break missingId;
      }

      id = R.id.productYouLoveView;
      RootTitleRecycler productYouLoveView = ViewBindings.findChildViewById(rootView, id);
      if (productYouLoveView == null) {
        break missingId;
      }

      id = R.id.recentlyBought;
      RootTitleRecycler recentlyBought = ViewBindings.findChildViewById(rootView, id);
      if (recentlyBought == null) {
        break missingId;
      }

      id = R.id.recentlyBoughtLine;
      View recentlyBoughtLine = ViewBindings.findChildViewById(rootView, id);
      if (recentlyBoughtLine == null) {
        break missingId;
      }

      id = R.id.recentlyReviewed;
      RootTitleRecycler recentlyReviewed = ViewBindings.findChildViewById(rootView, id);
      if (recentlyReviewed == null) {
        break missingId;
      }

      id = R.id.recentlyReviewedLine;
      View recentlyReviewedLine = ViewBindings.findChildViewById(rootView, id);
      if (recentlyReviewedLine == null) {
        break missingId;
      }

      id = R.id.recommendationStateBanner;
      RecommendationStateBanner recommendationStateBanner = ViewBindings.findChildViewById(rootView, id);
      if (recommendationStateBanner == null) {
        break missingId;
      }

      id = R.id.recommendedArticles;
      RootTitleRecycler recommendedArticles = ViewBindings.findChildViewById(rootView, id);
      if (recommendedArticles == null) {
        break missingId;
      }

      id = R.id.recommendedHeader;
      HeaderView recommendedHeader = ViewBindings.findChildViewById(rootView, id);
      if (recommendedHeader == null) {
        break missingId;
      }

      id = R.id.recommendedVideos;
      RootTitleRecycler recommendedVideos = ViewBindings.findChildViewById(rootView, id);
      if (recommendedVideos == null) {
        break missingId;
      }

      // scrollViewHome and swipeLayout are looked up under rootView like any other child, so their
      // nesting in the layout does not affect the lookup, only whether the ID exists somewhere
      // below the root.
      id = R.id.scrollViewHome;
      NestedScrollView scrollViewHome = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHome == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.trendingArticlesView;
      RootTitleRecycler trendingArticlesView = ViewBindings.findChildViewById(rootView, id);
      if (trendingArticlesView == null) {
        break missingId;
      }

      id = R.id.trendingHeader;
      HeaderView trendingHeader = ViewBindings.findChildViewById(rootView, id);
      if (trendingHeader == null) {
        break missingId;
      }

      id = R.id.trendingLine;
      View trendingLine = ViewBindings.findChildViewById(rootView, id);
      if (trendingLine == null) {
        break missingId;
      }

      // This lookup uses the plain RecyclerView type, so any RecyclerView subclass placed under
      // this ID in the layout passes the cast as well.
      id = R.id.trendingRecyclerView;
      RecyclerView trendingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trendingRecyclerView == null) {
        break missingId;
      }

      id = R.id.trendingVideoHeader;
      TextViewBrandon trendingVideoHeader = ViewBindings.findChildViewById(rootView, id);
      if (trendingVideoHeader == null) {
        break missingId;
      }

      id = R.id.triSection;
      BannerTriSection triSection = ViewBindings.findChildViewById(rootView, id);
      if (triSection == null) {
        break missingId;
      }

      id = R.id.triSectionLine;
      View triSectionLine = ViewBindings.findChildViewById(rootView, id);
      if (triSectionLine == null) {
        break missingId;
      }

      id = R.id.unverfiedUserview;
      UnverifiedUserView unverfiedUserview = ViewBindings.findChildViewById(rootView, id);
      if (unverfiedUserview == null) {
        break missingId;
      }

      id = R.id.videoTrending;
      VideoThumbnailView videoTrending = ViewBindings.findChildViewById(rootView, id);
      if (videoTrending == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all thirty-eight local variables
      // are non-null.
      id = R.id.voucherCodeFreeShippingView;
      VoucherCodeFreeShippingView voucherCodeFreeShippingView = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeFreeShippingView == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only after every lookup has succeeded, so a
      // root of another class fails with ClassCastException rather than with the missing-ID
      // message.
      return new FragmentSocoFragmentHomeBinding((FrameLayout) rootView, bannerHomeView,
          beautyTagsView, dynamicTabView, errorViewHome, glossaryOfTheDay, glossaryOfTheDayLine,
          horoscopeLayout, horoscopeLine, hotHeader, hotLine,
          mainLayout, mostReviewedProducts, mostReviewedProductsLine, movableViewHome,
          noRecentlyBought, peopleToFollowLine, peopleToFollowView, productYouLoveView,
          recentlyBought, recentlyBoughtLine, recentlyReviewed, recentlyReviewedLine,
          recommendationStateBanner, recommendedArticles, recommendedHeader, recommendedVideos,
          scrollViewHome, swipeLayout, trendingArticlesView, trendingHeader, trendingLine,
          trendingRecyclerView, trendingVideoHeader, triSection, triSectionLine,
          unverfiedUserview, videoTrending, voucherCodeFreeShippingView);
    }
    // Reached only through a break. For example, if the hotHeader lookup returned null, id still
    // equals R.id.hotHeader, getResourceName gives a name of the form package:id/hotHeader, and
    // the exception message becomes "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind pass it on to their callers without declaring
    // it; nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
