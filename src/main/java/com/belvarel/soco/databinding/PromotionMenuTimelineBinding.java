/*
 * Binds the promotion_menu_timeline layout: a LinearLayout root with five LinearLayout children
 * and five pairs of TextViewBrandon label and AppCompatImageView icon found beneath it. Both
 * inflate overloads end in bind, which casts the root, then walks the fifteen children in a fixed
 * order, stopping at the first that is absent. The root is kept twice, as the private rootView
 * behind getRoot and as the public baseLayout, and both are the same object. Every field is final
 * and set once by the private constructor, so a binding either holds all sixteen views or is never
 * created.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class PromotionMenuTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final LinearLayout linearBackToHomeMenuTimeline;

  @NonNull
  public final LinearLayout linearSavedProductMenuTimeline;

  @NonNull
  public final LinearLayout linearShareMenuTimeline;

  @NonNull
  public final LinearLayout linearShopByBrandMenuTimeline;

  @NonNull
  public final LinearLayout linearShopByCategoryTimeline;

  @NonNull
  public final TextViewBrandon textBrand;

  @NonNull
  public final AppCompatImageView textBrandImg;

  @NonNull
  public final TextViewBrandon textHome;

  @NonNull
  public final AppCompatImageView textHomeImg;

  @NonNull
  public final TextViewBrandon textShare;

  @NonNull
  public final AppCompatImageView textShareImg;

  @NonNull
  public final TextViewBrandon textShopCategory;

  @NonNull
  public final AppCompatImageView textShopCategoryImg;

  @NonNull
  public final TextViewBrandon textWishist;

  @NonNull
  public final AppCompatImageView textWishistImg;

  /**
   * Only bind calls this constructor, after every lookup succeeded, which is what backs the
   * NonNull annotations on the public fields.
   */
  private PromotionMenuTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLayout, @NonNull LinearLayout linearBackToHomeMenuTimeline,
      @NonNull LinearLayout linearSavedProductMenuTimeline,
      @NonNull LinearLayout linearShareMenuTimeline,
      @NonNull LinearLayout linearShopByBrandMenuTimeline,
      @NonNull LinearLayout linearShopByCategoryTimeline, @NonNull TextViewBrandon textBrand,
      @NonNull AppCompatImageView textBrandImg, @NonNull TextViewBrandon textHome,
      @NonNull AppCompatImageView textHomeImg, @NonNull TextViewBrandon textShare,
      @NonNull AppCompatImageView textShareImg, @NonNull TextViewBrandon textShopCategory,
      @NonNull AppCompatImageView textShopCategoryImg, @NonNull TextViewBrandon textWishist,
      @NonNull AppCompatImageView textWishistImg) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.linearBackToHomeMenuTimeline = linearBackToHomeMenuTimeline;
    this.linearSavedProductMenuTimeline = linearSavedProductMenuTimeline;
    this.linearShareMenuTimeline = linearShareMenuTimeline;
    this.linearShopByBrandMenuTimeline = linearShopByBrandMenuTimeline;
    this.linearShopByCategoryTimeline = linearShopByCategoryTimeline;
    this.textBrand = textBrand;
    this.textBrandImg = textBrandImg;
    this.textHome = textHome;
    this.textHomeImg = textHomeImg;
    this.textShare = textShare;
    this.textShareImg = textShareImg;
    this.textShopCategory = textShopCategory;
    this.textShopCategoryImg = textShopCategoryImg;
    this.textWishist = textWishist;
    this.textWishistImg = textWishistImg;
  }

  /**
   * Returns LinearLayout directly, narrowing the View return type that the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionMenuTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a container are applied and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionMenuTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the addView below attaches when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.promotion_menu_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionMenuTimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root of another type throws
      // ClassCastException rather than reaching the missing-view path.
      LinearLayout baseLayout = (LinearLayout) rootView;

      // Lookups go rows first, then each label with its icon; the id left in the variable at a
      // break tells which child was missing, e.g. a layout lacking both text_home_img and
      // text_share reports text_home_img because it is checked first.
      id = R.id.linear_back_to_home_menu_timeline;
      LinearLayout linearBackToHomeMenuTimeline = ViewBindings.findChildViewById(rootView, id);
      if (linearBackToHomeMenuTimeline == null) {
        break missingId;
      }

      id = R.id.linear_saved_product_menu_timeline;
      LinearLayout linearSavedProductMenuTimeline = ViewBindings.findChildViewById(rootView, id);
      if (linearSavedProductMenuTimeline == null) {
        break missingId;
      }

      id = R.id.linear_share_menu_timeline;
      LinearLayout linearShareMenuTimeline = ViewBindings.findChildViewById(rootView, id);
      if (linearShareMenuTimeline == null) {
        break missingId;
      }

      id = R.id.linear_shop_by_brand_menu_timeline;
      LinearLayout linearShopByBrandMenuTimeline = ViewBindings.findChildViewById(rootView, id);
      if (linearShopByBrandMenuTimeline == null) {
        break missingId;
      }

      id = R.id.linear_shop_by_category_timeline;
      LinearLayout linearShopByCategoryTimeline = ViewBindings.findChildViewById(rootView, id);
      if (linearShopByCategoryTimeline == null) {
        break missingId;
      }

      id = R.id.text_brand;
      // A child with this id that is not a TextViewBrandon fails the implicit cast on assignment
      // with ClassCastException, not with the missing-view message.
      TextViewBrandon textBrand = ViewBindings.findChildViewById(rootView, id);
      if (textBrand == null) {
        break missingId;
      }

      id = R.id.text_brand_img;
      AppCompatImageView textBrandImg = ViewBindings.findChildViewById(rootView, id);
      if (textBrandImg == null) {
        break missingId;
      }

      id = R.id.text_home;
      TextViewBrandon textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.text_home_img;
      AppCompatImageView textHomeImg = ViewBindings.findChildViewById(rootView, id);
      if (textHomeImg == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextViewBrandon textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.text_share_img;
      AppCompatImageView textShareImg = ViewBindings.findChildViewById(rootView, id);
      if (textShareImg == null) {
        break missingId;
      }

      id = R.id.text_shop_category;
      TextViewBrandon textShopCategory = ViewBindings.findChildViewById(rootView, id);
      if (textShopCategory == null) {
        break missingId;
      }

      id = R.id.text_shop_category_img;
      AppCompatImageView textShopCategoryImg = ViewBindings.findChildViewById(rootView, id);
      if (textShopCategoryImg == null) {
        break missingId;
      }

      // text_wishist and text_wishist_img are the last pair checked, so a miss here means every
      // earlier child was found.
      id = R.id.text_wishist;
      TextViewBrandon textWishist = ViewBindings.findChildViewById(rootView, id);
      if (textWishist == null) {
        break missingId;
      }

      id = R.id.text_wishist_img;
      AppCompatImageView textWishistImg = ViewBindings.findChildViewById(rootView, id);
      if (textWishistImg == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same object as baseLayout, so
      // getRoot and baseLayout are interchangeable.
      return new PromotionMenuTimelineBinding((LinearLayout) rootView, baseLayout,
          linearBackToHomeMenuTimeline, linearSavedProductMenuTimeline, linearShareMenuTimeline,
          linearShopByBrandMenuTimeline, linearShopByCategoryTimeline, textBrand, textBrandImg,
          textHome, textHomeImg, textShare, textShareImg, textShopCategory, textShopCategoryImg,
          textWishist, textWishistImg);
    }
    // The message is built from the resource name of the last id tried, so the report names a
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
