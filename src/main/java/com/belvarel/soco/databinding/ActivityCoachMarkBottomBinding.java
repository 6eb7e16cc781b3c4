/*
 * Wraps the R.layout.activity_coach_mark_bottom layout, whose root is a RelativeLayout, in an
 * object that exposes 34 named child views as public final fields. inflate creates the view tree
 * and passes it to bind. bind fetches each child by ID in a fixed order. When all of them are
 * present it hands them to the private constructor; at the first missing one it stops and throws
 * with that ID's resource name. Callers reach the views through the fields and the whole tree
 * through getRoot, and nothing here changes the views after binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Each field is assigned once in the constructor, and none is null after a successful bind.
 */
public final class ActivityCoachMarkBottomBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot can return the concrete type without a cast at the call
   * site.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout IDs. CamelCase IDs such as homeMenu keep their spelling, while
   * snake_case IDs such as image_profile_coach become imageProfileCoach. Renaming an ID in the
   * layout therefore renames the field and breaks its callers.
   */
  @NonNull
  public final LinearLayout homeMenu;

  @NonNull
  public final ImageView imageProfileCoach;

  @NonNull
  public final ImageView imageReviewCoach;

  @NonNull
  public final ImageView imageShopCoach;

  /**
   * The five imgNavigation fields are plain ImageViews bound to the img_navigation_* IDs. Each
   * pairs by name with a text field further down, but the binding links them in no way.
   */
  @NonNull
  public final ImageView imgNavigationHome;

  @NonNull
  public final ImageView imgNavigationMyAccount;

  @NonNull
  public final ImageView imgNavigationNewsfeed;

  @NonNull
  public final ImageView imgNavigationShopping;

  @NonNull
  public final ImageView imgNavigationWishlist;

  @NonNull
  public final LinearLayout linNewsfeed;

  @NonNull
  public final LinearLayout linWishlist;

  @NonNull
  public final LinearLayout myAccountMenu;

  @NonNull
  public final TextView newShopText;

  /**
   * nextShopButton and nextShopButton1 are two separate views, bound to next_shop_button and
   * next_shop_button_1. The trailing 1 in a field name comes from the _1 in its ID, as with
   * textReviewDesc1.
   */
  @NonNull
  public final TextViewBrandon nextShopButton;

  @NonNull
  public final TextViewBrandon nextShopButton1;

  /**
   * The four RelativeLayout fields below are containers inside the tree and are distinct from
   * rootView, even though they share its type.
   */
  @NonNull
  public final RelativeLayout profileScanMark;

  @NonNull
  public final RelativeLayout reviewMark;

  @NonNull
  public final RelativeLayout shopCoachMarkLayout;

  @NonNull
  public final RelativeLayout shopMark;

  @NonNull
  public final TextView shopTextValue;

  @NonNull
  public final LinearLayout shoppingMenu;

  /**
   * bind assigns these lookups to TextViewBrandon variables. The layout must therefore declare
   * that class, or a subclass, under each of these IDs, or bind throws ClassCastException.
   */
  @NonNull
  public final TextViewBrandon textBottomMenuAccount;

  @NonNull
  public final TextViewBrandon textBottomMenuHome;

  @NonNull
  public final TextViewBrandon textBottomMenuShopping;

  @NonNull
  public final TextViewBrandon textLogin;

  @NonNull
  public final TextViewBrandon textNavigationNewsfeed;

  @NonNull
  public final TextViewBrandon textNavigationWishlist;

  @NonNull
  public final TextView textProfile;

  @NonNull
  public final TextView textReview;

  @NonNull
  public final TextView textReviewDesc;

  @NonNull
  public final TextView textReviewDesc1;

  /**
   * toolCircle, toolCircle1 and toolCircle2 are typed as AppCompatImageView rather than ImageView,
   * so only that class or a subclass under those IDs will bind.
   */
  @NonNull
  public final AppCompatImageView toolCircle;

  @NonNull
  public final AppCompatImageView toolCircle1;

  @NonNull
  public final AppCompatImageView toolCircle2;

  private ActivityCoachMarkBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout homeMenu, @NonNull ImageView imageProfileCoach,
      @NonNull ImageView imageReviewCoach, @NonNull ImageView imageShopCoach,
      @NonNull ImageView imgNavigationHome, @NonNull ImageView imgNavigationMyAccount,
      @NonNull ImageView imgNavigationNewsfeed, @NonNull ImageView imgNavigationShopping,
      @NonNull ImageView imgNavigationWishlist, @NonNull LinearLayout linNewsfeed,
      @NonNull LinearLayout linWishlist, @NonNull LinearLayout myAccountMenu,
      @NonNull TextView newShopText, @NonNull TextViewBrandon nextShopButton,
      @NonNull TextViewBrandon nextShopButton1, @NonNull RelativeLayout profileScanMark,
      @NonNull RelativeLayout reviewMark, @NonNull RelativeLayout shopCoachMarkLayout,
      @NonNull RelativeLayout shopMark, @NonNull TextView shopTextValue,
      @NonNull LinearLayout shoppingMenu, @NonNull TextViewBrandon textBottomMenuAccount,
      @NonNull TextViewBrandon textBottomMenuHome, @NonNull TextViewBrandon textBottomMenuShopping,
      @NonNull TextViewBrandon textLogin, @NonNull TextViewBrandon textNavigationNewsfeed,
      @NonNull TextViewBrandon textNavigationWishlist, @NonNull TextView textProfile,
      @NonNull TextView textReview, @NonNull TextView textReviewDesc,
      @NonNull TextView textReviewDesc1, @NonNull AppCompatImageView toolCircle,
      @NonNull AppCompatImageView toolCircle1, @NonNull AppCompatImageView toolCircle2) {
    this.rootView = rootView;
    this.homeMenu = homeMenu;
    this.imageProfileCoach = imageProfileCoach;
    this.imageReviewCoach = imageReviewCoach;
    this.imageShopCoach = imageShopCoach;
    this.imgNavigationHome = imgNavigationHome;
    this.imgNavigationMyAccount = imgNavigationMyAccount;
    this.imgNavigationNewsfeed = imgNavigationNewsfeed;
    this.imgNavigationShopping = imgNavigationShopping;
    this.imgNavigationWishlist = imgNavigationWishlist;
    this.linNewsfeed = linNewsfeed;
    this.linWishlist = linWishlist;
    this.myAccountMenu = myAccountMenu;
    this.newShopText = newShopText;
    this.nextShopButton = nextShopButton;
    this.nextShopButton1 = nextShopButton1;
    this.profileScanMark = profileScanMark;
    this.reviewMark = reviewMark;
    this.shopCoachMarkLayout = shopCoachMarkLayout;
    this.shopMark = shopMark;
    this.shopTextValue = shopTextValue;
    this.shoppingMenu = shoppingMenu;
    this.textBottomMenuAccount = textBottomMenuAccount;
    this.textBottomMenuHome = textBottomMenuHome;
    this.textBottomMenuShopping = textBottomMenuShopping;
    this.textLogin = textLogin;
    this.textNavigationNewsfeed = textNavigationNewsfeed;
    this.textNavigationWishlist = textNavigationWishlist;
    this.textProfile = textProfile;
    this.textReview = textReview;
    this.textReviewDesc = textReviewDesc;
    this.textReviewDesc1 = textReviewDesc1;
    this.toolCircle = toolCircle;
    this.toolCircle1 = toolCircle1;
    this.toolCircle2 = toolCircle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call; this is the view to add to a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityCoachMarkBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachMarkBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied by addView below. Passing
    // parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_coach_mark_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachMarkBottomBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // If homeMenu is missing, none of the later 33 lookups run and the message names the
      // homeMenu resource.
      id = R.id.homeMenu;
      LinearLayout homeMenu = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu == null) {
        break missingId;
      }

      id = R.id.image_profile_coach;
      ImageView imageProfileCoach = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileCoach == null) {
        break missingId;
      }

      id = R.id.image_review_coach;
      ImageView imageReviewCoach = ViewBindings.findChildViewById(rootView, id);
      if (imageReviewCoach == null) {
        break missingId;
      }

      id = R.id.image_shop_coach;
      ImageView imageShopCoach = ViewBindings.findChildViewById(rootView, id);
      if (imageShopCoach == null) {
        break missingId;
      }

      id = R.id.img_navigation_home;
      ImageView imgNavigationHome = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationHome == null) {
        break missingId;
      }

      id = R.id.img_navigation_my_account;
      ImageView imgNavigationMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationMyAccount == null) {
        break missingId;
      }

      id = R.id.img_navigation_newsfeed;
      ImageView imgNavigationNewsfeed = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationNewsfeed == null) {
        break missingId;
      }

      id = R.id.img_navigation_shopping;
      ImageView imgNavigationShopping = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationShopping == null) {
        break missingId;
      }

      id = R.id.img_navigation_wishlist;
      ImageView imgNavigationWishlist = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationWishlist == null) {
        break missingId;
      }

      id = R.id.lin_newsfeed;
      LinearLayout linNewsfeed = ViewBindings.findChildViewById(rootView, id);
      if (linNewsfeed == null) {
        break missingId;
      }

      id = R.id.lin_wishlist;
      LinearLayout linWishlist = ViewBindings.findChildViewById(rootView, id);
      if (linWishlist == null) {
        break missingId;
      }

      id = R.id.myAccountMenu;
      LinearLayout myAccountMenu = ViewBindings.findChildViewById(rootView, id);
      if (myAccountMenu == null) {
        break missingId;
      }

      id = R.id.newShopText;
      TextView newShopText = ViewBindings.findChildViewById(rootView, id);
      if (newShopText == null) {
        break missingId;
      }

      // Example: if every ID up to newShopText is found but next_shop_button is not, id holds
      // R.id.next_shop_button at the break. The exception text then ends in id/next_shop_button.
      id = R.id.next_shop_button;
      TextViewBrandon nextShopButton = ViewBindings.findChildViewById(rootView, id);
      if (nextShopButton == null) {
        break missingId;
      }

      // A lookup separate from the one above; both views must exist for the binding to succeed.
      id = R.id.next_shop_button_1;
      TextViewBrandon nextShopButton1 = ViewBindings.findChildViewById(rootView, id);
      if (nextShopButton1 == null) {
        break missingId;
      }

      id = R.id.profileScanMark;
      RelativeLayout profileScanMark = ViewBindings.findChildViewById(rootView, id);
      if (profileScanMark == null) {
        break missingId;
      }

      id = R.id.reviewMark;
      RelativeLayout reviewMark = ViewBindings.findChildViewById(rootView, id);
      if (reviewMark == null) {
        break missingId;
      }

      id = R.id.shopCoachMarkLayout;
      RelativeLayout shopCoachMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCoachMarkLayout == null) {
        break missingId;
      }

      id = R.id.shopMark;
      RelativeLayout shopMark = ViewBindings.findChildViewById(rootView, id);
      if (shopMark == null) {
        break missingId;
      }

      id = R.id.shopTextValue;
      TextView shopTextValue = ViewBindings.findChildViewById(rootView, id);
      if (shopTextValue == null) {
        break missingId;
      }

      id = R.id.shoppingMenu;
      LinearLayout shoppingMenu = ViewBindings.findChildViewById(rootView, id);
      if (shoppingMenu == null) {
        break missingId;
      }

      id = R.id.text_bottom_menu_account;
      TextViewBrandon textBottomMenuAccount = ViewBindings.findChildViewById(rootView, id);
      if (textBottomMenuAccount == null) {
        break missingId;
      }

      id = R.id.text_bottom_menu_home;
      TextViewBrandon textBottomMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (textBottomMenuHome == null) {
        break missingId;
      }

      id = R.id.text_bottom_menu_shopping;
      TextViewBrandon textBottomMenuShopping = ViewBindings.findChildViewById(rootView, id);
      if (textBottomMenuShopping == null) {
        break missingId;
      }

      id = R.id.text_login;
      TextViewBrandon textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.text_navigation_newsfeed;
      TextViewBrandon textNavigationNewsfeed = ViewBindings.findChildViewById(rootView, id);
      if (textNavigationNewsfeed == null) {
        break missingId;
      }

      id = R.id.text_navigation_wishlist;
      TextViewBrandon textNavigationWishlist = ViewBindings.findChildViewById(rootView, id);
      if (textNavigationWishlist == null) {
        break missingId;
      }

      id = R.id.text_profile;
      TextView textProfile = ViewBindings.findChildViewById(rootView, id);
      if (textProfile == null) {
        break missingId;
      }

      id = R.id.text_review;
      TextView textReview = ViewBindings.findChildViewById(rootView, id);
      if (textReview == null) {
        break missingId;
      }

      id = R.id.text_review_desc;
      TextView textReviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textReviewDesc == null) {
        break missingId;
      }

      id = R.id.text_review_desc_1;
      TextView textReviewDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (textReviewDesc1 == null) {
        break missingId;
      }

      // The assignment to an AppCompatImageView variable checks the found view's class. A plain
      // ImageView under this ID would throw ClassCastException rather than reach the null check.
      id = R.id.toolCircle;
      AppCompatImageView toolCircle = ViewBindings.findChildViewById(rootView, id);
      if (toolCircle == null) {
        break missingId;
      }

      id = R.id.toolCircle1;
      AppCompatImageView toolCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (toolCircle1 == null) {
        break missingId;
      }

      id = R.id.toolCircle2;
      AppCompatImageView toolCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (toolCircle2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here, even when every child was found. Arguments follow the
      // constructor's name-sorted order. Many of them share a type, so swapping two same-typed
      // arguments would still compile yet put views in the wrong fields.
      return new ActivityCoachMarkBottomBinding((RelativeLayout) rootView, homeMenu,
          imageProfileCoach, imageReviewCoach, imageShopCoach, imgNavigationHome,
          imgNavigationMyAccount, imgNavigationNewsfeed, imgNavigationShopping,
          imgNavigationWishlist, linNewsfeed, linWishlist, myAccountMenu, newShopText,
          nextShopButton, nextShopButton1, profileScanMark, reviewMark, shopCoachMarkLayout,
          shopMark, shopTextValue, shoppingMenu, textBottomMenuAccount, textBottomMenuHome,
          textBottomMenuShopping, textLogin, textNavigationNewsfeed, textNavigationWishlist,
          textProfile, textReview, textReviewDesc, textReviewDesc1, toolCircle, toolCircle1,
          toolCircle2);
    }
    // Reached only by a break. id holds the failed ID, and getResourceName gives its
    // package:type/name form so the message identifies the view. Callers see a
    // NullPointerException when the layout lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
