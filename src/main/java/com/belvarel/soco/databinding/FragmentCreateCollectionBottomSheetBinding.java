/*
 * Gives callers typed, ready-made references to the child views of the layout
 * R.layout.fragment_create_collection_bottom_sheet, so they can reach widgets through fields
 * instead of looking them up again and again. Control runs from either inflate overload to bind,
 * and then to the private constructor. inflate builds the view tree and may attach it to a parent.
 * bind resolves each required ID below the root in a fixed order and wraps the view with ID
 * layout_empty_suggestion in its own LayoutNoSuggestionFoundBinding. Each instance holds only
 * final view references that are set once, and it needs no call order after bind returns.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * assigned exactly once, so a binding stays tied to the single view tree it was built from; a new
 * tree needs a new bind call.
 */
public final class FragmentCreateCollectionBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed RelativeLayout because bind casts the root it is given to
   * that class before calling the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonCreate;

  /**
   * Unlike buttonBack, buttonCreate and buttonUploadImage, which are plain Button, this field has
   * the project's ButtonBrandonNew type, so callers can use that type's members without a cast.
   */
  @NonNull
  public final ButtonBrandonNew buttonNext;

  @NonNull
  public final ToggleButton buttonToggle;

  @NonNull
  public final Button buttonUploadImage;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardButton;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ConstraintLayout constraintCoverImage;

  /**
   * Paired with R.id.constraint_fill_colection in bind. If you rename either this field or that ID
   * alone, the pairing between them breaks.
   */
  @NonNull
  public final ConstraintLayout constraintFillColection;

  @NonNull
  public final ConstraintLayout constraintProducts;

  @NonNull
  public final EditText editCollectionName;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final TextViewBrandon errorTextMessage;

  /**
   * errorImage and errorTextMessage are looked up from the root like every other field, not
   * through this ErrorView, so these three references are independent of one another.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout frameHead;

  @NonNull
  public final FrameLayout frameImage;

  @NonNull
  public final AppCompatImageView iconCenter;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final ImageView imageCropped;

  @NonNull
  public final AppCompatImageView imageDelete;

  @NonNull
  public final AppCompatImageView imageEdit;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final ImageView ivCloseMax;

  /**
   * Holds a nested binding rather than a View. Callers reach the children of the
   * layout_empty_suggestion view through this object, and its root is the view that bind found
   * under that ID.
   */
  @NonNull
  public final LayoutNoSuggestionFoundBinding layoutEmptySuggestion;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final LinearLayout linearBottomControls;

  @NonNull
  public final LinearLayout linearHeader;

  /**
   * Typed CardView, not a text widget, so any text it shows has to be reached through its own
   * children.
   */
  @NonNull
  public final CardView max100ErrorView;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final RecyclerView recyclerSelectedProducts;

  @NonNull
  public final HorizontalScrollView scrollContainer;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView textCollectionName;

  @NonNull
  public final TextView textCollectionNameCount;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textDescriptionCount;

  @NonNull
  public final TextView textErrorCollection;

  @NonNull
  public final TextView textErrorDescription;

  @NonNull
  public final TextView textHeadOptional;

  /**
   * Despite the text prefix, this is an AppCompatImageView, as is textHeadVisibilityInfo, so
   * TextView methods are not available on either field.
   */
  @NonNull
  public final AppCompatImageView textHeadOptionalInfo;

  @NonNull
  public final TextView textHeadSubWishlist;

  @NonNull
  public final TextView textHeadVisibility;

  @NonNull
  public final AppCompatImageView textHeadVisibilityInfo;

  @NonNull
  public final TextView textProductsFound;

  @NonNull
  public final TextView textSearchFor;

  /**
   * textSelect1, textSelect2 and textSelect3 are three separate fields with no array or list
   * behind them, so code that treats them alike has to reference each one by name.
   */
  @NonNull
  public final TextView textSelect1;

  @NonNull
  public final TextView textSelect2;

  @NonNull
  public final TextView textSelect3;

  @NonNull
  public final TextViewBrandon textTitle;

  @NonNull
  public final TextView textToggle;

  @NonNull
  public final TextView textUndo;

  /**
   * viewGrey, viewMid, viewShadeBg, viewSpace and viewSpaceEdit are typed only as View, so
   * anything beyond View methods needs a cast.
   */
  @NonNull
  public final View viewGrey;

  @NonNull
  public final View viewMid;

  @NonNull
  public final View viewShadeBg;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpaceEdit;

  /**
   * Only bind calls this constructor, and it passes arguments in exactly this order. Many
   * parameters share a type, such as the many TextView ones, so swapping two of them would still
   * compile but would silently wire a field to the wrong widget. Keep this parameter list and the
   * call in bind in step.
   */
  private FragmentCreateCollectionBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonBack, @NonNull Button buttonCreate, @NonNull ButtonBrandonNew buttonNext,
      @NonNull ToggleButton buttonToggle, @NonNull Button buttonUploadImage,
      @NonNull CardView cardBottom, @NonNull CardView cardButton, @NonNull CardView cardImage,
      @NonNull ConstraintLayout constraintCoverImage,
      @NonNull ConstraintLayout constraintFillColection,
      @NonNull ConstraintLayout constraintProducts, @NonNull EditText editCollectionName,
      @NonNull EditText editDescription, @NonNull EditText editSearch,
      @NonNull AppCompatImageView errorImage, @NonNull TextViewBrandon errorTextMessage,
      @NonNull ErrorView errorView, @NonNull FrameLayout frameHead,
      @NonNull FrameLayout frameImage, @NonNull AppCompatImageView iconCenter,
      @NonNull AppCompatImageView imageClose, @NonNull ImageView imageCropped,
      @NonNull AppCompatImageView imageDelete, @NonNull AppCompatImageView imageEdit,
      @NonNull ImageView imageSelect, @NonNull ImageView ivCloseMax,
      @NonNull LayoutNoSuggestionFoundBinding layoutEmptySuggestion,
      @NonNull ConstraintLayout layoutSearch, @NonNull LinearLayout linearBottomControls,
      @NonNull LinearLayout linearHeader, @NonNull CardView max100ErrorView,
      @NonNull RecyclerView recyclerSearch, @NonNull RecyclerView recyclerSelectedProducts,
      @NonNull HorizontalScrollView scrollContainer, @NonNull ImageView searchClear,
      @NonNull ImageView searchIcon, @NonNull TextView textCollectionName,
      @NonNull TextView textCollectionNameCount, @NonNull TextView textDescription,
      @NonNull TextView textDescriptionCount, @NonNull TextView textErrorCollection,
      @NonNull TextView textErrorDescription, @NonNull TextView textHeadOptional,
      @NonNull AppCompatImageView textHeadOptionalInfo, @NonNull TextView textHeadSubWishlist,
      @NonNull TextView textHeadVisibility, @NonNull AppCompatImageView textHeadVisibilityInfo,
      @NonNull TextView textProductsFound, @NonNull TextView textSearchFor,
      @NonNull TextView textSelect1, @NonNull TextView textSelect2, @NonNull TextView textSelect3,
      @NonNull TextViewBrandon textTitle, @NonNull TextView textToggle, @NonNull TextView textUndo,
      @NonNull View viewGrey, @NonNull View viewMid, @NonNull View viewShadeBg,
      @NonNull View viewSpace, @NonNull View viewSpaceEdit) {
    // Stores the references as received; the constructor does no checks of its own because bind
    // has already rejected a missing view.
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonCreate = buttonCreate;
    this.buttonNext = buttonNext;
    this.buttonToggle = buttonToggle;
    this.buttonUploadImage = buttonUploadImage;
    this.cardBottom = cardBottom;
    this.cardButton = cardButton;
    this.cardImage = cardImage;
    this.constraintCoverImage = constraintCoverImage;
    this.constraintFillColection = constraintFillColection;
    this.constraintProducts = constraintProducts;
    this.editCollectionName = editCollectionName;
    this.editDescription = editDescription;
    this.editSearch = editSearch;
    this.errorImage = errorImage;
    this.errorTextMessage = errorTextMessage;
    this.errorView = errorView;
    this.frameHead = frameHead;
    this.frameImage = frameImage;
    this.iconCenter = iconCenter;
    this.imageClose = imageClose;
    this.imageCropped = imageCropped;
    this.imageDelete = imageDelete;
    this.imageEdit = imageEdit;
    this.imageSelect = imageSelect;
    this.ivCloseMax = ivCloseMax;
    // Stores the nested binding built in bind, not the raw included view.
    this.layoutEmptySuggestion = layoutEmptySuggestion;
    this.layoutSearch = layoutSearch;
    this.linearBottomControls = linearBottomControls;
    this.linearHeader = linearHeader;
    this.max100ErrorView = max100ErrorView;
    this.recyclerSearch = recyclerSearch;
    this.recyclerSelectedProducts = recyclerSelectedProducts;
    this.scrollContainer = scrollContainer;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.textCollectionName = textCollectionName;
    this.textCollectionNameCount = textCollectionNameCount;
    this.textDescription = textDescription;
    this.textDescriptionCount = textDescriptionCount;
    this.textErrorCollection = textErrorCollection;
    this.textErrorDescription = textErrorDescription;
    this.textHeadOptional = textHeadOptional;
    this.textHeadOptionalInfo = textHeadOptionalInfo;
    this.textHeadSubWishlist = textHeadSubWishlist;
    this.textHeadVisibility = textHeadVisibility;
    this.textHeadVisibilityInfo = textHeadVisibilityInfo;
    this.textProductsFound = textProductsFound;
    this.textSearchFor = textSearchFor;
    this.textSelect1 = textSelect1;
    this.textSelect2 = textSelect2;
    this.textSelect3 = textSelect3;
    this.textTitle = textTitle;
    this.textToggle = textToggle;
    this.textUndo = textUndo;
    this.viewGrey = viewGrey;
    this.viewMid = viewMid;
    this.viewShadeBg = viewShadeBg;
    this.viewSpace = viewSpace;
    this.viewSpaceEdit = viewSpaceEdit;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, which is allowed because Java
   * permits covariant return types on overrides. The result is the same object that bind received
   * as rootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout inflates without any parent. LayoutInflater then
   * has no parent from which to build LayoutParams for the root's layout_ attributes, and the
   * caller must attach the view and set its layout params itself.
   */
  @NonNull
  public static FragmentCreateCollectionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException. When it is false, parent may be null and is used only to shape the
   * root's LayoutParams.
   */
  @NonNull
  public static FragmentCreateCollectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching is requested. LayoutInflater.inflate with
    // attach set to true returns the parent rather than the inflated root, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_create_collection_bottom_sheet, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, but bind does not depend on it, because every lookup
      // searches below root, not in the parent.
      parent.addView(root);
    }
    // If any required child is missing, bind throws. With attachToParent true, the view has
    // already been added to parent by that point.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a RelativeLayout whose subtree contains every required ID with
   * a compatible view type. A missing ID produces a NullPointerException that names the ID. A view
   * of the wrong class fails with a ClassCastException at its assignment, and a root of the wrong
   * class fails at the cast in the final return.
   */
  @NonNull
  public static FragmentCreateCollectionBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // A labeled block: each break jumps straight to the lookup of the resource name after the
    // block. The only other exit is the return at the end, so the code after the block runs only
    // on a failed lookup.
    missingId: {
      // id is set before each lookup so that, when a break fires, it still holds the ID that
      // failed. For example, if button_back and button_create exist but button_next does not, the
      // third break leaves id equal to R.id.button_next, and the message reports that name.
      id = R.id.button_back;
      // findChildViewById searches below rootView and returns its generic result typed by the
      // variable it is assigned to. Java inserts the cast at the assignment, so a view of the
      // wrong class throws a ClassCastException here instead of yielding null.
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_create;
      Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.button_next;
      ButtonBrandonNew buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_toggle;
      ToggleButton buttonToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggle == null) {
        break missingId;
      }

      id = R.id.button_upload_image;
      Button buttonUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadImage == null) {
        break missingId;
      }

      id = R.id.card_bottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.card_button;
      CardView cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.constraint_cover_image;
      ConstraintLayout constraintCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (constraintCoverImage == null) {
        break missingId;
      }

      id = R.id.constraint_fill_colection;
      ConstraintLayout constraintFillColection = ViewBindings.findChildViewById(rootView, id);
      if (constraintFillColection == null) {
        break missingId;
      }

      id = R.id.constraint_products;
      ConstraintLayout constraintProducts = ViewBindings.findChildViewById(rootView, id);
      if (constraintProducts == null) {
        break missingId;
      }

      id = R.id.edit_collection_name;
      EditText editCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (editCollectionName == null) {
        break missingId;
      }

      id = R.id.edit_description;
      EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.edit_search;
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

      id = R.id.frame_head;
      FrameLayout frameHead = ViewBindings.findChildViewById(rootView, id);
      if (frameHead == null) {
        break missingId;
      }

      id = R.id.frame_image;
      FrameLayout frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.icon_center;
      AppCompatImageView iconCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconCenter == null) {
        break missingId;
      }

      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_cropped;
      ImageView imageCropped = ViewBindings.findChildViewById(rootView, id);
      if (imageCropped == null) {
        break missingId;
      }

      id = R.id.image_delete;
      AppCompatImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_edit;
      AppCompatImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.iv_close_max;
      ImageView ivCloseMax = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMax == null) {
        break missingId;
      }

      id = R.id.layout_empty_suggestion;
      // Typed as plain View because it is only handed to LayoutNoSuggestionFoundBinding.bind,
      // which resolves that included layout's own children.
      View layoutEmptySuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptySuggestion == null) {
        break missingId;
      }
      // Runs before the remaining outer lookups. Any exception thrown inside this nested bind
      // propagates straight out of this method, skipping the block's missing-ID handling and
      // leaving id unused.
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

      id = R.id.scroll_container;
      HorizontalScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      // This ID is R.id.searchIcon in camel case, while the others here use underscores; the field
      // name searchIcon is the same either way.
      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.text_collection_name;
      TextView textCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (textCollectionName == null) {
        break missingId;
      }

      id = R.id.text_collection_name_count;
      TextView textCollectionNameCount = ViewBindings.findChildViewById(rootView, id);
      if (textCollectionNameCount == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_description_count;
      TextView textDescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionCount == null) {
        break missingId;
      }

      id = R.id.text_error_collection;
      TextView textErrorCollection = ViewBindings.findChildViewById(rootView, id);
      if (textErrorCollection == null) {
        break missingId;
      }

      id = R.id.text_error_description;
      TextView textErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (textErrorDescription == null) {
        break missingId;
      }

      id = R.id.text_head_optional;
      TextView textHeadOptional = ViewBindings.findChildViewById(rootView, id);
      if (textHeadOptional == null) {
        break missingId;
      }

      id = R.id.text_head_optional_info;
      AppCompatImageView textHeadOptionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (textHeadOptionalInfo == null) {
        break missingId;
      }

      id = R.id.text_head_sub_wishlist;
      TextView textHeadSubWishlist = ViewBindings.findChildViewById(rootView, id);
      if (textHeadSubWishlist == null) {
        break missingId;
      }

      id = R.id.text_head_visibility;
      TextView textHeadVisibility = ViewBindings.findChildViewById(rootView, id);
      if (textHeadVisibility == null) {
        break missingId;
      }

      id = R.id.text_head_visibility_info;
      AppCompatImageView textHeadVisibilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (textHeadVisibilityInfo == null) {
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

      id = R.id.text_select_1;
      TextView textSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (textSelect1 == null) {
        break missingId;
      }

      id = R.id.text_select_2;
      TextView textSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (textSelect2 == null) {
        break missingId;
      }

      id = R.id.text_select_3;
      TextView textSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (textSelect3 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextViewBrandon textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_toggle;
      TextView textToggle = ViewBindings.findChildViewById(rootView, id);
      if (textToggle == null) {
        break missingId;
      }

      id = R.id.text_undo;
      TextView textUndo = ViewBindings.findChildViewById(rootView, id);
      if (textUndo == null) {
        break missingId;
      }

      id = R.id.view_grey;
      View viewGrey = ViewBindings.findChildViewById(rootView, id);
      if (viewGrey == null) {
        break missingId;
      }

      id = R.id.view_mid;
      View viewMid = ViewBindings.findChildViewById(rootView, id);
      if (viewMid == null) {
        break missingId;
      }

      id = R.id.view_shade_bg;
      View viewShadeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShadeBg == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_space_edit;
      View viewSpaceEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceEdit == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all the lookups have succeeded. The
      // arguments must follow the constructor's parameter order exactly, including
      // binding_layoutEmptySuggestion in place of the raw included view.
      return new FragmentCreateCollectionBottomSheetBinding((RelativeLayout) rootView, buttonBack,
          buttonCreate, buttonNext, buttonToggle, buttonUploadImage, cardBottom, cardButton,
          cardImage, constraintCoverImage, constraintFillColection, constraintProducts,
          editCollectionName, editDescription, editSearch, errorImage, errorTextMessage, errorView,
          frameHead, frameImage, iconCenter, imageClose, imageCropped, imageDelete, imageEdit,
          imageSelect, ivCloseMax, binding_layoutEmptySuggestion, layoutSearch, linearBottomControls,
          linearHeader, max100ErrorView, recyclerSearch, recyclerSelectedProducts, scrollContainer,
          searchClear, searchIcon, textCollectionName, textCollectionNameCount, textDescription,
          textDescriptionCount, textErrorCollection, textErrorDescription, textHeadOptional,
          textHeadOptionalInfo, textHeadSubWishlist, textHeadVisibility, textHeadVisibilityInfo,
          textProductsFound, textSearchFor, textSelect1, textSelect2, textSelect3, textTitle,
          textToggle, textUndo, viewGrey, viewMid, viewShadeBg, viewSpace, viewSpaceEdit);
    }
    // Reached only through a break, with id holding the first ID not found. getResourceName turns
    // that integer into the resource's full name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout that lacks a view must catch
    // NullPointerException, because this is the only exception type bind throws for a missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
