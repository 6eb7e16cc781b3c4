/*
 * Holds typed references to the views of the activity_my_bag layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through inflate, which then calls
 * bind, or hands an already inflated root straight to bind. bind resolves each id under the root
 * in a fixed order and wraps three included sub-layouts in their own binding classes. It then
 * passes everything to the private constructor. The first id it cannot find ends the lookup with a
 * NullPointerException naming that id, and a finished binding holds only final fields, resolved
 * once.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.MyBagEmptyContent;
import com.belvarel.soco.view.MyBagTopPopup;
import com.belvarel.soco.view.RootTitleRecycler;
import com.belvarel.soco.view.ToolbarContent;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

/**
 * Instances come only from bind, so each public field points at a view that was found under the
 * root when the binding was built; the fields are final and never looked up again, so a view
 * replaced in the hierarchy later is not reflected here.
 */
public final class ActivityMyBagBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object in mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: bind builds it with BeautyXchangeAlertBinding.bind on the
   * view found under beauty_xchange_alert_view, and that sub-layout's own views are reached
   * through its fields.
   */
  @NonNull
  public final BeautyXchangeAlertBinding beautyXchangeAlertView;

  @NonNull
  public final ConstraintLayout bulkActionLayout;

  @NonNull
  public final CardView buttonTotalLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final TextView cartTotal;

  @NonNull
  public final TextView checkoutBtn;

  @NonNull
  public final TextView checkoutBtnWait;

  @NonNull
  public final AppCompatImageView closeDeletedPopupIv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView deleteSelectedBtn;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final MyBagEmptyContent emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ConstraintLayout guestLoginMsgLayout;

  @NonNull
  public final TextView guestMsg1Tv;

  @NonNull
  public final TextView guestMsg2Tv;

  /**
   * Nested binding built by GwpProductLayoutBinding.bind from the view found under
   * gwp_product_layout; the raw view itself is not kept.
   */
  @NonNull
  public final GwpProductLayoutBinding gwpProductLayout;

  @NonNull
  public final AppCompatImageView imgRp;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final RelativeLayout layoutRemove;

  @NonNull
  public final LinearLayout linearTanpaBiaya;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView productError;

  @NonNull
  public final RelativeLayout redeemLayout;

  @NonNull
  public final AppCompatCheckBox selectAllCheckBox;

  @NonNull
  public final RootTitleRecycler specialPriceRootTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolTipLayout toolTipLayout;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final MyBagTopPopup topPopupView;

  /**
   * Nested binding built by TrustedReviewBagBinding.bind from the view found under trusted_review.
   */
  @NonNull
  public final TrustedReviewBagBinding trustedReview;

  @NonNull
  public final TextView tvRedeemVoucherEgift;

  @NonNull
  public final TextView tvRemoveVoucher;

  @NonNull
  public final TextView undoBtn;

  @NonNull
  public final CardView undoCard;

  @NonNull
  public final AppCompatImageView undoIcon;

  @NonNull
  public final TextView undoText;

  @NonNull
  public final RootTitleRecycler wishListProductsRootTitle;

  @NonNull
  public final TextView wishListSelectedBtn;

  /**
   * Private, so bind is the sole way to create a binding; it only stores its arguments, which bind
   * has already checked for null, and the parameter order must stay in step with the call at the
   * end of bind.
   */
  private ActivityMyBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeautyXchangeAlertBinding beautyXchangeAlertView,
      @NonNull ConstraintLayout bulkActionLayout, @NonNull CardView buttonTotalLayout,
      @NonNull CardView cardView, @NonNull RecyclerView cartRecyclerView,
      @NonNull TextView cartTotal, @NonNull TextView checkoutBtn, @NonNull TextView checkoutBtnWait,
      @NonNull AppCompatImageView closeDeletedPopupIv, @NonNull LinearLayout contentLayout,
      @NonNull TextView deleteSelectedBtn, @NonNull TextView dot1, @NonNull TextView dot2,
      @NonNull MyBagEmptyContent emptyView, @NonNull ErrorView errorView,
      @NonNull ConstraintLayout guestLoginMsgLayout, @NonNull TextView guestMsg1Tv,
      @NonNull TextView guestMsg2Tv, @NonNull GwpProductLayoutBinding gwpProductLayout,
      @NonNull AppCompatImageView imgRp, @NonNull ImageView ivArrow, @NonNull ImageView ivDiscount,
      @NonNull RelativeLayout layoutRemove, @NonNull LinearLayout linearTanpaBiaya,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView productError,
      @NonNull RelativeLayout redeemLayout, @NonNull AppCompatCheckBox selectAllCheckBox,
      @NonNull RootTitleRecycler specialPriceRootTitle, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolTipLayout toolTipLayout, @NonNull ToolbarContent toolbar,
      @NonNull MyBagTopPopup topPopupView, @NonNull TrustedReviewBagBinding trustedReview,
      @NonNull TextView tvRedeemVoucherEgift, @NonNull TextView tvRemoveVoucher,
      @NonNull TextView undoBtn, @NonNull CardView undoCard, @NonNull AppCompatImageView undoIcon,
      @NonNull TextView undoText, @NonNull RootTitleRecycler wishListProductsRootTitle,
      @NonNull TextView wishListSelectedBtn) {
    this.rootView = rootView;
    this.beautyXchangeAlertView = beautyXchangeAlertView;
    this.bulkActionLayout = bulkActionLayout;
    this.buttonTotalLayout = buttonTotalLayout;
    this.cardView = cardView;
    this.cartRecyclerView = cartRecyclerView;
    this.cartTotal = cartTotal;
    this.checkoutBtn = checkoutBtn;
    this.checkoutBtnWait = checkoutBtnWait;
    this.closeDeletedPopupIv = closeDeletedPopupIv;
    this.contentLayout = contentLayout;
    this.deleteSelectedBtn = deleteSelectedBtn;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.guestLoginMsgLayout = guestLoginMsgLayout;
    this.guestMsg1Tv = guestMsg1Tv;
    this.guestMsg2Tv = guestMsg2Tv;
    this.gwpProductLayout = gwpProductLayout;
    this.imgRp = imgRp;
    this.ivArrow = ivArrow;
    this.ivDiscount = ivDiscount;
    this.layoutRemove = layoutRemove;
    this.linearTanpaBiaya = linearTanpaBiaya;
    this.mainLayout = mainLayout;
    this.productError = productError;
    this.redeemLayout = redeemLayout;
    this.selectAllCheckBox = selectAllCheckBox;
    this.specialPriceRootTitle = specialPriceRootTitle;
    this.swipeRefresh = swipeRefresh;
    this.toolTipLayout = toolTipLayout;
    this.toolbar = toolbar;
    this.topPopupView = topPopupView;
    this.trustedReview = trustedReview;
    this.tvRedeemVoucherEgift = tvRedeemVoucherEgift;
    this.tvRemoveVoucher = tvRemoveVoucher;
    this.undoBtn = undoBtn;
    this.undoCard = undoCard;
    this.undoIcon = undoIcon;
    this.undoText = undoText;
    this.wishListProductsRootTitle = wishListProductsRootTitle;
    this.wishListSelectedBtn = wishListSelectedBtn;
  }

  /**
   * Returns the ConstraintLayout that bind received, narrowing the View type declared by
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must place it in the hierarchy itself.
   */
  @NonNull
  public static ActivityMyBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly; when attachToParent is false, parent may be null and only informs inflation.
   */
  @NonNull
  public static ActivityMyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true: passing parent still lets
    // the inflater build layout params from the root's attributes, and the manual addView below
    // does the attaching, so bind always gets the layout's own root rather than the parent an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_my_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the layout surfaces here as a NullPointerException from bind, and by
    // then the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well as one from inflate; rootView must be a
   * ConstraintLayout, because it is cast both for mainLayout and for the constructor's root
   * argument.
   */
  @NonNull
  public static ActivityMyBagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block used as a single exit: every failed lookup breaks out with id still holding
    // the failing resource id, and only a complete set of views reaches the return inside it, so
    // falling out of the block always means a view was missing.
    missingId: {
      // Unlike the other lookups, this one nests every later step inside its non-null branch; when
      // the view is absent the block simply ends with id still set to beauty_xchange_alert_view,
      // which produces the same error as a break.
      id = R.id.beauty_xchange_alert_view;
      // Kept as a plain View because only the wrapping binding is stored; findChildViewById
      // searches the descendants of rootView and returns null rather than throwing when nothing
      // matches.
      View beautyXchangeAlertView = ViewBindings.findChildViewById(rootView, id);
      if (beautyXchangeAlertView != null) {
        // The constructor receives this wrapper, not the raw view; any exception thrown while
        // binding the sub-layout leaves this method before the remaining ids are tried.
        BeautyXchangeAlertBinding beautyXchangeAlertViewBinding = BeautyXchangeAlertBinding.bind(beautyXchangeAlertView);
        id = R.id.bulkActionLayout;
        // The target type comes from the variable, so a view of a different class carrying this id
        // fails with a ClassCastException at the assignment rather than as a missing view.
        ConstraintLayout bulkActionLayout = ViewBindings.findChildViewById(rootView, id);
        if (bulkActionLayout == null) {
          // Stops at the first gap, so later ids are never checked: if both bulkActionLayout and
          // cartTotal are missing, only bulkActionLayout appears in the message.
          break missingId;
        }

        id = R.id.buttonTotalLayout;
        CardView buttonTotalLayout = ViewBindings.findChildViewById(rootView, id);
        if (buttonTotalLayout == null) {
          break missingId;
        }

        id = R.id.card_view;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
          break missingId;
        }

        id = R.id.cartRecyclerView;
        RecyclerView cartRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (cartRecyclerView == null) {
          break missingId;
        }

        id = R.id.cartTotal;
        TextView cartTotal = ViewBindings.findChildViewById(rootView, id);
        if (cartTotal == null) {
          break missingId;
        }

        id = R.id.checkoutBtn;
        TextView checkoutBtn = ViewBindings.findChildViewById(rootView, id);
        if (checkoutBtn == null) {
          break missingId;
        }

        id = R.id.checkoutBtnWait;
        TextView checkoutBtnWait = ViewBindings.findChildViewById(rootView, id);
        if (checkoutBtnWait == null) {
          break missingId;
        }

        id = R.id.close_deleted_popup_iv;
        AppCompatImageView closeDeletedPopupIv = ViewBindings.findChildViewById(rootView, id);
        if (closeDeletedPopupIv == null) {
          break missingId;
        }

        id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.deleteSelectedBtn;
        TextView deleteSelectedBtn = ViewBindings.findChildViewById(rootView, id);
        if (deleteSelectedBtn == null) {
          break missingId;
        }

        id = R.id.dot_1;
        TextView dot1 = ViewBindings.findChildViewById(rootView, id);
        if (dot1 == null) {
          break missingId;
        }

        id = R.id.dot_2;
        TextView dot2 = ViewBindings.findChildViewById(rootView, id);
        if (dot2 == null) {
          break missingId;
        }

        id = R.id.empty_view;
        MyBagEmptyContent emptyView = ViewBindings.findChildViewById(rootView, id);
        if (emptyView == null) {
          break missingId;
        }

        id = R.id.error_view;
        ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView == null) {
          break missingId;
        }

        id = R.id.guest_login_msg_layout;
        ConstraintLayout guestLoginMsgLayout = ViewBindings.findChildViewById(rootView, id);
        if (guestLoginMsgLayout == null) {
          break missingId;
        }

        id = R.id.guest_msg_1_tv;
        TextView guestMsg1Tv = ViewBindings.findChildViewById(rootView, id);
        if (guestMsg1Tv == null) {
          break missingId;
        }

        id = R.id.guest_msg_2_tv;
        TextView guestMsg2Tv = ViewBindings.findChildViewById(rootView, id);
        if (guestMsg2Tv == null) {
          break missingId;
        }

        // The null check has to come before GwpProductLayoutBinding.bind so that a missing include
        // is reported by its own id rather than failing inside the nested binding.
        id = R.id.gwp_product_layout;
        View gwpProductLayout = ViewBindings.findChildViewById(rootView, id);
        if (gwpProductLayout == null) {
          break missingId;
        }
        GwpProductLayoutBinding gwpProductLayoutBinding = GwpProductLayoutBinding.bind(gwpProductLayout);

        id = R.id.img_rp;
        AppCompatImageView imgRp = ViewBindings.findChildViewById(rootView, id);
        if (imgRp == null) {
          break missingId;
        }

        id = R.id.iv_arrow;
        ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivArrow == null) {
          break missingId;
        }

        id = R.id.iv_discount;
        ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
        if (ivDiscount == null) {
          break missingId;
        }

        id = R.id.layout_remove;
        RelativeLayout layoutRemove = ViewBindings.findChildViewById(rootView, id);
        if (layoutRemove == null) {
          break missingId;
        }

        id = R.id.linear_tanpa_biaya;
        LinearLayout linearTanpaBiaya = ViewBindings.findChildViewById(rootView, id);
        if (linearTanpaBiaya == null) {
          break missingId;
        }

        // No lookup or null check is needed because the root itself is used; if rootView is not a
        // ConstraintLayout, the cast throws ClassCastException here, after the earlier lookups
        // have passed and before any of the following ids are checked.
        ConstraintLayout mainLayout = (ConstraintLayout) rootView;

        id = R.id.productError;
        TextView productError = ViewBindings.findChildViewById(rootView, id);
        if (productError == null) {
          break missingId;
        }

        id = R.id.redeem_layout;
        RelativeLayout redeemLayout = ViewBindings.findChildViewById(rootView, id);
        if (redeemLayout == null) {
          break missingId;
        }

        id = R.id.selectAllCheckBox;
        AppCompatCheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (selectAllCheckBox == null) {
          break missingId;
        }

        id = R.id.specialPriceRootTitle;
        RootTitleRecycler specialPriceRootTitle = ViewBindings.findChildViewById(rootView, id);
        if (specialPriceRootTitle == null) {
          break missingId;
        }

        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
          break missingId;
        }

        id = R.id.toolTipLayout;
        ToolTipLayout toolTipLayout = ViewBindings.findChildViewById(rootView, id);
        if (toolTipLayout == null) {
          break missingId;
        }

        id = com.belvarel.soco.R.id.toolbar;
        ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        id = R.id.top_popup_view;
        MyBagTopPopup topPopupView = ViewBindings.findChildViewById(rootView, id);
        if (topPopupView == null) {
          break missingId;
        }

        // Same pattern as gwp_product_layout: the raw view is null-checked, then wrapped, and only
        // the wrapper is kept.
        id = R.id.trusted_review;
        View trustedReview = ViewBindings.findChildViewById(rootView, id);
        if (trustedReview == null) {
          break missingId;
        }
        TrustedReviewBagBinding trustedReviewBinding = TrustedReviewBagBinding.bind(trustedReview);

        id = R.id.tv_redeem_voucher_egift;
        TextView tvRedeemVoucherEgift = ViewBindings.findChildViewById(rootView, id);
        if (tvRedeemVoucherEgift == null) {
          break missingId;
        }

        id = R.id.tvRemoveVoucher;
        TextView tvRemoveVoucher = ViewBindings.findChildViewById(rootView, id);
        if (tvRemoveVoucher == null) {
          break missingId;
        }

        id = R.id.undo_btn;
        TextView undoBtn = ViewBindings.findChildViewById(rootView, id);
        if (undoBtn == null) {
          break missingId;
        }

        id = R.id.undo_card;
        CardView undoCard = ViewBindings.findChildViewById(rootView, id);
        if (undoCard == null) {
          break missingId;
        }

        id = R.id.undo_icon;
        AppCompatImageView undoIcon = ViewBindings.findChildViewById(rootView, id);
        if (undoIcon == null) {
          break missingId;
        }

        id = R.id.undo_text;
        TextView undoText = ViewBindings.findChildViewById(rootView, id);
        if (undoText == null) {
          break missingId;
        }

        id = R.id.wishListProductsRootTitle;
        RootTitleRecycler wishListProductsRootTitle = ViewBindings.findChildViewById(rootView, id);
        if (wishListProductsRootTitle == null) {
          break missingId;
        }

        id = R.id.wishListSelectedBtn;
        TextView wishListSelectedBtn = ViewBindings.findChildViewById(rootView, id);
        if (wishListSelectedBtn == null) {
          break missingId;
        }

        // Reached only when every lookup succeeded; the arguments must match the constructor's
        // parameters position by position, and since many share a type such as TextView, a swapped
        // pair would still compile but bind the wrong views.
        return new ActivityMyBagBinding((ConstraintLayout) rootView, beautyXchangeAlertViewBinding,
            bulkActionLayout, buttonTotalLayout, cardView, cartRecyclerView, cartTotal, checkoutBtn,
            checkoutBtnWait, closeDeletedPopupIv, contentLayout, deleteSelectedBtn, dot1, dot2,
            emptyView, errorView, guestLoginMsgLayout, guestMsg1Tv, guestMsg2Tv,
            gwpProductLayoutBinding, imgRp, ivArrow, ivDiscount, layoutRemove, linearTanpaBiaya,
            mainLayout, productError, redeemLayout, selectAllCheckBox, specialPriceRootTitle,
            swipeRefresh, toolTipLayout, toolbar, topPopupView, trustedReviewBinding,
            tvRedeemVoucherEgift, tvRemoveVoucher, undoBtn, undoCard, undoIcon, undoText,
            wishListProductsRootTitle, wishListSelectedBtn);
      }
    }
    // Turns the numeric id left by the failed lookup into its full resource name
    // (package:type/entry), so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a broken layout and reported as an unchecked exception, so
    // callers of bind and inflate never receive a partial binding or a null to test for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
