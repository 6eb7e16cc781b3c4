/*
 * Wraps the toolbar_soco_regular layout so callers get typed, non-null references to its toolbar
 * children instead of calling findViewById. inflate builds the view tree and hands its root to
 * bind. bind resolves each child id in a fixed order, throws at the first absent one, and
 * otherwise passes the root and all children to the private constructor. Unlike
 * ToolbarSocoBinding, no public field points at the root; it is reachable only through getRoot,
 * and bind requires it to be a LinearLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ToolbarSocoRegularBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLineToolbar;

  @NonNull
  public final AppCompatImageView imgCartSoco;

  @NonNull
  public final AppCompatImageView imgCloseBar;

  @NonNull
  public final AppCompatImageView imgHamburgerSoco;

  @NonNull
  public final AppCompatImageView imgLogoSoco;

  @NonNull
  public final AppCompatImageView imgNotificationSoco;

  /**
   * This field is bound to the id imgSearchSoco, which differs from the img_search_soco id used by
   * the field of the same name in ToolbarSocoBinding.
   */
  @NonNull
  public final AppCompatImageView imgSearchSoco;

  @NonNull
  public final AppCompatImageView ivNeedHelp;

  @NonNull
  public final LinearLayout linearIcon;

  /**
   * scanBarCode and scanBarcode are two separate views, bound to the ids scan_bar_code and
   * scan_barcode. Their names differ only in the case of one letter, so pick the field by its id.
   */
  @NonNull
  public final AppCompatImageView scanBarCode;

  @NonNull
  public final AppCompatImageView scanBarcode;

  @NonNull
  public final RelativeLayout searchScreen;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextViewBrandon txtCartSoco;

  @NonNull
  public final TextViewBrandon txtNotifSoco;

  @NonNull
  public final TextViewBrandon txtTitleToolbar;

  /**
   * Private, so only bind calls it, and bind does so only after every lookup has succeeded. The
   * constructor itself checks nothing.
   */
  private ToolbarSocoRegularBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLineToolbar, @NonNull AppCompatImageView imgCartSoco,
      @NonNull AppCompatImageView imgCloseBar, @NonNull AppCompatImageView imgHamburgerSoco,
      @NonNull AppCompatImageView imgLogoSoco, @NonNull AppCompatImageView imgNotificationSoco,
      @NonNull AppCompatImageView imgSearchSoco, @NonNull AppCompatImageView ivNeedHelp,
      @NonNull LinearLayout linearIcon, @NonNull AppCompatImageView scanBarCode,
      @NonNull AppCompatImageView scanBarcode, @NonNull RelativeLayout searchScreen,
      @NonNull TextView tvNeedHelp, @NonNull TextViewBrandon txtCartSoco,
      @NonNull TextViewBrandon txtNotifSoco, @NonNull TextViewBrandon txtTitleToolbar) {
    this.rootView = rootView;
    this.bottomLineToolbar = bottomLineToolbar;
    this.imgCartSoco = imgCartSoco;
    this.imgCloseBar = imgCloseBar;
    this.imgHamburgerSoco = imgHamburgerSoco;
    this.imgLogoSoco = imgLogoSoco;
    this.imgNotificationSoco = imgNotificationSoco;
    this.imgSearchSoco = imgSearchSoco;
    this.ivNeedHelp = ivNeedHelp;
    this.linearIcon = linearIcon;
    this.scanBarCode = scanBarCode;
    this.scanBarcode = scanBarcode;
    this.searchScreen = searchScreen;
    this.tvNeedHelp = tvNeedHelp;
    this.txtCartSoco = txtCartSoco;
    this.txtNotifSoco = txtNotifSoco;
    this.txtTitleToolbar = txtTitleToolbar;
  }

  /**
   * The covariant return type lets callers treat the root as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied, and the caller has to attach the
   * view itself.
   */
  @NonNull
  public static ToolbarSocoRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because attaching calls parent.addView.
   */
  @NonNull
  public static ToolbarSocoRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, which bind expects,
    // rather than the parent. Attachment then happens by hand, before binding.
    View root = inflater.inflate(R.layout.toolbar_soco_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up under rootView and assigned to its declared type. An id that exists
   * but sits on a different view class therefore throws ClassCastException, not the missing-view
   * error.
   */
  @NonNull
  public static ToolbarSocoRegularBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the error below.
    int id;
    // Only the first missing id in this order is reported. For example, if imgCloseBar and
    // linearIcon are both absent, the error names imgCloseBar.
    missingId: {
      id = R.id.bottom_line_toolbar;
      View bottomLineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineToolbar == null) {
        break missingId;
      }

      id = R.id.imgCartSoco;
      AppCompatImageView imgCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgCartSoco == null) {
        break missingId;
      }

      id = R.id.imgCloseBar;
      AppCompatImageView imgCloseBar = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBar == null) {
        break missingId;
      }

      id = R.id.imgHamburgerSoco;
      AppCompatImageView imgHamburgerSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgHamburgerSoco == null) {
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

      id = R.id.imgSearchSoco;
      AppCompatImageView imgSearchSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchSoco == null) {
        break missingId;
      }

      id = R.id.ivNeedHelp;
      AppCompatImageView ivNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedHelp == null) {
        break missingId;
      }

      id = R.id.linearIcon;
      LinearLayout linearIcon = ViewBindings.findChildViewById(rootView, id);
      if (linearIcon == null) {
        break missingId;
      }

      id = R.id.scan_bar_code;
      AppCompatImageView scanBarCode = ViewBindings.findChildViewById(rootView, id);
      if (scanBarCode == null) {
        break missingId;
      }

      id = R.id.scan_barcode;
      AppCompatImageView scanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcode == null) {
        break missingId;
      }

      id = R.id.search_screen;
      RelativeLayout searchScreen = ViewBindings.findChildViewById(rootView, id);
      if (searchScreen == null) {
        break missingId;
      }

      id = R.id.tv_need_help;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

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

      id = R.id.txt_title_toolbar;
      TextViewBrandon txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      // The root cast runs only after all child lookups have succeeded. A root that is not a
      // LinearLayout then throws ClassCastException.
      return new ToolbarSocoRegularBinding((LinearLayout) rootView, bottomLineToolbar, imgCartSoco,
          imgCloseBar, imgHamburgerSoco, imgLogoSoco, imgNotificationSoco, imgSearchSoco,
          ivNeedHelp, linearIcon, scanBarCode, scanBarcode, searchScreen, tvNeedHelp, txtCartSoco,
          txtNotifSoco, txtTitleToolbar);
    }
    // id keeps the value of the lookup that failed. For example, a missing linearIcon gives a
    // message ending with ":id/linearIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
