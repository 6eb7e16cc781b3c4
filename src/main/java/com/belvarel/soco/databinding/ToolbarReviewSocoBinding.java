/*
 * Wraps the toolbar_review_soco layout, whose root is a ConstraintLayout, and exposes twenty child
 * views as public final fields, one of them the root itself. inflate builds the view tree and
 * passes its root to bind; bind can also be called alone on a view already inflated from this
 * layout. bind looks up nineteen children by ID in a fixed order and calls the private constructor
 * only once all are found, so a returned instance has no null fields. The first absent view ends
 * the process with a NullPointerException that names it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Holds references only and keeps no other state. Every field is final, so the set of views
 * captured when bind succeeds cannot change afterwards.
 */
public final class ToolbarReviewSocoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and also exposed publicly as
   * toolbarSocoLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final FrameLayout cartLay;

  @NonNull
  public final CardView categoryAndBrandCardView;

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
  public final ImageView imageViewHeader;

  @NonNull
  public final AppCompatImageView imgCartSoco;

  @NonNull
  public final AppCompatImageView imgLogoSoco;

  @NonNull
  public final AppCompatImageView imgNotificationSoco;

  @NonNull
  public final AppCompatImageView imgSearchSoco;

  @NonNull
  public final FrameLayout notificationSocoParent;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Set from the root view in bind, not from a child lookup, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout toolbarSocoLayout;

  @NonNull
  public final TextViewBrandon tvSearchProd;

  @NonNull
  public final TextViewBrandon txtCartSoco;

  @NonNull
  public final TextViewBrandon txtNotifSoco;

  /**
   * Typed as a plain View, so bind accepts whatever view class sits at its ID, and callers see
   * only View methods.
   */
  @NonNull
  public final View view;

  /**
   * Private, so only bind creates instances, after it has checked every argument against null; the
   * constructor copies references and does nothing else.
   */
  private ToolbarReviewSocoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull FrameLayout cartLay,
      @NonNull CardView categoryAndBrandCardView, @NonNull LinearLayout categoryBrandLayout,
      @NonNull LinearLayout exploreBrandLinearLayout, @NonNull TextView exploreBrandTv,
      @NonNull LinearLayout exploreCategoryLinearLayout, @NonNull TextView exploreCategoryTv,
      @NonNull ImageView imageViewHeader, @NonNull AppCompatImageView imgCartSoco,
      @NonNull AppCompatImageView imgLogoSoco, @NonNull AppCompatImageView imgNotificationSoco,
      @NonNull AppCompatImageView imgSearchSoco, @NonNull FrameLayout notificationSocoParent,
      @NonNull ConstraintLayout searchLayout, @NonNull ConstraintLayout toolbarSocoLayout,
      @NonNull TextViewBrandon tvSearchProd, @NonNull TextViewBrandon txtCartSoco,
      @NonNull TextViewBrandon txtNotifSoco, @NonNull View view) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cartLay = cartLay;
    this.categoryAndBrandCardView = categoryAndBrandCardView;
    this.categoryBrandLayout = categoryBrandLayout;
    this.exploreBrandLinearLayout = exploreBrandLinearLayout;
    this.exploreBrandTv = exploreBrandTv;
    this.exploreCategoryLinearLayout = exploreCategoryLinearLayout;
    this.exploreCategoryTv = exploreCategoryTv;
    this.imageViewHeader = imageViewHeader;
    this.imgCartSoco = imgCartSoco;
    this.imgLogoSoco = imgLogoSoco;
    this.imgNotificationSoco = imgNotificationSoco;
    this.imgSearchSoco = imgSearchSoco;
    this.notificationSocoParent = notificationSocoParent;
    this.searchLayout = searchLayout;
    this.toolbarSocoLayout = toolbarSocoLayout;
    this.tvSearchProd = tvSearchProd;
    this.txtCartSoco = txtCartSoco;
    this.txtNotifSoco = txtNotifSoco;
    this.view = view;
  }

  /**
   * Fulfils ViewBinding, returning the ConstraintLayout root with its narrower type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and attachToParent false, so the root comes
   * back detached and without parent layout params.
   */
  @NonNull
  public static ToolbarReviewSocoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarReviewSocoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root. When attachToParent is true,
    // the parent still shapes layout params here and addView then attaches the root, so bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.toolbar_review_soco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, so its lookups run within this layout's subtree rather than
    // the wider hierarchy the parent belongs to.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since bind casts it to one both for toolbarSocoLayout and
   * for the constructor's rootView argument; any other root type throws ClassCastException.
   */
  @NonNull
  public static ToolbarReviewSocoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // The label lets each failed check jump past the return with id left at the failing ID, so
    // falling out of the block always means a view was missing.
    missingId: {
      id = R.id.action_bar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = 2131362473;
      FrameLayout cartLay = ViewBindings.findChildViewById(rootView, id);
      if (cartLay == null) {
        break missingId;
      }

      id = 2131362477;
      CardView categoryAndBrandCardView = ViewBindings.findChildViewById(rootView, id);
      if (categoryAndBrandCardView == null) {
        break missingId;
      }

      id = 2131362479;
      LinearLayout categoryBrandLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryBrandLayout == null) {
        break missingId;
      }

      id = 2131363391;
      LinearLayout exploreBrandLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreBrandLinearLayout == null) {
        break missingId;
      }

      id = 2131363392;
      TextView exploreBrandTv = ViewBindings.findChildViewById(rootView, id);
      if (exploreBrandTv == null) {
        break missingId;
      }

      id = 2131363393;
      LinearLayout exploreCategoryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreCategoryLinearLayout == null) {
        break missingId;
      }

      id = 2131363394;
      TextView exploreCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (exploreCategoryTv == null) {
        break missingId;
      }

      id = 2131363880;
      ImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = 2131364044;
      AppCompatImageView imgCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgCartSoco == null) {
        break missingId;
      }

      id = 2131364075;
      AppCompatImageView imgLogoSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoSoco == null) {
        break missingId;
      }

      id = 2131364088;
      AppCompatImageView imgNotificationSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationSoco == null) {
        break missingId;
      }

      id = R.id.img_search_soco;
      AppCompatImageView imgSearchSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchSoco == null) {
        break missingId;
      }

      id = R.id.notification_soco_parent;
      FrameLayout notificationSocoParent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSocoParent == null) {
        break missingId;
      }

      id = 2131366052;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // No lookup and no null check here, and id is not changed, because the root itself serves as
      // this field.
      ConstraintLayout toolbarSocoLayout = (ConstraintLayout) rootView;

      id = 2131367284;
      TextViewBrandon tvSearchProd = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchProd == null) {
        break missingId;
      }

      id = 2131367408;
      TextViewBrandon txtCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (txtCartSoco == null) {
        break missingId;
      }

      id = 2131367458;
      TextViewBrandon txtNotifSoco = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifSoco == null) {
        break missingId;
      }

      id = 2131367638;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments match the constructor positionally, and many share a type, such as the
      // LinearLayout and TextViewBrandon groups, so a swap would compile yet wire the wrong views.
      return new ToolbarReviewSocoBinding((ConstraintLayout) rootView, actionBar, cartLay,
          categoryAndBrandCardView, categoryBrandLayout, exploreBrandLinearLayout, exploreBrandTv,
          exploreCategoryLinearLayout, exploreCategoryTv, imageViewHeader, imgCartSoco,
          imgLogoSoco, imgNotificationSoco, imgSearchSoco, notificationSocoParent, searchLayout,
          toolbarSocoLayout, tvSearchProd, txtCartSoco, txtNotifSoco, view);
    }
    // Converts the failing integer ID into a resource name for the message; getResourceName throws
    // Resources.NotFoundException instead if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the view at R.id.img_search_soco is absent, lookups stop there, the views
    // after it are never searched, and the message ends with that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
