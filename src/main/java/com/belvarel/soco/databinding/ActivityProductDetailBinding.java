/*
 * Holds typed references to the views of the product detail screen's layout, so callers reach each
 * one as a field instead of looking it up by ID. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or passes an already inflated tree straight
 * to bind. bind looks up every required view beneath the root in a fixed order and wraps three
 * included sub-layouts in their own binding objects. Only then does it call the private
 * constructor, so every instance holds a complete set of non-null references. If any lookup comes
 * back empty, no object is built and a NullPointerException naming the missing resource is thrown
 * instead.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvarel.soco.R;
import com.belvarel.soco.ui.LockableNestedScrollView;
import com.belvarel.soco.ui.collections.view.RelevantCollectionView;
import com.belvarel.soco.ui.storepage.view.StoreAvailabilityView;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ExpertBannerView;
import com.belvarel.soco.view.FlashSaleView;
import com.belvarel.soco.view.PreloaderView;
import com.belvarel.soco.view.ReviewProductRatingView;
import com.belvarel.soco.view.ReviewProductTabView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.TextViewStrike;
import com.belvarel.soco.view.ToolbarContent;

import me.relex.circleindicator.CircleIndicator;

/**
 * Implements ViewBinding, whose only contract is getRoot. Every other member is a public final
 * field read directly, with no getters. The references never change after construction, though the
 * views they point to can be changed freely, and a binding stays tied to the one view tree bind
 * received.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Private root of the bound tree, exposed only through getRoot. bind passes the same object here
   * and into the public root field, so the two always refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is filled by bind from a view whose ID it looked up and
   * null-checked first, which is what makes the NonNull annotation hold. The annotation itself
   * checks nothing at run time.
   */
  @NonNull
  public final LinearLayout addToBag;

  @NonNull
  public final TextViewBrandon brandNameProduct;

  @NonNull
  public final ButtonBrandonNew btnAddBundle;

  @NonNull
  public final CardView btnLayout;

  @NonNull
  public final ButtonBrandonNew buyNow;

  @NonNull
  public final LinearLayout buyNowLayout;

  @NonNull
  public final ConstraintLayout constraintRating;

  @NonNull
  public final RelativeLayout dangerousProduct;

  @NonNull
  public final TextViewBrandon dangerousText;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ExpertBannerView expertBannerView;

  @NonNull
  public final AppCompatImageView fab;

  @NonNull
  public final AppCompatImageView flameID;

  @NonNull
  public final FlashSaleView fsView;

  /**
   * Unlike its neighbours, this field holds a binding object, not a view. bind finds the included
   * layout's root by the include_bundle ID and hands it to LayoutBundleProductViewBinding.bind, so
   * the views inside the include are reached through this object's own members.
   */
  @NonNull
  public final LayoutBundleProductViewBinding includeBundle;

  /**
   * A nested binding built the same way as includeBundle, from the view found under
   * include_error_display.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  /**
   * A nested binding built the same way as includeBundle, from the view found under
   * include_trusted_review.
   */
  @NonNull
  public final TrustedReviewLayoutBinding includeTrustedReview;

  @NonNull
  public final LinearLayout inflatedLL;

  @NonNull
  public final ImageView ivPriceVoucher;

  @NonNull
  public final ImageView ivVoucher;

  @NonNull
  public final ConstraintLayout labelView;

  @NonNull
  public final FrameLayout layoutChat;

  /**
   * Typed only as View, so callers get no widget-specific methods. bind never narrows it, and the
   * same holds for line3 and line8.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line3;

  @NonNull
  public final View line8;

  @NonNull
  public final LinearLayout linearProductAttribute;

  @NonNull
  public final TextViewBrandon nameProduct;

  @NonNull
  public final LinearLayout notifyLayout;

  @NonNull
  public final TextViewBrandon notifymeButton;

  @NonNull
  public final TextView packShotText;

  @NonNull
  public final LinearLayout packshotRl;

  @NonNull
  public final FrameLayout pagerLayout;

  @NonNull
  public final LinearLayout peopleYouByll;

  @NonNull
  public final AppCompatTextView preOrderIv;

  @NonNull
  public final LinearLayout preOrderLabel;

  @NonNull
  public final TextViewBrandon preOrderLabelText;

  @NonNull
  public final PreloaderView preloaderView;

  @NonNull
  public final TextViewStrike priceDiscProduct;

  @NonNull
  public final TextViewStrike priceDiscProductVn;

  @NonNull
  public final TextViewBrandon priceProduct;

  @NonNull
  public final RelativeLayout priceProductPromoLay;

  @NonNull
  public final TextViewBrandon priceProductPromoText;

  /**
   * bind only locates this RecyclerView. No adapter is attached anywhere in this class, and the
   * same is true of every other RecyclerView field here.
   */
  @NonNull
  public final RecyclerView productDetailsBeautyProfilesRv;

  @NonNull
  public final LinearLayoutCompat productPriceLayout;

  @NonNull
  public final ProgressBar progressBarNotify;

  @NonNull
  public final AppCompatRatingBar ratingBarContent;

  @NonNull
  public final ReviewProductRatingView ratingView;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final RecyclerView recyclerViewPackShot;

  @NonNull
  public final RecyclerView recyclerViewRootContentBuy;

  @NonNull
  public final RelevantCollectionView relevantCollectionView;

  /**
   * Another plain View field. bind requires it to exist even though nothing here reads or changes
   * it.
   */
  @NonNull
  public final View reviewCountView;

  @NonNull
  public final TextViewBrandon reviewPage;

  @NonNull
  public final TextViewBrandon reviewText;

  /**
   * Not found by ID. bind sets it to the root view itself, so it is the same object getRoot
   * returns, and changes made through it apply to the whole tree.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextViewBrandon savePercentage;

  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final TextView seeRev;

  @NonNull
  public final TextViewBrandon soldOutButton;

  @NonNull
  public final View soldOutLine;

  @NonNull
  public final RelativeLayout specialPromoLayout;

  @NonNull
  public final TextViewBrandon specialPromoText;

  @NonNull
  public final RecyclerView specialPromolist;

  @NonNull
  public final RelativeLayout specialPromoparentLayout;

  @NonNull
  public final StoreAvailabilityView storeAvailabilityLayout;

  @NonNull
  public final ReviewProductTabView tabCustomLayout;

  @NonNull
  public final TextViewBrandon textBpom;

  @NonNull
  public final TextViewBrandon textRatingReview;

  @NonNull
  public final ToolbarContent toolbarContent;

  @NonNull
  public final TextViewBrandon totalUserRating;

  @NonNull
  public final TextViewBrandon tvPoints;

  @NonNull
  public final LinearLayout tvPointsLL;

  @NonNull
  public final TextViewBrandon txtDescNotify;

  @NonNull
  public final TextViewBrandon txtDiscProduct;

  @NonNull
  public final TextViewBrandon txtSoldOut;

  @NonNull
  public final TextViewBrandon txtSoldOutDesc;

  @NonNull
  public final AppCompatTextView txtType;

  @NonNull
  public final TextViewBrandon userReviewAccBeautyProfileTv;

  @NonNull
  public final TextView userReviewBeautyProfileCaseTv;

  @NonNull
  public final TextViewBrandon userReviewLabelTv;

  @NonNull
  public final LinearLayout userReviewLoginBeautyProfileCaseTvLay;

  @NonNull
  public final TextView userReviewLoginCaseTv;

  @NonNull
  public final RecyclerView userReviewRecycleView;

  /**
   * Plain View fields like this one are as required as the typed widgets. If this view is dropped
   * from the layout, every bind call fails.
   */
  @NonNull
  public final View viewBundleTop;

  /**
   * viewButtons, viewButtons1 and viewButtons2 come from three separate IDs. Each is looked up and
   * checked on its own, not as a group.
   */
  @NonNull
  public final View viewButtons;

  @NonNull
  public final View viewButtons1;

  @NonNull
  public final View viewButtons2;

  @NonNull
  public final ViewPager viewPagerProductDetail;

  @NonNull
  public final View viewPromoLay;

  @NonNull
  public final View viewReview;

  /**
   * Held next to viewPagerProductDetail, but nothing in this class connects the indicator to the
   * pager, so any link between them has to be made after binding.
   */
  @NonNull
  public final CircleIndicator viewpagerPagerIndicator;

  @NonNull
  public final TextView vnRegistrationNumber;

  @NonNull
  public final TextViewBrandon youMightAlsoLikeTv;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match bind's
   * argument list exactly. Many neighbouring parameters share a type, such as txtSoldOut and
   * txtSoldOutDesc, which are both TextViewBrandon, so a swapped pair would still compile and
   * quietly wire each field to the other view.
   */
  private ActivityProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addToBag, @NonNull TextViewBrandon brandNameProduct,
      @NonNull ButtonBrandonNew btnAddBundle, @NonNull CardView btnLayout,
      @NonNull ButtonBrandonNew buyNow, @NonNull LinearLayout buyNowLayout,
      @NonNull ConstraintLayout constraintRating, @NonNull RelativeLayout dangerousProduct,
      @NonNull TextViewBrandon dangerousText, @NonNull ErrorView errorView,
      @NonNull ExpertBannerView expertBannerView, @NonNull AppCompatImageView fab,
      @NonNull AppCompatImageView flameID, @NonNull FlashSaleView fsView,
      @NonNull LayoutBundleProductViewBinding includeBundle,
      @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull TrustedReviewLayoutBinding includeTrustedReview, @NonNull LinearLayout inflatedLL,
      @NonNull ImageView ivPriceVoucher, @NonNull ImageView ivVoucher,
      @NonNull ConstraintLayout labelView, @NonNull FrameLayout layoutChat, @NonNull View line0,
      @NonNull View line3, @NonNull View line8, @NonNull LinearLayout linearProductAttribute,
      @NonNull TextViewBrandon nameProduct, @NonNull LinearLayout notifyLayout,
      @NonNull TextViewBrandon notifymeButton, @NonNull TextView packShotText,
      @NonNull LinearLayout packshotRl, @NonNull FrameLayout pagerLayout,
      @NonNull LinearLayout peopleYouByll, @NonNull AppCompatTextView preOrderIv,
      @NonNull LinearLayout preOrderLabel, @NonNull TextViewBrandon preOrderLabelText,
      @NonNull PreloaderView preloaderView, @NonNull TextViewStrike priceDiscProduct,
      @NonNull TextViewStrike priceDiscProductVn, @NonNull TextViewBrandon priceProduct,
      @NonNull RelativeLayout priceProductPromoLay, @NonNull TextViewBrandon priceProductPromoText,
      @NonNull RecyclerView productDetailsBeautyProfilesRv,
      @NonNull LinearLayoutCompat productPriceLayout, @NonNull ProgressBar progressBarNotify,
      @NonNull AppCompatRatingBar ratingBarContent, @NonNull ReviewProductRatingView ratingView,
      @NonNull RecyclerView recyclerViewBottom, @NonNull RecyclerView recyclerViewPackShot,
      @NonNull RecyclerView recyclerViewRootContentBuy,
      @NonNull RelevantCollectionView relevantCollectionView, @NonNull View reviewCountView,
      @NonNull TextViewBrandon reviewPage, @NonNull TextViewBrandon reviewText,
      @NonNull RelativeLayout root, @NonNull TextViewBrandon savePercentage,
      @NonNull LockableNestedScrollView scrollView, @NonNull TextView seeRev,
      @NonNull TextViewBrandon soldOutButton, @NonNull View soldOutLine,
      @NonNull RelativeLayout specialPromoLayout, @NonNull TextViewBrandon specialPromoText,
      @NonNull RecyclerView specialPromolist,
      @NonNull RelativeLayout specialPromoparentLayout,
      @NonNull StoreAvailabilityView storeAvailabilityLayout,
      @NonNull ReviewProductTabView tabCustomLayout, @NonNull TextViewBrandon textBpom,
      @NonNull TextViewBrandon textRatingReview, @NonNull ToolbarContent toolbarContent,
      @NonNull TextViewBrandon totalUserRating, @NonNull TextViewBrandon tvPoints,
      @NonNull LinearLayout tvPointsLL, @NonNull TextViewBrandon txtDescNotify,
      @NonNull TextViewBrandon txtDiscProduct, @NonNull TextViewBrandon txtSoldOut,
      @NonNull TextViewBrandon txtSoldOutDesc, @NonNull AppCompatTextView txtType,
      @NonNull TextViewBrandon userReviewAccBeautyProfileTv,
      @NonNull TextView userReviewBeautyProfileCaseTv,
      @NonNull TextViewBrandon userReviewLabelTv,
      @NonNull LinearLayout userReviewLoginBeautyProfileCaseTvLay,
      @NonNull TextView userReviewLoginCaseTv, @NonNull RecyclerView userReviewRecycleView,
      @NonNull View viewBundleTop, @NonNull View viewButtons, @NonNull View viewButtons1,
      @NonNull View viewButtons2, @NonNull ViewPager viewPagerProductDetail,
      @NonNull View viewPromoLay, @NonNull View viewReview,
      @NonNull CircleIndicator viewpagerPagerIndicator, @NonNull TextView vnRegistrationNumber,
      @NonNull TextViewBrandon youMightAlsoLikeTv) {
    // Each argument is stored by reference with no checks. Non-null values here rely entirely on
    // bind having rejected missing views before this call.
    this.rootView = rootView;
    this.addToBag = addToBag;
    this.brandNameProduct = brandNameProduct;
    this.btnAddBundle = btnAddBundle;
    this.btnLayout = btnLayout;
    this.buyNow = buyNow;
    this.buyNowLayout = buyNowLayout;
    this.constraintRating = constraintRating;
    this.dangerousProduct = dangerousProduct;
    this.dangerousText = dangerousText;
    this.errorView = errorView;
    this.expertBannerView = expertBannerView;
    this.fab = fab;
    this.flameID = flameID;
    this.fsView = fsView;
    this.includeBundle = includeBundle;
    this.includeErrorDisplay = includeErrorDisplay;
    this.includeTrustedReview = includeTrustedReview;
    this.inflatedLL = inflatedLL;
    this.ivPriceVoucher = ivPriceVoucher;
    this.ivVoucher = ivVoucher;
    this.labelView = labelView;
    this.layoutChat = layoutChat;
    this.line0 = line0;
    this.line3 = line3;
    this.line8 = line8;
    this.linearProductAttribute = linearProductAttribute;
    this.nameProduct = nameProduct;
    this.notifyLayout = notifyLayout;
    this.notifymeButton = notifymeButton;
    this.packShotText = packShotText;
    this.packshotRl = packshotRl;
    this.pagerLayout = pagerLayout;
    this.peopleYouByll = peopleYouByll;
    this.preOrderIv = preOrderIv;
    this.preOrderLabel = preOrderLabel;
    this.preOrderLabelText = preOrderLabelText;
    this.preloaderView = preloaderView;
    this.priceDiscProduct = priceDiscProduct;
    this.priceDiscProductVn = priceDiscProductVn;
    this.priceProduct = priceProduct;
    this.priceProductPromoLay = priceProductPromoLay;
    this.priceProductPromoText = priceProductPromoText;
    this.productDetailsBeautyProfilesRv = productDetailsBeautyProfilesRv;
    this.productPriceLayout = productPriceLayout;
    this.progressBarNotify = progressBarNotify;
    this.ratingBarContent = ratingBarContent;
    this.ratingView = ratingView;
    this.recyclerViewBottom = recyclerViewBottom;
    this.recyclerViewPackShot = recyclerViewPackShot;
    this.recyclerViewRootContentBuy = recyclerViewRootContentBuy;
    this.relevantCollectionView = relevantCollectionView;
    this.reviewCountView = reviewCountView;
    this.reviewPage = reviewPage;
    this.reviewText = reviewText;
    // Receives the same RelativeLayout as rootView, because bind passes the cast root view for
    // both arguments.
    this.root = root;
    this.savePercentage = savePercentage;
    this.scrollView = scrollView;
    this.seeRev = seeRev;
    this.soldOutButton = soldOutButton;
    this.soldOutLine = soldOutLine;
    this.specialPromoLayout = specialPromoLayout;
    this.specialPromoText = specialPromoText;
    this.specialPromolist = specialPromolist;
    this.specialPromoparentLayout = specialPromoparentLayout;
    this.storeAvailabilityLayout = storeAvailabilityLayout;
    this.tabCustomLayout = tabCustomLayout;
    this.textBpom = textBpom;
    this.textRatingReview = textRatingReview;
    this.toolbarContent = toolbarContent;
    this.totalUserRating = totalUserRating;
    this.tvPoints = tvPoints;
    this.tvPointsLL = tvPointsLL;
    this.txtDescNotify = txtDescNotify;
    this.txtDiscProduct = txtDiscProduct;
    this.txtSoldOut = txtSoldOut;
    this.txtSoldOutDesc = txtSoldOutDesc;
    this.txtType = txtType;
    this.userReviewAccBeautyProfileTv = userReviewAccBeautyProfileTv;
    this.userReviewBeautyProfileCaseTv = userReviewBeautyProfileCaseTv;
    this.userReviewLabelTv = userReviewLabelTv;
    this.userReviewLoginBeautyProfileCaseTvLay = userReviewLoginBeautyProfileCaseTvLay;
    this.userReviewLoginCaseTv = userReviewLoginCaseTv;
    this.userReviewRecycleView = userReviewRecycleView;
    this.viewBundleTop = viewBundleTop;
    this.viewButtons = viewButtons;
    this.viewButtons1 = viewButtons1;
    this.viewButtons2 = viewButtons2;
    this.viewPagerProductDetail = viewPagerProductDetail;
    this.viewPromoLay = viewPromoLay;
    this.viewReview = viewReview;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
    this.vnRegistrationNumber = vnRegistrationNumber;
    this.youMightAlsoLikeTv = youMightAlsoLikeTv;
  }

  /**
   * Returns RelativeLayout rather than the View the interface names, which Java's covariant return
   * types permit. Callers that need the root's layout type can therefore use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. LayoutInflater needs a parent to turn the root's
   * layout_ attributes into LayoutParams, so with this overload those attributes are not applied
   * to the root.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so both overloads share one inflation path and fail the same way.
    return inflate(inflater, null, false);
  }

  /**
   * A caller passing true must also pass a non-null parent, because parent.addView is then called
   * on it. With false, the parent, if any, is used only to build the root's layout parameters.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is requested. LayoutInflater
    // then returns the layout's own root rather than the parent, and that root is the view bind
    // needs. Passing the parent still lets the root's layout parameters be created from it.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    // Attachment is done by hand after inflation and adds the root as the parent's last child.
    // Because it runs before bind, the view is already in the parent if bind then throws, and it
    // stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so a layout missing a required view fails here exactly as it
    // would if bind were called directly.
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere, as long as its root is a RelativeLayout
   * and it contains every required ID. Each lookup returns null instead of throwing when nothing
   * matches, and the checks turn that null into the exception at the end. Lookups stop at the
   * first miss, so a tree missing both fab and txt_type reports only fab, because fab is looked up
   * earlier.
   */
  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its ID for the error below.
    int id;
    // A labeled block rather than a loop. break missingId jumps past the return to the error code,
    // and the only normal exit from the block is the return at its end, so the code after the
    // block runs only on a miss.
    missingId: {
      // The ID is stored in id before each lookup, not after. That way, at a break, id still names
      // the view just found missing. A new lookup added to this block must follow the same
      // pattern, or the error will name the previous view instead.
      id = R.id.addToBag;
      // findChildViewById is generic, so its result takes the declared local type. A view with
      // this ID but of another class fails with ClassCastException here, not with the
      // NullPointerException at the end.
      LinearLayout addToBag = ViewBindings.findChildViewById(rootView, id);
      if (addToBag == null) {
        break missingId;
      }

      // Resource IDs and field names are spelled differently, so brand_name_product becomes
      // brandNameProduct. Search for the ID, not the field name, when tracing a view back to the
      // layout.
      id = R.id.brand_name_product;
      TextViewBrandon brandNameProduct = ViewBindings.findChildViewById(rootView, id);
      if (brandNameProduct == null) {
        break missingId;
      }

      id = R.id.btnAddBundle;
      ButtonBrandonNew btnAddBundle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBundle == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      CardView btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.buyNow;
      ButtonBrandonNew buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.buy_now_layout;
      LinearLayout buyNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyNowLayout == null) {
        break missingId;
      }

      id = R.id.constraint_rating;
      ConstraintLayout constraintRating = ViewBindings.findChildViewById(rootView, id);
      if (constraintRating == null) {
        break missingId;
      }

      id = R.id.dangerousProduct;
      RelativeLayout dangerousProduct = ViewBindings.findChildViewById(rootView, id);
      if (dangerousProduct == null) {
        break missingId;
      }

      id = R.id.dangerousText;
      TextViewBrandon dangerousText = ViewBindings.findChildViewById(rootView, id);
      if (dangerousText == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Here the ID and the field name differ in more than spelling style. A search for
      // expertBannerView in the layout will not find expert_banner_container.
      id = R.id.expert_banner_container;
      ExpertBannerView expertBannerView = ViewBindings.findChildViewById(rootView, id);
      if (expertBannerView == null) {
        break missingId;
      }

      id = R.id.fab;
      AppCompatImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.flameID;
      AppCompatImageView flameID = ViewBindings.findChildViewById(rootView, id);
      if (flameID == null) {
        break missingId;
      }

      id = R.id.fsView;
      FlashSaleView fsView = ViewBindings.findChildViewById(rootView, id);
      if (fsView == null) {
        break missingId;
      }

      // For an included layout, the view found is that layout's root, typed only as View. The null
      // check here covers only the include itself.
      id = R.id.include_bundle;
      View includeBundle = ViewBindings.findChildViewById(rootView, id);
      if (includeBundle == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups.
      // Any failure inside it therefore surfaces before views later in this list are checked.
      LayoutBundleProductViewBinding binding_includeBundle = LayoutBundleProductViewBinding.bind(includeBundle);

      id = R.id.include_error_display;
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // Same two-step pattern as include_bundle: check that the included root exists, then wrap it
      // in its own binding.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.include_trusted_review;
      View includeTrustedReview = ViewBindings.findChildViewById(rootView, id);
      if (includeTrustedReview == null) {
        break missingId;
      }
      // The last of the three nested bindings. Its result, not the raw included view, is what the
      // constructor receives.
      TrustedReviewLayoutBinding binding_includeTrustedReview = TrustedReviewLayoutBinding.bind(includeTrustedReview);

      id = R.id.inflatedLL;
      LinearLayout inflatedLL = ViewBindings.findChildViewById(rootView, id);
      if (inflatedLL == null) {
        break missingId;
      }

      id = R.id.iv_price_voucher;
      ImageView ivPriceVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceVoucher == null) {
        break missingId;
      }

      id = R.id.iv_voucher;
      ImageView ivVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucher == null) {
        break missingId;
      }

      id = R.id.label_view;
      ConstraintLayout labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      FrameLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      // line_0, line_3 and line_8 are looked up one by one, and each is required even though it is
      // a plain View.
      id = R.id.line_0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      // The ID liner_product_attribute is spelled differently from the field
      // linearProductAttribute, so a search by field name will not find it in the layout.
      id = R.id.liner_product_attribute;
      LinearLayout linearProductAttribute = ViewBindings.findChildViewById(rootView, id);
      if (linearProductAttribute == null) {
        break missingId;
      }

      id = R.id.name_product;
      TextViewBrandon nameProduct = ViewBindings.findChildViewById(rootView, id);
      if (nameProduct == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      LinearLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.notifymeButton;
      TextViewBrandon notifymeButton = ViewBindings.findChildViewById(rootView, id);
      if (notifymeButton == null) {
        break missingId;
      }

      id = R.id.packShotText;
      TextView packShotText = ViewBindings.findChildViewById(rootView, id);
      if (packShotText == null) {
        break missingId;
      }

      id = R.id.packshotRl;
      LinearLayout packshotRl = ViewBindings.findChildViewById(rootView, id);
      if (packshotRl == null) {
        break missingId;
      }

      id = R.id.pager_layout;
      FrameLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.peopleYouByll;
      LinearLayout peopleYouByll = ViewBindings.findChildViewById(rootView, id);
      if (peopleYouByll == null) {
        break missingId;
      }

      id = R.id.pre_order_iv;
      AppCompatTextView preOrderIv = ViewBindings.findChildViewById(rootView, id);
      if (preOrderIv == null) {
        break missingId;
      }

      id = R.id.pre_order_label;
      LinearLayout preOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (preOrderLabel == null) {
        break missingId;
      }

      id = R.id.pre_order_label_text;
      TextViewBrandon preOrderLabelText = ViewBindings.findChildViewById(rootView, id);
      if (preOrderLabelText == null) {
        break missingId;
      }

      id = R.id.preloaderView;
      PreloaderView preloaderView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderView == null) {
        break missingId;
      }

      id = R.id.priceDiscProduct;
      TextViewStrike priceDiscProduct = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscProduct == null) {
        break missingId;
      }

      // A second TextViewStrike beside priceDiscProduct. Both IDs must exist, even if only one is
      // shown at a time.
      id = R.id.priceDiscProductVn;
      TextViewStrike priceDiscProductVn = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscProductVn == null) {
        break missingId;
      }

      id = R.id.price_product;
      TextViewBrandon priceProduct = ViewBindings.findChildViewById(rootView, id);
      if (priceProduct == null) {
        break missingId;
      }

      id = R.id.priceProductPromoLay;
      RelativeLayout priceProductPromoLay = ViewBindings.findChildViewById(rootView, id);
      if (priceProductPromoLay == null) {
        break missingId;
      }

      id = R.id.priceProductPromoText;
      TextViewBrandon priceProductPromoText = ViewBindings.findChildViewById(rootView, id);
      if (priceProductPromoText == null) {
        break missingId;
      }

      id = R.id.productDetailsBeautyProfilesRv;
      RecyclerView productDetailsBeautyProfilesRv = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsBeautyProfilesRv == null) {
        break missingId;
      }

      id = R.id.product_price_layout;
      LinearLayoutCompat productPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPriceLayout == null) {
        break missingId;
      }

      id = R.id.progressBarNotify;
      ProgressBar progressBarNotify = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNotify == null) {
        break missingId;
      }

      id = R.id.ratingBarContent;
      AppCompatRatingBar ratingBarContent = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarContent == null) {
        break missingId;
      }

      id = R.id.ratingView;
      ReviewProductRatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.recyclerViewBottom;
      RecyclerView recyclerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBottom == null) {
        break missingId;
      }

      id = R.id.recyclerViewPackShot;
      RecyclerView recyclerViewPackShot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPackShot == null) {
        break missingId;
      }

      id = R.id.recyclerViewRootContentBuy;
      RecyclerView recyclerViewRootContentBuy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRootContentBuy == null) {
        break missingId;
      }

      id = R.id.relevantCollectionView;
      RelevantCollectionView relevantCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (relevantCollectionView == null) {
        break missingId;
      }

      id = R.id.reviewCountView;
      View reviewCountView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountView == null) {
        break missingId;
      }

      id = R.id.reviewPage;
      TextViewBrandon reviewPage = ViewBindings.findChildViewById(rootView, id);
      if (reviewPage == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextViewBrandon reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      // root is not looked up by ID; it is cast from rootView itself. A root of any other class
      // throws ClassCastException here, and only once every earlier lookup has succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      // The lookups after the cast search the same rootView as before. The cast creates a typed
      // reference and does not change the tree.
      id = R.id.savePercentage;
      TextViewBrandon savePercentage = ViewBindings.findChildViewById(rootView, id);
      if (savePercentage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LockableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.see_rev;
      TextView seeRev = ViewBindings.findChildViewById(rootView, id);
      if (seeRev == null) {
        break missingId;
      }

      id = R.id.sold_out_button;
      TextViewBrandon soldOutButton = ViewBindings.findChildViewById(rootView, id);
      if (soldOutButton == null) {
        break missingId;
      }

      id = R.id.sold_out_line;
      View soldOutLine = ViewBindings.findChildViewById(rootView, id);
      if (soldOutLine == null) {
        break missingId;
      }

      id = R.id.specialPromoLayout;
      RelativeLayout specialPromoLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialPromoLayout == null) {
        break missingId;
      }

      id = R.id.specialPromoText;
      TextViewBrandon specialPromoText = ViewBindings.findChildViewById(rootView, id);
      if (specialPromoText == null) {
        break missingId;
      }

      id = R.id.specialPromolist;
      RecyclerView specialPromolist = ViewBindings.findChildViewById(rootView, id);
      if (specialPromolist == null) {
        break missingId;
      }

      id = R.id.specialPromoparentLayout;
      RelativeLayout specialPromoparentLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialPromoparentLayout == null) {
        break missingId;
      }

      id = R.id.storeAvailabilityLayout;
      StoreAvailabilityView storeAvailabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeAvailabilityLayout == null) {
        break missingId;
      }

      id = R.id.tabCustomLayout;
      ReviewProductTabView tabCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabCustomLayout == null) {
        break missingId;
      }

      // Found like its neighbours. The ID text_bpom maps to the field textBpom.
      id = R.id.text_bpom;
      TextViewBrandon textBpom = ViewBindings.findChildViewById(rootView, id);
      if (textBpom == null) {
        break missingId;
      }

      id = R.id.text_rating_review;
      TextViewBrandon textRatingReview = ViewBindings.findChildViewById(rootView, id);
      if (textRatingReview == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      ToolbarContent toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.totalUserRating;
      TextViewBrandon totalUserRating = ViewBindings.findChildViewById(rootView, id);
      if (totalUserRating == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextViewBrandon tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPointsLL;
      LinearLayout tvPointsLL = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsLL == null) {
        break missingId;
      }

      id = R.id.txt_desc_notify;
      TextViewBrandon txtDescNotify = ViewBindings.findChildViewById(rootView, id);
      if (txtDescNotify == null) {
        break missingId;
      }

      id = R.id.txt_disc_product;
      TextViewBrandon txtDiscProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscProduct == null) {
        break missingId;
      }

      id = R.id.txt_sold_out;
      TextViewBrandon txtSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (txtSoldOut == null) {
        break missingId;
      }

      id = R.id.txt_sold_out_desc;
      TextViewBrandon txtSoldOutDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtSoldOutDesc == null) {
        break missingId;
      }

      id = R.id.txt_type;
      AppCompatTextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.userReviewAccBeautyProfileTv;
      TextViewBrandon userReviewAccBeautyProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (userReviewAccBeautyProfileTv == null) {
        break missingId;
      }

      id = R.id.userReviewBeautyProfileCaseTv;
      TextView userReviewBeautyProfileCaseTv = ViewBindings.findChildViewById(rootView, id);
      if (userReviewBeautyProfileCaseTv == null) {
        break missingId;
      }

      id = R.id.userReviewLabelTv;
      TextViewBrandon userReviewLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (userReviewLabelTv == null) {
        break missingId;
      }

      id = R.id.userReviewLoginBeautyProfileCaseTvLay;
      LinearLayout userReviewLoginBeautyProfileCaseTvLay = ViewBindings.findChildViewById(rootView, id);
      if (userReviewLoginBeautyProfileCaseTvLay == null) {
        break missingId;
      }

      id = R.id.userReviewLoginCaseTv;
      TextView userReviewLoginCaseTv = ViewBindings.findChildViewById(rootView, id);
      if (userReviewLoginCaseTv == null) {
        break missingId;
      }

      id = R.id.userReviewRecycleView;
      RecyclerView userReviewRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (userReviewRecycleView == null) {
        break missingId;
      }

      id = R.id.viewBundleTop;
      View viewBundleTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBundleTop == null) {
        break missingId;
      }

      // viewButtons1 and viewButtons2 follow in the next two lookups, each with its own ID and its
      // own break on a miss.
      id = R.id.viewButtons;
      View viewButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewButtons == null) {
        break missingId;
      }

      id = R.id.viewButtons1;
      View viewButtons1 = ViewBindings.findChildViewById(rootView, id);
      if (viewButtons1 == null) {
        break missingId;
      }

      id = R.id.viewButtons2;
      View viewButtons2 = ViewBindings.findChildViewById(rootView, id);
      if (viewButtons2 == null) {
        break missingId;
      }

      // The pager is found by its ID like any other view. No adapter or listener is set on it
      // here.
      id = R.id.viewPagerProductDetail;
      ViewPager viewPagerProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProductDetail == null) {
        break missingId;
      }

      id = R.id.viewPromoLay;
      View viewPromoLay = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoLay == null) {
        break missingId;
      }

      id = R.id.viewReview;
      View viewReview = ViewBindings.findChildViewById(rootView, id);
      if (viewReview == null) {
        break missingId;
      }

      // The indicator's class comes from the circleindicator library, but bind treats it exactly
      // like any other typed view lookup.
      id = R.id.viewpagerPagerIndicator;
      CircleIndicator viewpagerPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPagerIndicator == null) {
        break missingId;
      }

      id = R.id.vn_registration_number;
      TextView vnRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (vnRegistrationNumber == null) {
        break missingId;
      }

      // The ID youMightAlsoLike_tv mixes styles. The field name youMightAlsoLikeTv follows from
      // it, so a change to the ID changes the field name too.
      id = R.id.youMightAlsoLike_tv;
      TextViewBrandon youMightAlsoLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (youMightAlsoLikeTv == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is cast again for the first
      // argument and is also passed later as root, so both fields get the same object. The
      // argument order mirrors the constructor's parameters one to one, and the three include
      // slots take the nested bindings, not the raw included views.
      return new ActivityProductDetailBinding((RelativeLayout) rootView, addToBag, brandNameProduct,
          btnAddBundle, btnLayout, buyNow, buyNowLayout, constraintRating, dangerousProduct,
          dangerousText, errorView, expertBannerView, fab, flameID, fsView, binding_includeBundle,
          binding_includeErrorDisplay, binding_includeTrustedReview, inflatedLL, ivPriceVoucher,
          ivVoucher, labelView, layoutChat, line0, line3, line8, linearProductAttribute,
          nameProduct, notifyLayout, notifymeButton, packShotText, packshotRl, pagerLayout,
          peopleYouByll, preOrderIv, preOrderLabel, preOrderLabelText, preloaderView,
          priceDiscProduct, priceDiscProductVn, priceProduct, priceProductPromoLay,
          priceProductPromoText, productDetailsBeautyProfilesRv, productPriceLayout,
          progressBarNotify, ratingBarContent, ratingView, recyclerViewBottom, recyclerViewPackShot,
          recyclerViewRootContentBuy, relevantCollectionView, reviewCountView, reviewPage,
          reviewText, root, savePercentage, scrollView, seeRev, soldOutButton, soldOutLine,
          specialPromoLayout, specialPromoText, specialPromolist, specialPromoparentLayout,
          storeAvailabilityLayout, tabCustomLayout, textBpom, textRatingReview, toolbarContent,
          totalUserRating, tvPoints, tvPointsLL, txtDescNotify, txtDiscProduct, txtSoldOut,
          txtSoldOutDesc, txtType, userReviewAccBeautyProfileTv, userReviewBeautyProfileCaseTv,
          userReviewLabelTv, userReviewLoginBeautyProfileCaseTvLay, userReviewLoginCaseTv,
          userReviewRecycleView, viewBundleTop, viewButtons, viewButtons1, viewButtons2,
          viewPagerProductDetail, viewPromoLay, viewReview, viewpagerPagerIndicator,
          vnRegistrationNumber, youMightAlsoLikeTv);
    }
    // Runs only after a break. getResourceName turns the numeric ID back into its
    // package:type/entry name, for example a name ending in id/fab when the fab lookup failed, so
    // the message names the view rather than a number. If the ID is unknown to rootView's
    // resources, getResourceName throws Resources.NotFoundException before this message is built.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding. The message is the fixed prefix joined to the resource name with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
