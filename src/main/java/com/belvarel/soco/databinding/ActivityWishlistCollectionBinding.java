/*
 * Collects typed references to the views of the wishlist collection screen's layout under a
 * RelativeLayout root: the toolbar, a scroll view with a recycler list, a progress bar, error
 * views and a set of coach cards with their texts, images and close icons. Either inflate overload
 * inflates the layout and passes its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves thirty-four children by id in a fixed order and wraps the included
 * error-display child in its own FragmentErrorDisplayBinding. Only then does it call the private
 * constructor, so a returned instance has every field set, while any missing id ends binding with
 * a NullPointerException naming that id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every child field is
 * public final and set once in the constructor.
 */
public final class ActivityWishlistCollectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to RelativeLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardInside1;

  @NonNull
  public final CardView coachAllWishlist;

  @NonNull
  public final CardView coachNewCollection;

  @NonNull
  public final CardView coachOrganize;

  @NonNull
  public final TextView coachTextCount;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only View
   * methods through it.
   */
  @NonNull
  public final View coachWishCollView1;

  @NonNull
  public final CardView coachWishlist;

  @NonNull
  public final ConstraintLayout constraintCreateCollectionView1;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout frameImgw41;

  @NonNull
  public final AppCompatImageView imageCenter1;

  @NonNull
  public final AppCompatImageView imageWishlist1;

  @NonNull
  public final AppCompatImageView imgw11;

  @NonNull
  public final AppCompatImageView imgw21;

  @NonNull
  public final AppCompatImageView imgw31;

  @NonNull
  public final AppCompatImageView imgw41;

  /**
   * Unlike the other fields this holds a nested binding built from the included child view, not
   * the view itself; the included layout's own children are reached through it.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivCloseAllWishlist;

  @NonNull
  public final ImageView ivCloseOrganize;

  @NonNull
  public final ConstraintLayout layoutCoachmark;

  @NonNull
  public final LinearLayout linearInside1;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout orderDataLayout;

  @NonNull
  public final ProgressBar progressBarProduct;

  @NonNull
  public final RecyclerView recyclerWishlist;

  @NonNull
  public final TextView textHeadingCenter1;

  @NonNull
  public final TextView textProducts1;

  @NonNull
  public final TextView textTitle1;

  @NonNull
  public final ToolbarContent toolbarContent;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitleAllWishlist;

  @NonNull
  public final TextView tvTitleOrganize;

  /**
   * Private so instances come only from bind, which supplies every argument after its null checks;
   * the constructor stores them as given and checks nothing itself.
   */
  private ActivityWishlistCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardInside1, @NonNull CardView coachAllWishlist,
      @NonNull CardView coachNewCollection, @NonNull CardView coachOrganize,
      @NonNull TextView coachTextCount, @NonNull View coachWishCollView1,
      @NonNull CardView coachWishlist,
      @NonNull ConstraintLayout constraintCreateCollectionView1, @NonNull ErrorView errorView,
      @NonNull FrameLayout frameImgw41, @NonNull AppCompatImageView imageCenter1,
      @NonNull AppCompatImageView imageWishlist1, @NonNull AppCompatImageView imgw11,
      @NonNull AppCompatImageView imgw21, @NonNull AppCompatImageView imgw31,
      @NonNull AppCompatImageView imgw41, @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull LinearLayout itemLayout, @NonNull ImageView ivCloseAllWishlist,
      @NonNull ImageView ivCloseOrganize, @NonNull ConstraintLayout layoutCoachmark,
      @NonNull LinearLayout linearInside1, @NonNull NestedScrollView nestedScroll,
      @NonNull LinearLayout orderDataLayout, @NonNull ProgressBar progressBarProduct,
      @NonNull RecyclerView recyclerWishlist, @NonNull TextView textHeadingCenter1,
      @NonNull TextView textProducts1, @NonNull TextView textTitle1,
      @NonNull ToolbarContent toolbarContent, @NonNull TextView tvDone, @NonNull TextView tvNext,
      @NonNull TextView tvTitleAllWishlist, @NonNull TextView tvTitleOrganize) {
    this.rootView = rootView;
    this.cardInside1 = cardInside1;
    this.coachAllWishlist = coachAllWishlist;
    this.coachNewCollection = coachNewCollection;
    this.coachOrganize = coachOrganize;
    this.coachTextCount = coachTextCount;
    this.coachWishCollView1 = coachWishCollView1;
    this.coachWishlist = coachWishlist;
    this.constraintCreateCollectionView1 = constraintCreateCollectionView1;
    this.errorView = errorView;
    this.frameImgw41 = frameImgw41;
    this.imageCenter1 = imageCenter1;
    this.imageWishlist1 = imageWishlist1;
    this.imgw11 = imgw11;
    this.imgw21 = imgw21;
    this.imgw31 = imgw31;
    this.imgw41 = imgw41;
    this.includeErrorDisplay = includeErrorDisplay;
    this.itemLayout = itemLayout;
    this.ivCloseAllWishlist = ivCloseAllWishlist;
    this.ivCloseOrganize = ivCloseOrganize;
    this.layoutCoachmark = layoutCoachmark;
    this.linearInside1 = linearInside1;
    this.nestedScroll = nestedScroll;
    this.orderDataLayout = orderDataLayout;
    this.progressBarProduct = progressBarProduct;
    this.recyclerWishlist = recyclerWishlist;
    this.textHeadingCenter1 = textHeadingCenter1;
    this.textProducts1 = textProducts1;
    this.textTitle1 = textTitle1;
    this.toolbarContent = toolbarContent;
    this.tvDone = tvDone;
    this.tvNext = tvNext;
    this.tvTitleAllWishlist = tvTitleAllWishlist;
    this.tvTitleOrganize = tvTitleOrganize;
  }

  /**
   * Returns the RelativeLayout that bind received, cast but otherwise unchanged, as the
   * ViewBinding interface requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is created without container layout params and is left
   * detached.
   */
  @NonNull
  public static ActivityWishlistCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishlistCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; attaching is
    // done in the next step, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wishlist_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails here the inflated root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWishlistCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so after a break the variable names the view that
    // was not found, and the code after this block runs only when some lookup failed. Lookups stop
    // at the first missing id: if both tv_done and tv_next were absent, the message would name
    // tv_done, since it is checked first, and tv_next would never be searched.
    missingId: {
      id = R.id.card_inside1;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches; the result is cast to the declared type on assignment, so a view of another
      // class under this id throws ClassCastException instead of being reported as missing.
      CardView cardInside1 = ViewBindings.findChildViewById(rootView, id);
      if (cardInside1 == null) {
        break missingId;
      }

      id = R.id.coach_all_wishlist;
      CardView coachAllWishlist = ViewBindings.findChildViewById(rootView, id);
      if (coachAllWishlist == null) {
        break missingId;
      }

      id = R.id.coach_new_collection;
      CardView coachNewCollection = ViewBindings.findChildViewById(rootView, id);
      if (coachNewCollection == null) {
        break missingId;
      }

      id = R.id.coach_organize;
      CardView coachOrganize = ViewBindings.findChildViewById(rootView, id);
      if (coachOrganize == null) {
        break missingId;
      }

      id = R.id.coachTextCount;
      TextView coachTextCount = ViewBindings.findChildViewById(rootView, id);
      if (coachTextCount == null) {
        break missingId;
      }

      id = R.id.coachWishCollView1;
      View coachWishCollView1 = ViewBindings.findChildViewById(rootView, id);
      if (coachWishCollView1 == null) {
        break missingId;
      }

      id = R.id.coach_wishlist;
      CardView coachWishlist = ViewBindings.findChildViewById(rootView, id);
      if (coachWishlist == null) {
        break missingId;
      }

      id = R.id.constraint_create_collection_view1;
      ConstraintLayout constraintCreateCollectionView1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreateCollectionView1 == null) {
        break missingId;
      }

      // This layout's ErrorView is looked up under error_view; renaming that id in the layout
      // without changing this line makes every bind stop here.
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.frameImgw41;
      FrameLayout frameImgw41 = ViewBindings.findChildViewById(rootView, id);
      if (frameImgw41 == null) {
        break missingId;
      }

      id = R.id.image_center1;
      AppCompatImageView imageCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter1 == null) {
        break missingId;
      }

      id = R.id.image_wishlist1;
      AppCompatImageView imageWishlist1 = ViewBindings.findChildViewById(rootView, id);
      if (imageWishlist1 == null) {
        break missingId;
      }

      id = R.id.imgw11;
      AppCompatImageView imgw11 = ViewBindings.findChildViewById(rootView, id);
      if (imgw11 == null) {
        break missingId;
      }

      id = R.id.imgw21;
      AppCompatImageView imgw21 = ViewBindings.findChildViewById(rootView, id);
      if (imgw21 == null) {
        break missingId;
      }

      id = R.id.imgw31;
      AppCompatImageView imgw31 = ViewBindings.findChildViewById(rootView, id);
      if (imgw31 == null) {
        break missingId;
      }

      id = R.id.imgw41;
      AppCompatImageView imgw41 = ViewBindings.findChildViewById(rootView, id);
      if (imgw41 == null) {
        break missingId;
      }

      // The include's root is found like any other view, and a null result is reported under this
      // include id, not under any id inside the included layout.
      id = R.id.include_errorDisplay;
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // The found view is handed to FragmentErrorDisplayBinding.bind and only the returned binding
      // is kept; the lookups after this point run only once that call returns.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_close_all_wishlist;
      ImageView ivCloseAllWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAllWishlist == null) {
        break missingId;
      }

      id = R.id.iv_close_organize;
      ImageView ivCloseOrganize = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOrganize == null) {
        break missingId;
      }

      id = R.id.layout_coachmark;
      ConstraintLayout layoutCoachmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoachmark == null) {
        break missingId;
      }

      id = R.id.linear_inside1;
      LinearLayout linearInside1 = ViewBindings.findChildViewById(rootView, id);
      if (linearInside1 == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.orderDataLayout;
      LinearLayout orderDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDataLayout == null) {
        break missingId;
      }

      id = R.id.progressBarProduct;
      ProgressBar progressBarProduct = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProduct == null) {
        break missingId;
      }

      id = R.id.recycler_wishlist;
      RecyclerView recyclerWishlist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWishlist == null) {
        break missingId;
      }

      id = R.id.text_heading_center1;
      TextView textHeadingCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (textHeadingCenter1 == null) {
        break missingId;
      }

      id = R.id.text_products1;
      TextView textProducts1 = ViewBindings.findChildViewById(rootView, id);
      if (textProducts1 == null) {
        break missingId;
      }

      id = R.id.text_title1;
      TextView textTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle1 == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      ToolbarContent toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title_all_wishlist;
      TextView tvTitleAllWishlist = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAllWishlist == null) {
        break missingId;
      }

      id = R.id.tv_title_organize;
      TextView tvTitleOrganize = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrganize == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded. The argument order must match the
      // constructor's parameter list exactly, because neighbours often share a type, such as the
      // TextViews tvDone and tvNext, and a swap would still compile but bind the wrong view.
      return new ActivityWishlistCollectionBinding((RelativeLayout) rootView, cardInside1,
          coachAllWishlist, coachNewCollection, coachOrganize, coachTextCount, coachWishCollView1,
          coachWishlist, constraintCreateCollectionView1, errorView, frameImgw41, imageCenter1,
          imageWishlist1, imgw11, imgw21, imgw31, imgw41, binding_includeErrorDisplay, itemLayout,
          ivCloseAllWishlist, ivCloseOrganize, layoutCoachmark, linearInside1, nestedScroll,
          orderDataLayout, progressBarProduct, recyclerWishlist, textHeadingCenter1, textProducts1,
          textTitle1, toolbarContent, tvDone, tvNext, tvTitleAllWishlist, tvTitleOrganize);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // exception thrown is a NullPointerException, so callers catching by type must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
