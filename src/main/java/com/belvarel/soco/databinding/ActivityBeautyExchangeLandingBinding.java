/*
 * Wraps the inflated activity_beauty_exchange_landing layout, whose root is a ConstraintLayout,
 * and keeps a final reference to each of its 47 id-bearing views so callers need no lookups of
 * their own. Both inflate overloads build the view tree and hand it to bind. bind looks up every
 * view by id in a fixed order and calls the private constructor only when all are found. If any
 * view is absent it throws, naming the first missing id, so every binding handed out is complete.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.ui.beautyexchange.view.ExclusiveProductsView;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * The only way to create an instance is through bind, which reaches the private constructor only
 * after every lookup has succeeded. Each public field is therefore non-null, and each keeps the
 * view that was present when bind ran.
 */
public final class ActivityBeautyExchangeLandingBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cardErrorMsg;

  @NonNull
  public final CardView cardInternal;

  @NonNull
  public final CardView cardSocoStar;

  @NonNull
  public final ConstraintLayout constraintMoreProducts;

  @NonNull
  public final ConstraintLayout constraintPointTab;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ExclusiveProductsView exclusiveView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
   * of every view it references.
   */
  @NonNull
  public final Group groupSort;

  @NonNull
  public final AppCompatImageView imageBeautyLevel;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageSocoStr;

  @NonNull
  public final AppCompatImageView imageSort;

  @NonNull
  public final ImageView imageTextTitle;

  @NonNull
  public final ImageView imageTopBg;

  @NonNull
  public final AppCompatImageView imgCartSoco;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final LinearLayout linearBottomSheetSort;

  @NonNull
  public final LinearLayout linearCategories;

  /**
   * Bound from R.id.linear_empty_View, whose mixed case differs from the snake_case ids around it;
   * renaming the id in the layout means changing the lookup in bind.
   */
  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final LinearLayout linearSortPrograms;

  @NonNull
  public final LinearLayout linearSorting;

  @NonNull
  public final LinearLayout linearTabSection;

  @NonNull
  public final LinearLayout linearToolbar;

  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final RecyclerView recyclerMoreProducts;

  @NonNull
  public final RecyclerView recyclerPrograms;

  @NonNull
  public final RelativeLayout relativeBag;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ImageView searchClear;

  /**
   * Bound from the camelCase id R.id.searchIcon, unlike the snake_case ids of its neighbours.
   */
  @NonNull
  public final ImageView searchIcon;

  /**
   * Bound from the camelCase id R.id.textErrorInfo.
   */
  @NonNull
  public final TextView textErrorInfo;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView textHeadline;

  @NonNull
  public final TextView textMoreProductCount;

  @NonNull
  public final TextView textMoreProductHeading;

  @NonNull
  public final TextViewBrandon textMyRewards;

  @NonNull
  public final TextView textProgramSort;

  @NonNull
  public final TextViewBrandon textSocoPointsHeader;

  @NonNull
  public final TextView textSortBy;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTotalSocoPoints;

  @NonNull
  public final TextViewBrandon tvFaqBeautyXchange;

  @NonNull
  public final TextViewBrandon txtCartSoco;

  /**
   * Declared as plain View, so any class of view carrying R.id.view1 is accepted without a
   * narrower type check.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewLine;

  /**
   * Does no checking of its own and relies on bind passing only non-null views. Adding a view
   * means four matching edits: a field, a parameter here, an assignment, and a lookup plus
   * argument in bind in the same position.
   */
  private ActivityBeautyExchangeLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull CardView cardErrorMsg, @NonNull CardView cardInternal,
      @NonNull CardView cardSocoStar, @NonNull ConstraintLayout constraintMoreProducts,
      @NonNull ConstraintLayout constraintPointTab, @NonNull EditText editSearch,
      @NonNull ErrorView errorView, @NonNull ExclusiveProductsView exclusiveView,
      @NonNull Group groupSort, @NonNull AppCompatImageView imageBeautyLevel,
      @NonNull ImageView imageLogo, @NonNull ImageView imageSocoStr,
      @NonNull AppCompatImageView imageSort, @NonNull ImageView imageTextTitle,
      @NonNull ImageView imageTopBg, @NonNull AppCompatImageView imgCartSoco,
      @NonNull ConstraintLayout layoutSearch, @NonNull LinearLayout linearBottomSheetSort,
      @NonNull LinearLayout linearCategories, @NonNull LinearLayout linearEmptyView,
      @NonNull LinearLayout linearSortPrograms, @NonNull LinearLayout linearSorting,
      @NonNull LinearLayout linearTabSection, @NonNull LinearLayout linearToolbar,
      @NonNull RecyclerView recyclerCategories, @NonNull RecyclerView recyclerMoreProducts,
      @NonNull RecyclerView recyclerPrograms, @NonNull RelativeLayout relativeBag,
      @NonNull NestedScrollView scrollContainer, @NonNull ImageView searchClear,
      @NonNull ImageView searchIcon, @NonNull TextView textErrorInfo, @NonNull TextView textHeading,
      @NonNull TextView textHeadline, @NonNull TextView textMoreProductCount,
      @NonNull TextView textMoreProductHeading, @NonNull TextViewBrandon textMyRewards,
      @NonNull TextView textProgramSort, @NonNull TextViewBrandon textSocoPointsHeader,
      @NonNull TextView textSortBy, @NonNull TextView textTitle,
      @NonNull TextView textTotalSocoPoints, @NonNull TextViewBrandon tvFaqBeautyXchange,
      @NonNull TextViewBrandon txtCartSoco, @NonNull View view1, @NonNull View viewLine) {
    this.rootView = rootView;
    this.back = back;
    this.cardErrorMsg = cardErrorMsg;
    this.cardInternal = cardInternal;
    this.cardSocoStar = cardSocoStar;
    this.constraintMoreProducts = constraintMoreProducts;
    this.constraintPointTab = constraintPointTab;
    this.editSearch = editSearch;
    this.errorView = errorView;
    this.exclusiveView = exclusiveView;
    this.groupSort = groupSort;
    this.imageBeautyLevel = imageBeautyLevel;
    this.imageLogo = imageLogo;
    this.imageSocoStr = imageSocoStr;
    this.imageSort = imageSort;
    this.imageTextTitle = imageTextTitle;
    this.imageTopBg = imageTopBg;
    this.imgCartSoco = imgCartSoco;
    this.layoutSearch = layoutSearch;
    this.linearBottomSheetSort = linearBottomSheetSort;
    this.linearCategories = linearCategories;
    this.linearEmptyView = linearEmptyView;
    this.linearSortPrograms = linearSortPrograms;
    this.linearSorting = linearSorting;
    this.linearTabSection = linearTabSection;
    this.linearToolbar = linearToolbar;
    this.recyclerCategories = recyclerCategories;
    this.recyclerMoreProducts = recyclerMoreProducts;
    this.recyclerPrograms = recyclerPrograms;
    this.relativeBag = relativeBag;
    this.scrollContainer = scrollContainer;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.textErrorInfo = textErrorInfo;
    this.textHeading = textHeading;
    this.textHeadline = textHeadline;
    this.textMoreProductCount = textMoreProductCount;
    this.textMoreProductHeading = textMoreProductHeading;
    this.textMyRewards = textMyRewards;
    this.textProgramSort = textProgramSort;
    this.textSocoPointsHeader = textSocoPointsHeader;
    this.textSortBy = textSortBy;
    this.textTitle = textTitle;
    this.textTotalSocoPoints = textTotalSocoPoints;
    this.tvFaqBeautyXchange = tvFaqBeautyXchange;
    this.txtCartSoco = txtCartSoco;
    this.view1 = view1;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and returns the same view that was
   * inflated or passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent LayoutParams to build from the root's layout
   * attributes, and the view is not attached to anything.
   */
  @NonNull
  public static ActivityBeautyExchangeLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets matching LayoutParams, and attachToRoot
   * is always false. Attaching through the inflater would make it return the parent instead of the
   * inflated view, so attachment is done separately with addView.
   */
  @NonNull
  public static ActivityBeautyExchangeLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_beauty_exchange_landing, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation can succeed and still fail here, if the layout lacks any id that bind requires.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided its root is a ConstraintLayout and all the
   * required ids are present under it.
   */
  @NonNull
  public static ActivityBeautyExchangeLandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is the single failure exit. A failed lookup breaks out with id still
    // holding the id that was not found, and the code after the block reports it. The return
    // inside the block skips that reporting code.
    missingId: {
      // id is assigned before each lookup so that a following break leaves it naming the view
      // being sought. For example, if R.id.back is found but R.id.card_error_msg is not, the block
      // exits with id equal to card_error_msg.
      id = R.id.back;
      // findChildViewById returns the view cast to the declared type. A view with the right id but
      // an incompatible class fails here with ClassCastException rather than with the missing-view
      // error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card_error_msg;
      CardView cardErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (cardErrorMsg == null) {
        break missingId;
      }

      id = R.id.card_internal;
      CardView cardInternal = ViewBindings.findChildViewById(rootView, id);
      if (cardInternal == null) {
        break missingId;
      }

      id = R.id.card_soco_star;
      CardView cardSocoStar = ViewBindings.findChildViewById(rootView, id);
      if (cardSocoStar == null) {
        break missingId;
      }

      id = R.id.constraint_more_products;
      ConstraintLayout constraintMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (constraintMoreProducts == null) {
        break missingId;
      }

      id = R.id.constraint_point_tab;
      ConstraintLayout constraintPointTab = ViewBindings.findChildViewById(rootView, id);
      if (constraintPointTab == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.exclusive_view;
      ExclusiveProductsView exclusiveView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveView == null) {
        break missingId;
      }

      id = R.id.group_sort;
      // A Group is itself a view in the hierarchy, so it is looked up and required like any other
      // child.
      Group groupSort = ViewBindings.findChildViewById(rootView, id);
      if (groupSort == null) {
        break missingId;
      }

      id = R.id.image_beauty_level;
      AppCompatImageView imageBeautyLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageBeautyLevel == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_soco_str;
      ImageView imageSocoStr = ViewBindings.findChildViewById(rootView, id);
      if (imageSocoStr == null) {
        break missingId;
      }

      id = R.id.image_sort;
      AppCompatImageView imageSort = ViewBindings.findChildViewById(rootView, id);
      if (imageSort == null) {
        break missingId;
      }

      id = R.id.image_text_title;
      ImageView imageTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTextTitle == null) {
        break missingId;
      }

      id = R.id.image_top_bg;
      ImageView imageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBg == null) {
        break missingId;
      }

      id = R.id.img_cart_soco;
      AppCompatImageView imgCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgCartSoco == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.linear_bottom_sheet_sort;
      LinearLayout linearBottomSheetSort = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomSheetSort == null) {
        break missingId;
      }

      id = R.id.linear_categories;
      LinearLayout linearCategories = ViewBindings.findChildViewById(rootView, id);
      if (linearCategories == null) {
        break missingId;
      }

      // The lookup id's mixed case must match the layout's id exactly, or this check breaks out of
      // the block.
      id = R.id.linear_empty_View;
      LinearLayout linearEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linearEmptyView == null) {
        break missingId;
      }

      id = R.id.linear_sort_programs;
      LinearLayout linearSortPrograms = ViewBindings.findChildViewById(rootView, id);
      if (linearSortPrograms == null) {
        break missingId;
      }

      id = R.id.linear_sorting;
      LinearLayout linearSorting = ViewBindings.findChildViewById(rootView, id);
      if (linearSorting == null) {
        break missingId;
      }

      id = R.id.linear_tab_section;
      LinearLayout linearTabSection = ViewBindings.findChildViewById(rootView, id);
      if (linearTabSection == null) {
        break missingId;
      }

      id = R.id.linear_toolbar;
      LinearLayout linearToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_categories;
      RecyclerView recyclerCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategories == null) {
        break missingId;
      }

      id = R.id.recycler_more_products;
      RecyclerView recyclerMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMoreProducts == null) {
        break missingId;
      }

      id = R.id.recycler_programs;
      RecyclerView recyclerPrograms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrograms == null) {
        break missingId;
      }

      id = R.id.relative_bag;
      RelativeLayout relativeBag = ViewBindings.findChildViewById(rootView, id);
      if (relativeBag == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      // One of several camelCase ids here, alongside textErrorInfo, tvFaqBeautyXchange and
      // txtCartSoco.
      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.textErrorInfo;
      TextView textErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (textErrorInfo == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.text_headline;
      TextView textHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textHeadline == null) {
        break missingId;
      }

      id = R.id.text_more_product_count;
      TextView textMoreProductCount = ViewBindings.findChildViewById(rootView, id);
      if (textMoreProductCount == null) {
        break missingId;
      }

      id = R.id.text_more_product_heading;
      TextView textMoreProductHeading = ViewBindings.findChildViewById(rootView, id);
      if (textMoreProductHeading == null) {
        break missingId;
      }

      id = R.id.text_my_rewards;
      TextViewBrandon textMyRewards = ViewBindings.findChildViewById(rootView, id);
      if (textMyRewards == null) {
        break missingId;
      }

      id = R.id.text_program_sort;
      TextView textProgramSort = ViewBindings.findChildViewById(rootView, id);
      if (textProgramSort == null) {
        break missingId;
      }

      id = R.id.text_soco_points_header;
      TextViewBrandon textSocoPointsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPointsHeader == null) {
        break missingId;
      }

      id = R.id.text_sort_by;
      TextView textSortBy = ViewBindings.findChildViewById(rootView, id);
      if (textSortBy == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_total_soco_points;
      TextView textTotalSocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (textTotalSocoPoints == null) {
        break missingId;
      }

      // Looked up by its camelCase id, just as the field name spells it.
      id = R.id.tvFaqBeautyXchange;
      TextViewBrandon tvFaqBeautyXchange = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqBeautyXchange == null) {
        break missingId;
      }

      id = R.id.txtCartSoco;
      TextViewBrandon txtCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (txtCartSoco == null) {
        break missingId;
      }

      // The assignment to View never fails on type, so only absence can stop this step.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Last lookup; reaching past it means every required view exists.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Arguments must follow the
      // constructor's parameter order, which matches the lookup order above.
      return new ActivityBeautyExchangeLandingBinding((ConstraintLayout) rootView, back,
          cardErrorMsg, cardInternal, cardSocoStar, constraintMoreProducts, constraintPointTab,
          editSearch, errorView, exclusiveView, groupSort, imageBeautyLevel, imageLogo, imageSocoStr,
          imageSort, imageTextTitle, imageTopBg, imgCartSoco, layoutSearch, linearBottomSheetSort,
          linearCategories, linearEmptyView, linearSortPrograms, linearSorting, linearTabSection,
          linearToolbar, recyclerCategories, recyclerMoreProducts, recyclerPrograms, relativeBag,
          scrollContainer, searchClear, searchIcon, textErrorInfo, textHeading, textHeadline,
          textMoreProductCount, textMoreProductHeading, textMyRewards, textProgramSort,
          textSocoPointsHeader, textSortBy, textTitle, textTotalSocoPoints, tvFaqBeautyXchange,
          txtCartSoco, view1, viewLine);
    }
    // Reached only after a break. getResourceName turns the int id into its package:type/entry
    // name for the message, and itself throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name, pointing at the exact layout entry to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
