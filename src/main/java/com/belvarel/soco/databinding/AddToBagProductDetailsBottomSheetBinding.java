/*
 * Gives typed access to the add_to_bag_product_details_bottom_sheet layout: a LinearLayout root
 * with product detail fields, a pre-order row, an error view, a RecyclerView and three
 * ButtonBrandonNew buttons. Callers either inflate it, optionally attaching it to a parent, or
 * pass an existing root to bind. bind looks up the twenty-three child ids one after another and
 * stops at the first absent one, reporting it through a NullPointerException rather than returning
 * a partial holder. Since the constructor is private and only bind calls it, every public field of
 * a returned instance refers to a view found under that same root.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

public final class AddToBagProductDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot as a LinearLayout, held apart from the nested
   * linearButtons.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBrandonNew continueShoppingButton;

  @NonNull
  public final ImageView crossImg;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout frmlyout;

  @NonNull
  public final ButtonBrandonNew goToShoppingBagButton;

  @NonNull
  public final TextViewBrandon headerText;

  @NonNull
  public final AppCompatImageView imageBagIcon;

  /**
   * A nested LinearLayout under the root, not the root itself; the two share a type but are
   * separate views.
   */
  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final AppCompatImageView preOrderIcon;

  @NonNull
  public final RelativeLayout preOrderLL;

  /**
   * Held as a plain TextView, unlike most labels here, so only TextView methods are available on
   * it without a cast.
   */
  @NonNull
  public final TextView preOrderText;

  @NonNull
  public final ConstraintLayout productDetailLayout;

  @NonNull
  public final TextViewBrandon productDetails;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextViewBrandon productName;

  @NonNull
  public final RecyclerView recyclerViewRootContent;

  @NonNull
  public final TextViewBrandon sizeText;

  @NonNull
  public final TextViewBrandon sizeTextValue;

  @NonNull
  public final TextViewBrandon textBagHead;

  /**
   * Bound as a ButtonBrandonNew; the assignment casts whatever view has this id, so a view of
   * another type throws ClassCastException in bind rather than causing a break.
   */
  @NonNull
  public final ButtonBrandonNew textGoToShoppingExchnage;

  @NonNull
  public final TextViewBrandon textHeadline;

  /**
   * viewBottom and viewBottomBag are held as plain View, so only View methods apply to them
   * without a cast.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewBottomBag;

  /**
   * bind is the only caller, and many parameters share the TextViewBrandon type, so swapping two
   * arguments would compile; the order must match the list bind passes.
   */
  private AddToBagProductDetailsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonBrandonNew continueShoppingButton, @NonNull ImageView crossImg,
      @NonNull ErrorView errorView, @NonNull FrameLayout frmlyout,
      @NonNull ButtonBrandonNew goToShoppingBagButton, @NonNull TextViewBrandon headerText,
      @NonNull AppCompatImageView imageBagIcon, @NonNull LinearLayout linearButtons,
      @NonNull AppCompatImageView preOrderIcon, @NonNull RelativeLayout preOrderLL,
      @NonNull TextView preOrderText, @NonNull ConstraintLayout productDetailLayout,
      @NonNull TextViewBrandon productDetails, @NonNull ImageView productImage,
      @NonNull TextViewBrandon productName, @NonNull RecyclerView recyclerViewRootContent,
      @NonNull TextViewBrandon sizeText, @NonNull TextViewBrandon sizeTextValue,
      @NonNull TextViewBrandon textBagHead, @NonNull ButtonBrandonNew textGoToShoppingExchnage,
      @NonNull TextViewBrandon textHeadline, @NonNull View viewBottom,
      @NonNull View viewBottomBag) {
    this.rootView = rootView;
    this.continueShoppingButton = continueShoppingButton;
    this.crossImg = crossImg;
    this.errorView = errorView;
    this.frmlyout = frmlyout;
    this.goToShoppingBagButton = goToShoppingBagButton;
    this.headerText = headerText;
    this.imageBagIcon = imageBagIcon;
    this.linearButtons = linearButtons;
    this.preOrderIcon = preOrderIcon;
    this.preOrderLL = preOrderLL;
    this.preOrderText = preOrderText;
    this.productDetailLayout = productDetailLayout;
    this.productDetails = productDetails;
    this.productImage = productImage;
    this.productName = productName;
    this.recyclerViewRootContent = recyclerViewRootContent;
    this.sizeText = sizeText;
    this.sizeTextValue = sizeTextValue;
    this.textBagHead = textBagHead;
    this.textGoToShoppingExchnage = textGoToShoppingExchnage;
    this.textHeadline = textHeadline;
    this.viewBottom = viewBottom;
    this.viewBottomBag = viewBottomBag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToBagProductDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: with no parent, the root's layout_ attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToBagProductDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root instead of the parent, whose layout
    // params still apply; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.add_to_bag_product_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToBagProductDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first missing view.
    int id;
    // Lookups run in declaration order; with several ids absent, only the earliest is reported,
    // for example continue_shopping_button ahead of cross_img.
    missingId: {
      id = R.id.continue_shopping_button;
      ButtonBrandonNew continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.cross_img;
      ImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.error_view;
      // error_view must resolve to an ErrorView; a view of another type under this id makes the
      // implicit cast throw ClassCastException instead of breaking out.
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.frmlyout;
      FrameLayout frmlyout = ViewBindings.findChildViewById(rootView, id);
      if (frmlyout == null) {
        break missingId;
      }

      id = R.id.go_to_shopping_bag_button;
      ButtonBrandonNew goToShoppingBagButton = ViewBindings.findChildViewById(rootView, id);
      if (goToShoppingBagButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextViewBrandon headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.image_bag_icon;
      AppCompatImageView imageBagIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBagIcon == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.preOrderIcon;
      AppCompatImageView preOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (preOrderIcon == null) {
        break missingId;
      }

      id = R.id.preOrderLL;
      RelativeLayout preOrderLL = ViewBindings.findChildViewById(rootView, id);
      if (preOrderLL == null) {
        break missingId;
      }

      id = R.id.preOrderText;
      TextView preOrderText = ViewBindings.findChildViewById(rootView, id);
      if (preOrderText == null) {
        break missingId;
      }

      id = R.id.product_detail_layout;
      ConstraintLayout productDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLayout == null) {
        break missingId;
      }

      id = R.id.product_details;
      TextViewBrandon productDetails = ViewBindings.findChildViewById(rootView, id);
      if (productDetails == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextViewBrandon productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.recyclerView_root_content;
      // bind only locates the RecyclerView and attaches no adapter or layout manager to it.
      RecyclerView recyclerViewRootContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRootContent == null) {
        break missingId;
      }

      // sizeText, product_image and product_name also occur in add_to_bag_dialog; each lookup
      // stays under this root, so the two layouts do not interfere.
      id = R.id.sizeText;
      TextViewBrandon sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.sizeTextValue;
      TextViewBrandon sizeTextValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextValue == null) {
        break missingId;
      }

      id = R.id.text_bag_head;
      TextViewBrandon textBagHead = ViewBindings.findChildViewById(rootView, id);
      if (textBagHead == null) {
        break missingId;
      }

      id = R.id.text_go_to_shopping_exchnage;
      ButtonBrandonNew textGoToShoppingExchnage = ViewBindings.findChildViewById(rootView, id);
      if (textGoToShoppingExchnage == null) {
        break missingId;
      }

      id = R.id.text_headline;
      TextViewBrandon textHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textHeadline == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_bottom_bag;
      View viewBottomBag = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBag == null) {
        break missingId;
      }

      // All twenty-three views were found; the cast needs the root to be a LinearLayout, as the
      // inflated layout's root is.
      return new AddToBagProductDetailsBottomSheetBinding((LinearLayout) rootView,
          continueShoppingButton, crossImg, errorView, frmlyout, goToShoppingBagButton, headerText,
          imageBagIcon, linearButtons, preOrderIcon, preOrderLL, preOrderText, productDetailLayout,
          productDetails, productImage, productName, recyclerViewRootContent, sizeText,
          sizeTextValue, textBagHead, textGoToShoppingExchnage, textHeadline, viewBottom,
          viewBottomBag);
    }
    // Turns the numeric id into its package:type/entry name, so a missing view_bottom_bag gives a
    // message ending in id/view_bottom_bag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
