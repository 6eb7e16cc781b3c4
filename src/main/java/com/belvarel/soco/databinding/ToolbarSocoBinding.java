/*
 * Wraps the toolbar_soco layout in an object that holds a typed, non-null reference to each child
 * view the toolbar code needs, so callers read fields instead of calling findViewById. Both
 * inflate overloads end in bind. bind looks up every child id under the given root in a fixed
 * order and stops at the first one that is absent; otherwise it passes all children and the root
 * to the private constructor. The root must be a LinearLayout, and it is reachable both through
 * getRoot and through the toolbarSocoLayout field. After construction an instance only holds these
 * view references, and none of them can be reassigned.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ToolbarSocoBinding implements ViewBinding {
  /**
   * This is the same LinearLayout instance as toolbarSocoLayout. It is kept private and returned
   * by getRoot to satisfy the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as plain View, so the layout may use any view class under
   * bottom_line_toolbar, but callers get only View methods without a cast.
   */
  @NonNull
  public final View bottomLineToolbar;

  @NonNull
  public final AppCompatImageView bpomImg;

  @NonNull
  public final FrameLayout cartLay;

  @NonNull
  public final LinearLayout categoryBrandLayout;

  @NonNull
  public final LinearLayout exploreBrandLinearLayout;

  @NonNull
  public final TextView exploreBrandTv;

  @NonNull
  public final LinearLayout exploreCategoryLinearLayout;

  @NonNull
  public final TextView exploreCategoryTv;

  @NonNull
  public final AppCompatImageView imgCartSoco;

  @NonNull
  public final AppCompatImageView imgFavIcon;

  @NonNull
  public final FrameLayout imgFavIconFrameLL;

  @NonNull
  public final AppCompatImageView imgFlagIcon;

  @NonNull
  public final FrameLayout imgFlagIconLL;

  @NonNull
  public final AppCompatImageView imgLogoSociolla;

  @NonNull
  public final AppCompatImageView imgLogoSoco;

  @NonNull
  public final AppCompatImageView imgNotificationSoco;

  @NonNull
  public final AppCompatImageView imgScanIcon;

  @NonNull
  public final FrameLayout imgScanIconFrameLL;

  /**
   * This field is bound to the id img_search_soco, while ToolbarSocoRegularBinding binds a field
   * of the same name to the id imgSearchSoco. Code shared between the two toolbars must not assume
   * that the ids are the same.
   */
  @NonNull
  public final AppCompatImageView imgSearchSoco;

  @NonNull
  public final AppCompatImageView imgSettingIcon;

  @NonNull
  public final FrameLayout notificationSocoParent;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView titleHeader;

  /**
   * This field is not looked up by id. bind assigns the root view itself here, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout toolbarSocoLayout;

  @NonNull
  public final TextViewBrandon txtCartSoco;

  @NonNull
  public final TextViewBrandon txtNotifSoco;

  /**
   * A plain View bound to the id named view, and the last child that bind resolves.
   */
  @NonNull
  public final View view;

  /**
   * The constructor is private, so instances come only from bind. The constructor itself checks
   * nothing and relies on bind having found every argument.
   */
  private ToolbarSocoBinding(@NonNull LinearLayout rootView, @NonNull View bottomLineToolbar,
      @NonNull AppCompatImageView bpomImg, @NonNull FrameLayout cartLay,
      @NonNull LinearLayout categoryBrandLayout, @NonNull LinearLayout exploreBrandLinearLayout,
      @NonNull TextView exploreBrandTv, @NonNull LinearLayout exploreCategoryLinearLayout,
      @NonNull TextView exploreCategoryTv, @NonNull AppCompatImageView imgCartSoco,
      @NonNull AppCompatImageView imgFavIcon, @NonNull FrameLayout imgFavIconFrameLL,
      @NonNull AppCompatImageView imgFlagIcon, @NonNull FrameLayout imgFlagIconLL,
      @NonNull AppCompatImageView imgLogoSociolla, @NonNull AppCompatImageView imgLogoSoco,
      @NonNull AppCompatImageView imgNotificationSoco, @NonNull AppCompatImageView imgScanIcon,
      @NonNull FrameLayout imgScanIconFrameLL, @NonNull AppCompatImageView imgSearchSoco,
      @NonNull AppCompatImageView imgSettingIcon, @NonNull FrameLayout notificationSocoParent,
      @NonNull ConstraintLayout searchLayout, @NonNull TextView titleHeader,
      @NonNull LinearLayout toolbarSocoLayout, @NonNull TextViewBrandon txtCartSoco,
      @NonNull TextViewBrandon txtNotifSoco, @NonNull View view) {
    this.rootView = rootView;
    this.bottomLineToolbar = bottomLineToolbar;
    this.bpomImg = bpomImg;
    this.cartLay = cartLay;
    this.categoryBrandLayout = categoryBrandLayout;
    this.exploreBrandLinearLayout = exploreBrandLinearLayout;
    this.exploreBrandTv = exploreBrandTv;
    this.exploreCategoryLinearLayout = exploreCategoryLinearLayout;
    this.exploreCategoryTv = exploreCategoryTv;
    this.imgCartSoco = imgCartSoco;
    this.imgFavIcon = imgFavIcon;
    this.imgFavIconFrameLL = imgFavIconFrameLL;
    this.imgFlagIcon = imgFlagIcon;
    this.imgFlagIconLL = imgFlagIconLL;
    this.imgLogoSociolla = imgLogoSociolla;
    this.imgLogoSoco = imgLogoSoco;
    this.imgNotificationSoco = imgNotificationSoco;
    this.imgScanIcon = imgScanIcon;
    this.imgScanIconFrameLL = imgScanIconFrameLL;
    this.imgSearchSoco = imgSearchSoco;
    this.imgSettingIcon = imgSettingIcon;
    this.notificationSocoParent = notificationSocoParent;
    this.searchLayout = searchLayout;
    this.titleHeader = titleHeader;
    this.toolbarSocoLayout = toolbarSocoLayout;
    this.txtCartSoco = txtCartSoco;
    this.txtNotifSoco = txtNotifSoco;
    this.view = view;
  }

  /**
   * The covariant LinearLayout return type lets callers use LinearLayout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the layout params that the XML gives the root are
   * not applied. The caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static ToolbarSocoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ToolbarSocoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build root layout params that fit the parent's type.
    // attachToRoot is false so that the inflater returns the layout's own root, which bind needs,
    // and not the parent. Attachment is then done by hand below.
    View root = inflater.inflate(R.layout.toolbar_soco, parent, false);
    // The view is attached before bind runs. If bind then throws, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only on a freshly inflated one. Each
   * result is assigned to its declared type, so an id found on a view of another class throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ToolbarSocoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the error below.
    int id;
    // The lookups run in a fixed order and the first absent id ends the block, so when several
    // children are missing only the earliest one is reported. For example, if both bpom_img and
    // cart_lay are absent, the message names bpom_img.
    missingId: {
      id = R.id.bottom_line_toolbar;
      View bottomLineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineToolbar == null) {
        break missingId;
      }

      id = R.id.bpom_img;
      AppCompatImageView bpomImg = ViewBindings.findChildViewById(rootView, id);
      if (bpomImg == null) {
        break missingId;
      }

      id = R.id.cart_lay;
      FrameLayout cartLay = ViewBindings.findChildViewById(rootView, id);
      if (cartLay == null) {
        break missingId;
      }

      id = R.id.category_brand_layout;
      LinearLayout categoryBrandLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryBrandLayout == null) {
        break missingId;
      }

      id = R.id.explore_brandLinearLayout;
      LinearLayout exploreBrandLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreBrandLinearLayout == null) {
        break missingId;
      }

      id = R.id.explore_brand_tv;
      TextView exploreBrandTv = ViewBindings.findChildViewById(rootView, id);
      if (exploreBrandTv == null) {
        break missingId;
      }

      id = R.id.explore_categoryLinearLayout;
      LinearLayout exploreCategoryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreCategoryLinearLayout == null) {
        break missingId;
      }

      id = R.id.explore_category_tv;
      TextView exploreCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (exploreCategoryTv == null) {
        break missingId;
      }

      id = R.id.imgCartSoco;
      AppCompatImageView imgCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgCartSoco == null) {
        break missingId;
      }

      id = R.id.imgFavIcon;
      AppCompatImageView imgFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFavIcon == null) {
        break missingId;
      }

      id = R.id.imgFavIcon_frameLL;
      FrameLayout imgFavIconFrameLL = ViewBindings.findChildViewById(rootView, id);
      if (imgFavIconFrameLL == null) {
        break missingId;
      }

      id = R.id.imgFlagIcon;
      AppCompatImageView imgFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagIcon == null) {
        break missingId;
      }

      id = R.id.imgFlagIconLL;
      FrameLayout imgFlagIconLL = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagIconLL == null) {
        break missingId;
      }

      id = R.id.imgLogoSociolla;
      AppCompatImageView imgLogoSociolla = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoSociolla == null) {
        break missingId;
      }

      id = R.id.imgLogoSoco;
      AppCompatImageView imgLogoSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoSoco == null) {
        break missingId;
      }

      id = R.id.imgNotificationSoco;
      AppCompatImageView imgNotificationSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationSoco == null) {
        break missingId;
      }

      id = R.id.imgScanIcon;
      AppCompatImageView imgScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgScanIcon == null) {
        break missingId;
      }

      id = R.id.imgScanIcon_frameLL;
      FrameLayout imgScanIconFrameLL = ViewBindings.findChildViewById(rootView, id);
      if (imgScanIconFrameLL == null) {
        break missingId;
      }

      id = R.id.img_search_soco;
      AppCompatImageView imgSearchSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchSoco == null) {
        break missingId;
      }

      id = R.id.imgSettingIcon;
      AppCompatImageView imgSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingIcon == null) {
        break missingId;
      }

      id = R.id.notification_soco_parent;
      FrameLayout notificationSocoParent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSocoParent == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title_header;
      TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      // The root itself fills the toolbarSocoLayout role, so it is cast here rather than looked
      // up. The cast runs before the last three lookups, so a root that is not a LinearLayout
      // throws ClassCastException here even if later ids are missing.
      LinearLayout toolbarSocoLayout = (LinearLayout) rootView;

      id = R.id.txt_cart_soco;
      TextViewBrandon txtCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (txtCartSoco == null) {
        break missingId;
      }

      id = R.id.txt_notif_soco;
      TextViewBrandon txtNotifSoco = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifSoco == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null. A successful bind always
      // leaves the block through this return, so the code after the block runs only after a break.
      return new ToolbarSocoBinding((LinearLayout) rootView, bottomLineToolbar, bpomImg, cartLay,
          categoryBrandLayout, exploreBrandLinearLayout, exploreBrandTv, exploreCategoryLinearLayout,
          exploreCategoryTv, imgCartSoco, imgFavIcon, imgFavIconFrameLL, imgFlagIcon, imgFlagIconLL,
          imgLogoSociolla, imgLogoSoco, imgNotificationSoco, imgScanIcon, imgScanIconFrameLL,
          imgSearchSoco, imgSettingIcon, notificationSocoParent, searchLayout, titleHeader,
          toolbarSocoLayout, txtCartSoco, txtNotifSoco, view);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:id/entry form. For example, a missing cart_lay gives a name ending in
    // ":id/cart_lay".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here and never returns null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
