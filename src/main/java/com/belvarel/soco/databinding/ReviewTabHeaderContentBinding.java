/*
 * Gives typed access to the views of the review_tab_header_content layout through seventeen public
 * final fields plus the private root. inflate creates the tree and passes its root to bind, which
 * checks every child id in a fixed order. bind builds the object only when all seventeen are
 * present; otherwise it throws, naming the first absent one. Every field here, including the
 * nested ConstraintLayout searchLayout, is found by id, and the root itself is reachable only
 * through getRoot.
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
import com.belvarel.soco.view.LoginRegistrationRewardsPointsView;

public final class ReviewTabHeaderContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bagIconLayout;

  @NonNull
  public final CardView categoryBrandCardview;

  @NonNull
  public final LinearLayout exploreBrandLinearLayout;

  @NonNull
  public final LinearLayout exploreCategoryLinearLayout;

  @NonNull
  public final AppCompatImageView imgCartSoco;

  @NonNull
  public final ImageView imgNotificationSoco;

  @NonNull
  public final AppCompatImageView imgSearchSoco;

  @NonNull
  public final LoginRegistrationRewardsPointsView loginRegistartionRewardsView;

  @NonNull
  public final ImageView logoSoco;

  @NonNull
  public final FrameLayout notificationSocoParent;

  @NonNull
  public final AppCompatImageView scanbarcode;

  /**
   * A ConstraintLayout found by id under the root, a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView txtCartSoco;

  @NonNull
  public final TextView txtNotifSoco;

  @NonNull
  public final TextView txtTitleToolbar;

  @NonNull
  public final View view;

  @NonNull
  public final View viewShadow;

  /**
   * Private; bind is the only caller, and only once all seventeen lookups have returned non-null
   * views.
   */
  private ReviewTabHeaderContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bagIconLayout, @NonNull CardView categoryBrandCardview,
      @NonNull LinearLayout exploreBrandLinearLayout,
      @NonNull LinearLayout exploreCategoryLinearLayout, @NonNull AppCompatImageView imgCartSoco,
      @NonNull ImageView imgNotificationSoco, @NonNull AppCompatImageView imgSearchSoco,
      @NonNull LoginRegistrationRewardsPointsView loginRegistartionRewardsView,
      @NonNull ImageView logoSoco, @NonNull FrameLayout notificationSocoParent,
      @NonNull AppCompatImageView scanbarcode, @NonNull ConstraintLayout searchLayout,
      @NonNull TextView txtCartSoco, @NonNull TextView txtNotifSoco,
      @NonNull TextView txtTitleToolbar, @NonNull View view, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.bagIconLayout = bagIconLayout;
    this.categoryBrandCardview = categoryBrandCardview;
    this.exploreBrandLinearLayout = exploreBrandLinearLayout;
    this.exploreCategoryLinearLayout = exploreCategoryLinearLayout;
    this.imgCartSoco = imgCartSoco;
    this.imgNotificationSoco = imgNotificationSoco;
    this.imgSearchSoco = imgSearchSoco;
    this.loginRegistartionRewardsView = loginRegistartionRewardsView;
    this.logoSoco = logoSoco;
    this.notificationSocoParent = notificationSocoParent;
    this.scanbarcode = scanbarcode;
    this.searchLayout = searchLayout;
    this.txtCartSoco = txtCartSoco;
    this.txtNotifSoco = txtNotifSoco;
    this.txtTitleToolbar = txtTitleToolbar;
    this.view = view;
    this.viewShadow = viewShadow;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View, so callers need no cast to use it
   * as one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is left detached.
   */
  @NonNull
  public static ReviewTabHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewTabHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind needs. Attaching is done
    // separately by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.review_tab_header_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, so it can wrap a tree that was inflated
   * elsewhere, not only one built by inflate.
   */
  @NonNull
  public static ReviewTabHeaderContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed check breaks out of this block to the throw below with id still set, so only the
    // first absent view is reported. For example, if logoSoco is missing, the eight views before
    // it were found, the eight after it are never searched, and the message names ":id/logoSoco".
    missingId: {
      id = R.id.bagIconLayout;
      // The lookup's result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the missing-view message.
      FrameLayout bagIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (bagIconLayout == null) {
        break missingId;
      }

      id = R.id.categoryBrandCardview;
      CardView categoryBrandCardview = ViewBindings.findChildViewById(rootView, id);
      if (categoryBrandCardview == null) {
        break missingId;
      }

      id = R.id.exploreBrandLinearLayout;
      LinearLayout exploreBrandLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreBrandLinearLayout == null) {
        break missingId;
      }

      id = R.id.exploreCategoryLinearLayout;
      LinearLayout exploreCategoryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreCategoryLinearLayout == null) {
        break missingId;
      }

      id = R.id.img_cart_soco;
      AppCompatImageView imgCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgCartSoco == null) {
        break missingId;
      }

      id = R.id.img_notification_soco;
      ImageView imgNotificationSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationSoco == null) {
        break missingId;
      }

      id = R.id.img_search_soco;
      AppCompatImageView imgSearchSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchSoco == null) {
        break missingId;
      }

      id = R.id.loginRegistartionRewardsView;
      LoginRegistrationRewardsPointsView loginRegistartionRewardsView = ViewBindings.findChildViewById(rootView, id);
      if (loginRegistartionRewardsView == null) {
        break missingId;
      }

      id = R.id.logoSoco;
      ImageView logoSoco = ViewBindings.findChildViewById(rootView, id);
      if (logoSoco == null) {
        break missingId;
      }

      id = R.id.notification_soco_parent;
      FrameLayout notificationSocoParent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSocoParent == null) {
        break missingId;
      }

      id = R.id.scanbarcode;
      AppCompatImageView scanbarcode = ViewBindings.findChildViewById(rootView, id);
      if (scanbarcode == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.txt_cart_soco;
      TextView txtCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (txtCartSoco == null) {
        break missingId;
      }

      id = R.id.txt_notif_soco;
      TextView txtNotifSoco = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifSoco == null) {
        break missingId;
      }

      id = R.id.txtTitleToolbar;
      TextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      id = R.id.view;
      // Assigned to a plain View, so a view of any class with this id passes; only absence fails.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root cast comes last, after every child check, so a root that is not a
      // ConstraintLayout but has all the ids fails here with ClassCastException.
      return new ReviewTabHeaderContentBinding((ConstraintLayout) rootView, bagIconLayout,
          categoryBrandCardview, exploreBrandLinearLayout, exploreCategoryLinearLayout, imgCartSoco,
          imgNotificationSoco, imgSearchSoco, loginRegistartionRewardsView, logoSoco,
          notificationSocoParent, scanbarcode, searchLayout, txtCartSoco, txtNotifSoco,
          txtTitleToolbar, view, viewShadow);
    }
    // getResourceName gives the package:type/entry name, e.g.
    // "com.belvarel.soco:id/viewShadow". The exception is a NullPointerException so callers see
    // the same type as a null view access.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through a break, so id always holds one of the seventeen ids above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
