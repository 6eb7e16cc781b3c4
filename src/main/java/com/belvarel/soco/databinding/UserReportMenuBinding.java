/*
 * Wraps the user_report_menu layout in an object whose public final fields hold its named views,
 * so callers can reach the menu rows, labels and icons without repeating ID lookups. inflate
 * builds the view tree from the layout and hands the root to bind. bind finds each required child
 * by ID in a fixed order, then either constructs the holder or throws an exception naming the
 * first ID it could not find. Instances never change once built.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Holds one reference per view, so every lookup happens once, inside bind. The fields point into
 * the one view tree that was bound; a second inflated tree needs its own bind call and its own
 * instance.
 */
public final class UserReportMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final LinearLayout blockMenu;

  /**
   * Always the same FrameLayout as rootView. bind casts the root itself for this field instead of
   * searching for a child, so frameLayout and getRoot() return one view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearBackToHomeMenuTimeline;

  @NonNull
  public final LinearLayout linearReportMenuTimeline;

  @NonNull
  public final LinearLayout linearSavedProductMenuTimeline;

  @NonNull
  public final LinearLayout linearShareMenuTimeline;

  @NonNull
  public final LinearLayout linearShopByBrandMenuTimeline;

  @NonNull
  public final LinearLayout linearShopByCategoryTimeline;

  @NonNull
  public final TextViewBrandon textBlock;

  @NonNull
  public final AppCompatImageView textBlockImg;

  @NonNull
  public final TextViewBrandon textBrand;

  @NonNull
  public final AppCompatImageView textBrandImg;

  @NonNull
  public final TextViewBrandon textHome;

  @NonNull
  public final AppCompatImageView textHomeImg;

  @NonNull
  public final TextViewBrandon textReport;

  @NonNull
  public final AppCompatImageView textReportImg;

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
   * Private so that bind is the only way to build an instance, which guarantees every field was
   * found before the object exists. It only stores its arguments and checks nothing.
   */
  private UserReportMenuBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout baseLayout,
      @NonNull LinearLayout blockMenu, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearBackToHomeMenuTimeline, @NonNull LinearLayout linearReportMenuTimeline,
      @NonNull LinearLayout linearSavedProductMenuTimeline,
      @NonNull LinearLayout linearShareMenuTimeline,
      @NonNull LinearLayout linearShopByBrandMenuTimeline,
      @NonNull LinearLayout linearShopByCategoryTimeline, @NonNull TextViewBrandon textBlock,
      @NonNull AppCompatImageView textBlockImg, @NonNull TextViewBrandon textBrand,
      @NonNull AppCompatImageView textBrandImg, @NonNull TextViewBrandon textHome,
      @NonNull AppCompatImageView textHomeImg, @NonNull TextViewBrandon textReport,
      @NonNull AppCompatImageView textReportImg, @NonNull TextViewBrandon textShare,
      @NonNull AppCompatImageView textShareImg, @NonNull TextViewBrandon textShopCategory,
      @NonNull AppCompatImageView textShopCategoryImg, @NonNull TextViewBrandon textWishist,
      @NonNull AppCompatImageView textWishistImg) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.blockMenu = blockMenu;
    this.frameLayout = frameLayout;
    this.linearBackToHomeMenuTimeline = linearBackToHomeMenuTimeline;
    this.linearReportMenuTimeline = linearReportMenuTimeline;
    this.linearSavedProductMenuTimeline = linearSavedProductMenuTimeline;
    this.linearShareMenuTimeline = linearShareMenuTimeline;
    this.linearShopByBrandMenuTimeline = linearShopByBrandMenuTimeline;
    this.linearShopByCategoryTimeline = linearShopByCategoryTimeline;
    this.textBlock = textBlock;
    this.textBlockImg = textBlockImg;
    this.textBrand = textBrand;
    this.textBrandImg = textBrandImg;
    this.textHome = textHome;
    this.textHomeImg = textHomeImg;
    this.textReport = textReport;
    this.textReportImg = textReportImg;
    this.textShare = textShare;
    this.textShareImg = textShareImg;
    this.textShopCategory = textShopCategory;
    this.textShopCategoryImg = textShopCategoryImg;
    this.textWishist = textWishist;
    this.textWishistImg = textWishistImg;
  }

  /**
   * Returns the top-level FrameLayout. This is the view a caller adds to a container or passes to
   * setContentView when the binding was inflated without attaching.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no container
   * to be resolved against. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static UserReportMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReportMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches manually below. Passing parent still lets the inflater build
    // LayoutParams for the root from its layout_ attributes. Inflating with true would return the
    // parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.user_report_menu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required IDs one after another. Before each lookup the sought ID is stored in id,
   * so if the lookup returns null, the code after the labeled block knows which view was missing.
   * Each result is cast to its declared type at the assignment, so a view that has the right ID
   * but the wrong class raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static UserReportMenuBinding bind(@NonNull View rootView) {
    int id;
    // break missingId leaves this block and skips the constructor call, landing on the error path.
    // Reaching the return means all twenty-two child lookups succeeded.
    missingId: {
      id = R.id.base_layout;
      LinearLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.block_menu;
      LinearLayout blockMenu = ViewBindings.findChildViewById(rootView, id);
      if (blockMenu == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast. A root that is not a FrameLayout therefore fails
      // here with ClassCastException, before any of the lookups that follow run.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.linear_back_to_home_menu_timeline;
      LinearLayout linearBackToHomeMenuTimeline = ViewBindings.findChildViewById(rootView, id);
      if (linearBackToHomeMenuTimeline == null) {
        break missingId;
      }

      id = R.id.linear_report_menu_timeline;
      LinearLayout linearReportMenuTimeline = ViewBindings.findChildViewById(rootView, id);
      if (linearReportMenuTimeline == null) {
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

      // From here each menu entry is checked as a label followed by its icon. The order only
      // decides which ID gets reported when several are absent.
      id = R.id.text_block;
      TextViewBrandon textBlock = ViewBindings.findChildViewById(rootView, id);
      if (textBlock == null) {
        break missingId;
      }

      id = R.id.text_block_img;
      AppCompatImageView textBlockImg = ViewBindings.findChildViewById(rootView, id);
      if (textBlockImg == null) {
        break missingId;
      }

      id = R.id.text_brand;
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

      id = R.id.text_report;
      TextViewBrandon textReport = ViewBindings.findChildViewById(rootView, id);
      if (textReport == null) {
        break missingId;
      }

      id = R.id.text_report_img;
      AppCompatImageView textReportImg = ViewBindings.findChildViewById(rootView, id);
      if (textReportImg == null) {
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

      // The root is cast again for the private rootView field; it is the same object already
      // stored as frameLayout.
      return new UserReportMenuBinding((FrameLayout) rootView, baseLayout, blockMenu, frameLayout,
          linearBackToHomeMenuTimeline, linearReportMenuTimeline, linearSavedProductMenuTimeline,
          linearShareMenuTimeline, linearShopByBrandMenuTimeline, linearShopByCategoryTimeline,
          textBlock, textBlockImg, textBrand, textBrandImg, textHome, textHomeImg, textReport,
          textReportImg, textShare, textShareImg, textShopCategory, textShopCategoryImg, textWishist,
          textWishistImg);
    }
    // Reached only through a break, with id still holding the ID that failed. getResourceName
    // turns it into a full resource name: for example, if base_layout is found but block_menu is
    // not, the message ends with com.belvarel.soco:id/block_menu.
    String missingId = rootView.getResources().getResourceName(id);
    // bind fails on the first missing view and never returns a partly filled binding, so every
    // public field of a built instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
