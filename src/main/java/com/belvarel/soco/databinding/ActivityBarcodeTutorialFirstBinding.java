/*
 * Binds the barcode tutorial layout, whose root is a ConstraintLayout, to typed fields. The fields
 * cover a ViewPager with a CircleIndicator, a toolbar, and several text and layout views. Both
 * inflate methods end in bind, which looks up twelve children by id in a fixed order. The first
 * lookup that returns null stops the search, and the method throws a NullPointerException carrying
 * that view's resource name. Only a complete holder is ever returned, and its fields do not change
 * afterwards.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

import me.relex.circleindicator.CircleIndicator;

/**
 * Has no public field for the root, so the ConstraintLayout is reachable only through getRoot.
 */
public final class ActivityBarcodeTutorialFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final TextViewBrandon barcodeScreen;

  @NonNull
  public final TextViewBrandon barcodeText;

  @NonNull
  public final ViewPager barcodeTutorialViewPager;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final LinearLayout pagerLayout;

  @NonNull
  public final TextViewBrandon scanBarcode;

  @NonNull
  public final TextViewBrandon textNext;

  @NonNull
  public final TextViewBrandon textSkip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CircleIndicator viewpagerPagerIndicator;

  /**
   * Only stores its arguments. bind calls it after every lookup has returned a non-null view.
   */
  private ActivityBarcodeTutorialFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backButton, @NonNull TextViewBrandon barcodeScreen,
      @NonNull TextViewBrandon barcodeText, @NonNull ViewPager barcodeTutorialViewPager,
      @NonNull ImageView btnClose, @NonNull RelativeLayout buttonLayout,
      @NonNull LinearLayout pagerLayout, @NonNull TextViewBrandon scanBarcode,
      @NonNull TextViewBrandon textNext, @NonNull TextViewBrandon textSkip, @NonNull Toolbar toolbar,
      @NonNull CircleIndicator viewpagerPagerIndicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barcodeScreen = barcodeScreen;
    this.barcodeText = barcodeText;
    this.barcodeTutorialViewPager = barcodeTutorialViewPager;
    this.btnClose = btnClose;
    this.buttonLayout = buttonLayout;
    this.pagerLayout = pagerLayout;
    this.scanBarcode = scanBarcode;
    this.textNext = textNext;
    this.textSkip = textSkip;
    this.toolbar = toolbar;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeTutorialFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so layout params the root
    // declares are not applied until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeTutorialFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind and the ConstraintLayout cast expect. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_barcode_tutorial_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeTutorialFirstBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the break leaves missingId,
    // id names the view that was missing. For example, if textNext and toolbar are both absent,
    // the message names textNext because it is checked first.
    int id;
    missingId: {
      id = R.id.backButton;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barcodeScreen;
      TextViewBrandon barcodeScreen = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScreen == null) {
        break missingId;
      }

      id = R.id.barcodeText;
      TextViewBrandon barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.barcodeTutorialViewPager;
      ViewPager barcodeTutorialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTutorialViewPager == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.pager_layout;
      LinearLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.scanBarcode;
      TextViewBrandon scanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcode == null) {
        break missingId;
      }

      id = R.id.textNext;
      TextViewBrandon textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.textSkip;
      TextViewBrandon textSkip = ViewBindings.findChildViewById(rootView, id);
      if (textSkip == null) {
        break missingId;
      }

      // The fully qualified R names the same class as the imported R, so this id resolves like the
      // others.
      id = com.belvarel.soco.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpagerPagerIndicator;
      CircleIndicator viewpagerPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPagerIndicator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. A root of another type passes every lookup
      // above and then fails with ClassCastException, not the missing-id exception.
      return new ActivityBarcodeTutorialFirstBinding((ConstraintLayout) rootView, backButton,
          barcodeScreen, barcodeText, barcodeTutorialViewPager, btnClose, buttonLayout, pagerLayout,
          scanBarcode, textNext, textSkip, toolbar, viewpagerPagerIndicator);
    }
    // getResourceName gives the full name, such as package:id/name, for the id that failed. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, so callers never see
    // a holder with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
