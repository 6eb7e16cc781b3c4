/*
 * Wraps the views of the fragment_edit_collection layout in one object, so callers reach each
 * child through a typed final field instead of repeating ID lookups. The inflate methods build the
 * view tree from the layout resource and hand its root to bind. bind looks up each required child
 * by ID in a fixed order and, once every one is found, passes them with the root to the private
 * constructor. If any lookup fails, bind stops at that first failure and throws
 * NullPointerException naming the missing ID, so a partly filled binding is never returned. The
 * object holds only view references, fixed at construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.ErrorView;

public final class FragmentEditCollectionBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the view it is given to
   * RelativeLayout, so a layout whose root is another class fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the lookup result to a ButtonBrandonNew variable, so the view with this ID must
   * be that class or the assignment throws ClassCastException.
   */
  @NonNull
  public final ButtonBrandonNew buttonSave;

  @NonNull
  public final ToggleButton buttonToggle;

  @NonNull
  public final Button buttonUploadImage;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ConstraintLayout constraintCoverImage;

  @NonNull
  public final EditText editCollectionName;

  @NonNull
  public final EditText editDescription;

  /**
   * Held as the project's own ErrorView type; the same type rule as buttonSave applies to the view
   * declared under error_view.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout frameImage;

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
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linearBottomDelete;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearHeader;

  /**
   * Typed as HorizontalScrollView, so the scroll_view entry in the layout must be horizontal
   * scrolling, not a vertical ScrollView, or bind fails with ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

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
   * Despite the text prefix in its name, this field is looked up and held as an
   * AppCompatImageView, and bind requires that class for text_head_optional_info.
   */
  @NonNull
  public final AppCompatImageView textHeadOptionalInfo;

  @NonNull
  public final TextView textHeadVisibility;

  /**
   * Like textHeadOptionalInfo, this is an AppCompatImageView, not a TextView, matching the type
   * bind expects for text_head_visibility_info.
   */
  @NonNull
  public final AppCompatImageView textHeadVisibilityInfo;

  @NonNull
  public final TextView textSelect1;

  @NonNull
  public final TextView textSelect2;

  @NonNull
  public final TextView textSelect3;

  @NonNull
  public final TextView textToggle;

  /**
   * Private, and in this file only bind calls it, after every lookup has succeeded, which is what
   * lets each field carry its NonNull annotation.
   */
  private FragmentEditCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonBrandonNew buttonSave, @NonNull ToggleButton buttonToggle,
      @NonNull Button buttonUploadImage, @NonNull CardView cardBottom, @NonNull CardView cardImage,
      @NonNull ConstraintLayout constraintCoverImage, @NonNull EditText editCollectionName,
      @NonNull EditText editDescription, @NonNull ErrorView errorView,
      @NonNull FrameLayout frameImage, @NonNull AppCompatImageView imageClose,
      @NonNull ImageView imageCropped, @NonNull AppCompatImageView imageDelete,
      @NonNull AppCompatImageView imageEdit, @NonNull ImageView imageSelect,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linearBottomDelete,
      @NonNull LinearLayout linearDelete, @NonNull LinearLayout linearHeader,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView textCollectionName,
      @NonNull TextView textCollectionNameCount, @NonNull TextView textDescription,
      @NonNull TextView textDescriptionCount, @NonNull TextView textErrorCollection,
      @NonNull TextView textErrorDescription, @NonNull TextView textHeadOptional,
      @NonNull AppCompatImageView textHeadOptionalInfo, @NonNull TextView textHeadVisibility,
      @NonNull AppCompatImageView textHeadVisibilityInfo, @NonNull TextView textSelect1,
      @NonNull TextView textSelect2, @NonNull TextView textSelect3, @NonNull TextView textToggle) {
    // Arguments are copied straight into fields with no checks; all validation has already
    // happened in bind.
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonToggle = buttonToggle;
    this.buttonUploadImage = buttonUploadImage;
    this.cardBottom = cardBottom;
    this.cardImage = cardImage;
    this.constraintCoverImage = constraintCoverImage;
    this.editCollectionName = editCollectionName;
    this.editDescription = editDescription;
    this.errorView = errorView;
    this.frameImage = frameImage;
    this.imageClose = imageClose;
    this.imageCropped = imageCropped;
    this.imageDelete = imageDelete;
    this.imageEdit = imageEdit;
    this.imageSelect = imageSelect;
    this.linear1 = linear1;
    this.linearBottomDelete = linearBottomDelete;
    this.linearDelete = linearDelete;
    this.linearHeader = linearHeader;
    this.scrollView = scrollView;
    this.textCollectionName = textCollectionName;
    this.textCollectionNameCount = textCollectionNameCount;
    this.textDescription = textDescription;
    this.textDescriptionCount = textDescriptionCount;
    this.textErrorCollection = textErrorCollection;
    this.textErrorDescription = textErrorDescription;
    this.textHeadOptional = textHeadOptional;
    this.textHeadOptionalInfo = textHeadOptionalInfo;
    this.textHeadVisibility = textHeadVisibility;
    this.textHeadVisibilityInfo = textHeadVisibilityInfo;
    this.textSelect1 = textSelect1;
    this.textSelect2 = textSelect2;
    this.textSelect3 = textSelect3;
    this.textToggle = textToggle;
  }

  /**
   * Satisfies ViewBinding while narrowing the interface's View return type to RelativeLayout, so
   * callers get the concrete root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false; with no parent the inflater has nothing to build the
   * root's layout params against, so the XML root's layout attributes are not applied.
   */
  @NonNull
  public static FragmentEditCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: with true, the inflater would return
    // the parent instead of the layout root, and bind would then search the wrong tree. The parent
    // is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_edit_collection, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a child is missing, the exception is thrown with root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose subtree has these IDs, not only on one produced by
   * inflate; lookups run from button_save down to text_toggle in the order written below.
   */
  @NonNull
  public static FragmentEditCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and falling through
    // to the throw, with id still holding the ID that failed. For example, if button_save and
    // button_toggle resolve but button_upload_image does not, id equals R.id.button_upload_image
    // when control leaves the block.
    missingId: {
      id = R.id.button_save;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // Its generic result is cast to the declared variable type, so a view of the wrong class
      // throws ClassCastException here instead of taking the break.
      ButtonBrandonNew buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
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

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.frame_image;
      FrameLayout frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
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

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear_bottom_delete;
      LinearLayout linearBottomDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomDelete == null) {
        break missingId;
      }

      id = R.id.linear_delete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.linear_header;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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
      // The variable type is AppCompatImageView, although the ID name starts with text, so the
      // layout's view for this ID must be an image view.
      AppCompatImageView textHeadOptionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (textHeadOptionalInfo == null) {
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

      id = R.id.text_toggle;
      TextView textToggle = ViewBindings.findChildViewById(rootView, id);
      if (textToggle == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the RelativeLayout cast is checked here,
      // after the lookups, so a root of the wrong class costs the full search before it fails.
      return new FragmentEditCollectionBinding((RelativeLayout) rootView, buttonSave, buttonToggle,
          buttonUploadImage, cardBottom, cardImage, constraintCoverImage, editCollectionName,
          editDescription, errorView, frameImage, imageClose, imageCropped, imageDelete, imageEdit,
          imageSelect, linear1, linearBottomDelete, linearDelete, linearHeader, scrollView,
          textCollectionName, textCollectionNameCount, textDescription, textDescriptionCount,
          textErrorCollection, textErrorDescription, textHeadOptional, textHeadOptionalInfo,
          textHeadVisibility, textHeadVisibilityInfo, textSelect1, textSelect2, textSelect3,
          textToggle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for a readable message, and it throws Resources.NotFoundException if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never hold a binding with an
    // empty field. Only the first missing ID is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
