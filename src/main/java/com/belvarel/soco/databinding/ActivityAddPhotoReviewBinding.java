/*
 * Binds the activity_add_photo_review layout to typed fields for its ten required children. These
 * include a ToolbarContent, a ViewPager for photos, title and caption labels, a review input
 * layout with its edit text and count label, an add-photo Button, a ProgressBar and a Group. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the children in a
 * fixed order and throws a NullPointerException naming the first one absent. The private
 * constructor assigns each field once, and the fields are final.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.TextInputLayoutBrandon;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityAddPhotoReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddPhoto;

  @NonNull
  public final EditTextBrandon edReview;

  /**
   * A ConstraintLayout Group is a View in the tree, so it is found and required like any other
   * child. It changes the visibility of the views the layout lists for it.
   */
  @NonNull
  public final Group groupSelectImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewBrandon textHeadingCaption;

  @NonNull
  public final TextViewBrandon textTitle;

  @NonNull
  public final ToolbarContent toolbarAddPhoto;

  @NonNull
  public final TextViewBrandon txtCountReview;

  /**
   * txtInputReview and edReview are found separately by id; nothing here checks that the edit text
   * sits inside this input layout.
   */
  @NonNull
  public final TextInputLayoutBrandon txtInputReview;

  @NonNull
  public final ViewPager viewpagerPhotos;

  private ActivityAddPhotoReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddPhoto, @NonNull EditTextBrandon edReview,
      @NonNull Group groupSelectImage, @NonNull ProgressBar progressBar,
      @NonNull TextViewBrandon textHeadingCaption, @NonNull TextViewBrandon textTitle,
      @NonNull ToolbarContent toolbarAddPhoto, @NonNull TextViewBrandon txtCountReview,
      @NonNull TextInputLayoutBrandon txtInputReview, @NonNull ViewPager viewpagerPhotos) {
    this.rootView = rootView;
    this.buttonAddPhoto = buttonAddPhoto;
    this.edReview = edReview;
    this.groupSelectImage = groupSelectImage;
    this.progressBar = progressBar;
    this.textHeadingCaption = textHeadingCaption;
    this.textTitle = textTitle;
    this.toolbarAddPhoto = toolbarAddPhoto;
    this.txtCountReview = txtCountReview;
    this.txtInputReview = txtInputReview;
    this.viewpagerPhotos = viewpagerPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPhotoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPhotoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires. A
    // non-null parent still contributes layout params.
    View root = inflater.inflate(R.layout.activity_add_photo_review, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPhotoReviewBinding bind(@NonNull View rootView) {
    // The first required child that is not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.buttonAddPhoto;
      // Lookups stop at the first absent view. With buttonAddPhoto and viewpager_photos both
      // missing, the error names buttonAddPhoto.
      Button buttonAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPhoto == null) {
        break missingId;
      }

      id = R.id.edReview;
      EditTextBrandon edReview = ViewBindings.findChildViewById(rootView, id);
      if (edReview == null) {
        break missingId;
      }

      id = R.id.group_select_image;
      Group groupSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_heading_caption;
      TextViewBrandon textHeadingCaption = ViewBindings.findChildViewById(rootView, id);
      if (textHeadingCaption == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextViewBrandon textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_add_photo;
      ToolbarContent toolbarAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddPhoto == null) {
        break missingId;
      }

      id = R.id.txtCountReview;
      TextViewBrandon txtCountReview = ViewBindings.findChildViewById(rootView, id);
      if (txtCountReview == null) {
        break missingId;
      }

      id = R.id.txtInputReview;
      TextInputLayoutBrandon txtInputReview = ViewBindings.findChildViewById(rootView, id);
      if (txtInputReview == null) {
        break missingId;
      }

      id = R.id.viewpager_photos;
      ViewPager viewpagerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPhotos == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups pass. A different root
      // type throws ClassCastException here instead of the missing-view exception.
      return new ActivityAddPhotoReviewBinding((ConstraintLayout) rootView, buttonAddPhoto,
          edReview, groupSelectImage, progressBar, textHeadingCaption, textTitle, toolbarAddPhoto,
          txtCountReview, txtInputReview, viewpagerPhotos);
    }
    // id still holds the failed lookup. getResourceName expands it to "package:id/entry", so a
    // missing progress_bar gives a message ending in ":id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
