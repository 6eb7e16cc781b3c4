/*
 * Binds the views of the layout_add_more_product_collection layout, whose root is a
 * RelativeLayout, to typed final fields. inflate inflates the layout and passes the root to bind.
 * bind looks up each required child by ID in a fixed order and throws NullPointerException naming
 * the first one it cannot find; otherwise it builds the instance. One child is an included layout:
 * bind finds that view and passes it to LayoutNoSuggestionFoundBinding.bind, so the nested binding
 * must also succeed before this one is built. The fields only refer to views in the inflated
 * hierarchy, and the class keeps no other state.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

public final class LayoutAddMoreProductCollectionBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout and returned by getRoot. Unlike the children it is not looked up by
   * ID; it is cast from the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAddProduct;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final ConstraintLayout constraintProducts;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final TextViewBrandon errorTextMessage;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final ImageView ivCloseMax;

  /**
   * A nested binding rather than a view. It is built from the view found under
   * R.id.layout_empty_suggestion, so the included layout's children are reached through it instead
   * of through fields here.
   */
  @NonNull
  public final LayoutNoSuggestionFoundBinding layoutEmptySuggestion;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final LinearLayout linearBottomControls;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final CardView max100ErrorView;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final RecyclerView recyclerSelectedProducts;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView textProductsFound;

  @NonNull
  public final TextView textSearchFor;

  @NonNull
  public final TextView textUndo;

  /**
   * Private so that only bind creates instances, after it has checked every view for null; the
   * arguments are stored as given.
   */
  private LayoutAddMoreProductCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAddProduct, @NonNull CardView cardBottom,
      @NonNull ConstraintLayout constraintProducts, @NonNull EditText editSearch,
      @NonNull AppCompatImageView errorImage, @NonNull TextViewBrandon errorTextMessage,
      @NonNull ErrorView errorView, @NonNull AppCompatImageView imageClose,
      @NonNull ImageView ivCloseMax, @NonNull LayoutNoSuggestionFoundBinding layoutEmptySuggestion,
      @NonNull ConstraintLayout layoutSearch, @NonNull LinearLayout linearBottomControls,
      @NonNull LinearLayout linearHeader, @NonNull CardView max100ErrorView,
      @NonNull RecyclerView recyclerSearch, @NonNull RecyclerView recyclerSelectedProducts,
      @NonNull ImageView searchClear, @NonNull ImageView searchIcon,
      @NonNull TextView textProductsFound, @NonNull TextView textSearchFor,
      @NonNull TextView textUndo) {
    this.rootView = rootView;
    this.buttonAddProduct = buttonAddProduct;
    this.cardBottom = cardBottom;
    this.constraintProducts = constraintProducts;
    this.editSearch = editSearch;
    this.errorImage = errorImage;
    this.errorTextMessage = errorTextMessage;
    this.errorView = errorView;
    this.imageClose = imageClose;
    this.ivCloseMax = ivCloseMax;
    this.layoutEmptySuggestion = layoutEmptySuggestion;
    this.layoutSearch = layoutSearch;
    this.linearBottomControls = linearBottomControls;
    this.linearHeader = linearHeader;
    this.max100ErrorView = max100ErrorView;
    this.recyclerSearch = recyclerSearch;
    this.recyclerSelectedProducts = recyclerSelectedProducts;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.textProductsFound = textProductsFound;
    this.textSearchFor = textSearchFor;
    this.textUndo = textUndo;
  }

  /**
   * Returns the view passed to bind, cast to RelativeLayout when the instance was built.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddMoreProductCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddMoreProductCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only shapes the root's
    // LayoutParams. Attaching happens below, so root is the layout's own view and not the parent.
    View root = inflater.inflate(R.layout.layout_add_more_product_collection, parent, false);
    // A non-null parent is required when attachToParent is true; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is not cast until the constructor call. A root that is not a RelativeLayout therefore
   * passes every lookup first and then fails with ClassCastException.
   */
  @NonNull
  public static LayoutAddMoreProductCollectionBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the message code after the block can read which ID failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view. For example, with both
      // card_bottom and edit_search absent, the break happens at card_bottom and only that ID is
      // reported.
      id = R.id.button_add_product;
      Button buttonAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddProduct == null) {
        break missingId;
      }
      id = R.id.card_bottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }
      id = R.id.constraint_products;
      ConstraintLayout constraintProducts = ViewBindings.findChildViewById(rootView, id);
      if (constraintProducts == null) {
        break missingId;
      }
      id = R.id.edit_search;
      // The target type comes from the declared variable. If this ID belongs to a plain TextView
      // rather than an EditText, the assignment throws ClassCastException instead of producing the
      // missing-view message.
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }
      id = R.id.error_image;
      AppCompatImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }
      id = R.id.error_text_message;
      TextViewBrandon errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }
      id = R.id.iv_close_max;
      ImageView ivCloseMax = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMax == null) {
        break missingId;
      }
      id = R.id.layout_empty_suggestion;
      // Looked up as a plain View because it is the included layout's root; the nested bind on the
      // next line checks that layout's own children.
      View layoutEmptySuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptySuggestion == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates out of this method, and the remaining
      // lookups below never run.
      LayoutNoSuggestionFoundBinding binding_layoutEmptySuggestion = LayoutNoSuggestionFoundBinding.bind(layoutEmptySuggestion);

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      id = R.id.linear_bottom_controls;
      LinearLayout linearBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomControls == null) {
        break missingId;
      }
      id = R.id.linear_header;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }
      id = R.id.max_100_error_view;
      CardView max100ErrorView = ViewBindings.findChildViewById(rootView, id);
      if (max100ErrorView == null) {
        break missingId;
      }
      id = R.id.recycler_search;
      RecyclerView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }
      id = R.id.recycler_selected_products;
      RecyclerView recyclerSelectedProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelectedProducts == null) {
        break missingId;
      }
      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }
      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }
      id = R.id.text_products_found;
      TextView textProductsFound = ViewBindings.findChildViewById(rootView, id);
      if (textProductsFound == null) {
        break missingId;
      }
      id = R.id.text_search_for;
      TextView textSearchFor = ViewBindings.findChildViewById(rootView, id);
      if (textSearchFor == null) {
        break missingId;
      }
      id = R.id.text_undo;
      TextView textUndo = ViewBindings.findChildViewById(rootView, id);
      if (textUndo == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind have succeeded; the cast to
      // RelativeLayout happens here, after all of them.
      return new LayoutAddMoreProductCollectionBinding((RelativeLayout) rootView, buttonAddProduct,
          cardBottom, constraintProducts, editSearch, errorImage, errorTextMessage, errorView,
          imageClose, ivCloseMax, binding_layoutEmptySuggestion, layoutSearch, linearBottomControls,
          linearHeader, max100ErrorView, recyclerSearch, recyclerSelectedProducts, searchClear,
          searchIcon, textProductsFound, textSearchFor, textUndo);
    }
    // Only reached through a break, so id is the first required view found missing in the order
    // above. The message ends with the full resource name, e.g.
    // "com.belvarel.soco:id/card_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
