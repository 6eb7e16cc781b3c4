/*
 * Binds the fragment_brand_about layout, whose root is a LinearLayout, to twenty-two typed view
 * fields. Control always flows the same way: inflate builds the view tree and calls bind, bind
 * runs one id lookup per field in a fixed order, and the private constructor receives them all at
 * once. If any lookup fails, bind stops and throws with the resource name of that id, so a partly
 * filled binding never exists. The binding only holds references; it sets no adapters, listeners,
 * text or visibility, so all configuration of the lists, pager and text views happens in callers.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

/**
 * Each field is final and points into the view tree that was passed to bind, so the binding must
 * not outlive that tree's use.
 */
public final class FragmentBrandAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerBanner;

  @NonNull
  public final TextViewBrandon countProduct;

  /**
   * Fields whose type is a project view class are fetched and cast exactly like the platform
   * views; bind does nothing else with them.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView imageCountry;

  @NonNull
  public final AppCompatImageView imgBrandProfile;

  @NonNull
  public final LinearLayout linearRound;

  @NonNull
  public final LinearLayout linearSeeMore;

  /**
   * This NestedScrollView is a child of the layout, not its root; getRoot returns the outer
   * LinearLayout.
   */
  @NonNull
  public final NestedScrollView mainLayout;

  @NonNull
  public final TextViewBrandon nameBrand;

  /**
   * Declared as a plain View, so callers can use only the methods of View on it without casting.
   */
  @NonNull
  public final View relatedView;

  @NonNull
  public final View reviewView;

  /**
   * bind attaches no adapter or layout manager, so a caller must set both before this RecyclerView
   * can show any items.
   */
  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final AppCompatImageView seeMoreImage;

  @NonNull
  public final TextViewBrandon textDescBrand;

  @NonNull
  public final TextViewBrandon textReadMore;

  @NonNull
  public final ToolTipLayout tooltipContainerEx;

  @NonNull
  public final TextView txtRecentReview;

  @NonNull
  public final TextView txtRelated;

  @NonNull
  public final TextView txtVideo;

  /**
   * Like the lists, the pager arrives with no adapter set; the caller supplies one.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewVideo;

  /**
   * Private, and called only from bind once every view has been found; the order of the arguments
   * must match the order of the fields it assigns.
   */
  private FragmentBrandAboutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerBanner, @NonNull TextViewBrandon countProduct,
      @NonNull ErrorView errorView, @NonNull ImageView imageCountry,
      @NonNull AppCompatImageView imgBrandProfile, @NonNull LinearLayout linearRound,
      @NonNull LinearLayout linearSeeMore, @NonNull NestedScrollView mainLayout,
      @NonNull TextViewBrandon nameBrand, @NonNull View relatedView, @NonNull View reviewView,
      @NonNull RecyclerView rvArticle, @NonNull RecyclerView rvRecent,
      @NonNull AppCompatImageView seeMoreImage, @NonNull TextViewBrandon textDescBrand,
      @NonNull TextViewBrandon textReadMore, @NonNull ToolTipLayout tooltipContainerEx,
      @NonNull TextView txtRecentReview, @NonNull TextView txtRelated, @NonNull TextView txtVideo,
      @NonNull ViewPager viewPager, @NonNull View viewVideo) {
    this.rootView = rootView;
    this.containerBanner = containerBanner;
    this.countProduct = countProduct;
    this.errorView = errorView;
    this.imageCountry = imageCountry;
    this.imgBrandProfile = imgBrandProfile;
    this.linearRound = linearRound;
    this.linearSeeMore = linearSeeMore;
    this.mainLayout = mainLayout;
    this.nameBrand = nameBrand;
    this.relatedView = relatedView;
    this.reviewView = reviewView;
    this.rvArticle = rvArticle;
    this.rvRecent = rvRecent;
    this.seeMoreImage = seeMoreImage;
    this.textDescBrand = textDescBrand;
    this.textReadMore = textReadMore;
    this.tooltipContainerEx = tooltipContainerEx;
    this.txtRecentReview = txtRecentReview;
    this.txtRelated = txtRelated;
    this.txtVideo = txtVideo;
    this.viewPager = viewPager;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's XML layout params are not applied
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so this returns the layout root itself; attach true would make
    // LayoutInflater return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_brand_about, parent, false);
    // addView is called on parent here, so a null parent with attachToParent true is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing both inflate paths through bind means inflated and pre-existing views are checked by
    // the same rules.
    return bind(root);
  }

  @NonNull
  public static FragmentBrandAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any lookup jump straight past the constructor call; when that
    // happens, id is left holding the id that failed.
    missingId: {
      id = 2131362798;
      // The lookup searches the views beneath rootView, and its generic return is cast to the
      // declared type, so a view of the wrong class under this id throws ClassCastException.
      FrameLayout containerBanner = ViewBindings.findChildViewById(rootView, id);
      if (containerBanner == null) {
        break missingId;
      }

      id = 2131362879;
      TextViewBrandon countProduct = ViewBindings.findChildViewById(rootView, id);
      if (countProduct == null) {
        break missingId;
      }

      id = 2131363299;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = 2131363912;
      ImageView imageCountry = ViewBindings.findChildViewById(rootView, id);
      if (imageCountry == null) {
        break missingId;
      }

      id = 2131363995;
      AppCompatImageView imgBrandProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgBrandProfile == null) {
        break missingId;
      }

      id = 2131364577;
      LinearLayout linearRound = ViewBindings.findChildViewById(rootView, id);
      if (linearRound == null) {
        break missingId;
      }

      id = 2131364578;
      LinearLayout linearSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (linearSeeMore == null) {
        break missingId;
      }

      id = 2131364799;
      // If this lookup fails, the block exits with id set to this value and every later lookup is
      // skipped, so the error names this view even if others are missing too.
      NestedScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = 2131364972;
      TextViewBrandon nameBrand = ViewBindings.findChildViewById(rootView, id);
      if (nameBrand == null) {
        break missingId;
      }

      id = 2131365818;
      View relatedView = ViewBindings.findChildViewById(rootView, id);
      if (relatedView == null) {
        break missingId;
      }

      id = 2131365884;
      View reviewView = ViewBindings.findChildViewById(rootView, id);
      if (reviewView == null) {
        break missingId;
      }

      id = 2131365960;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = 2131365976;
      RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = 2131366105;
      AppCompatImageView seeMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreImage == null) {
        break missingId;
      }

      id = 2131366563;
      TextViewBrandon textDescBrand = ViewBindings.findChildViewById(rootView, id);
      if (textDescBrand == null) {
        break missingId;
      }

      id = 2131366592;
      TextViewBrandon textReadMore = ViewBindings.findChildViewById(rootView, id);
      if (textReadMore == null) {
        break missingId;
      }

      id = 2131367055;
      ToolTipLayout tooltipContainerEx = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerEx == null) {
        break missingId;
      }

      id = 2131367361;
      TextView txtRecentReview = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentReview == null) {
        break missingId;
      }

      id = 2131367362;
      TextView txtRelated = ViewBindings.findChildViewById(rootView, id);
      if (txtRelated == null) {
        break missingId;
      }

      id = 2131367379;
      TextView txtVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtVideo == null) {
        break missingId;
      }

      id = 2131367655;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131367672;
      View viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded; the cast requires the view passed in
      // to be a LinearLayout.
      return new FragmentBrandAboutBinding((LinearLayout) rootView, containerBanner, countProduct,
          errorView, imageCountry, imgBrandProfile, linearRound, linearSeeMore, mainLayout,
          nameBrand, relatedView, reviewView, rvArticle, rvRecent, seeMoreImage, textDescBrand,
          textReadMore, tooltipContainerEx, txtRecentReview, txtRelated, txtVideo, viewPager,
          viewVideo);
    }
    // Converts the numeric id left by the failed lookup into its package:type/name form; an id
    // unknown to the resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a message naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
