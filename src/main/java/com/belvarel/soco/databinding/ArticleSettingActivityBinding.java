/*
 * Holds typed references to the views of article_setting_activity, checked once so that every
 * public field is non-null after construction. inflate builds the tree and passes it to bind. bind
 * looks up eleven children in a fixed order and stops at the first absent one by breaking out of a
 * labeled block. It reports that id through a NullPointerException. The root LinearLayout is
 * exposed twice, through getRoot and through the public root field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.SpinnerBrandon;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ArticleSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView activityErrorView;

  @NonNull
  public final EditTextBrandon edTagging;

  @NonNull
  public final AppCompatImageView imageSetup;

  @NonNull
  public final ImageView ivUploadIcon;

  @NonNull
  public final LinearLayout linearAddTag;

  @NonNull
  public final ProgressBar preLoaderTag;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root, so the two
   * can be used interchangeably.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SpinnerBrandon spinnerCategoryBrandon;

  @NonNull
  public final SpinnerBrandon spinnerSubCategoryBrandon;

  @NonNull
  public final TextViewBrandon titleTagging;

  @NonNull
  public final ToolbarContent toolbarWriteReview;

  @NonNull
  public final TextViewBrandon tvUploadIcon;

  private ArticleSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorView activityErrorView, @NonNull EditTextBrandon edTagging,
      @NonNull AppCompatImageView imageSetup, @NonNull ImageView ivUploadIcon,
      @NonNull LinearLayout linearAddTag, @NonNull ProgressBar preLoaderTag,
      @NonNull LinearLayout root, @NonNull SpinnerBrandon spinnerCategoryBrandon,
      @NonNull SpinnerBrandon spinnerSubCategoryBrandon, @NonNull TextViewBrandon titleTagging,
      @NonNull ToolbarContent toolbarWriteReview, @NonNull TextViewBrandon tvUploadIcon) {
    this.rootView = rootView;
    this.activityErrorView = activityErrorView;
    this.edTagging = edTagging;
    this.imageSetup = imageSetup;
    this.ivUploadIcon = ivUploadIcon;
    this.linearAddTag = linearAddTag;
    this.preLoaderTag = preLoaderTag;
    this.root = root;
    this.spinnerCategoryBrandon = spinnerCategoryBrandon;
    this.spinnerSubCategoryBrandon = spinnerSubCategoryBrandon;
    this.titleTagging = titleTagging;
    this.toolbarWriteReview = toolbarWriteReview;
    this.tvUploadIcon = tvUploadIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true. With attachToRoot set, the inflater
    // would return parent instead of the layout root, and bind expects the layout root. Attaching
    // is done by hand afterwards with addView.
    View root = inflater.inflate(R.layout.article_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleSettingActivityBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up. After a break it names the view that was not found,
    // since the lookups stop at the first miss.
    int id;
    missingId: {
      // The lookups run in this order, so if several views are missing, only the earliest one in
      // this sequence is reported.
      id = R.id.activity_error_view;
      ErrorView activityErrorView = ViewBindings.findChildViewById(rootView, id);
      if (activityErrorView == null) {
        break missingId;
      }

      id = R.id.ed_tagging;
      EditTextBrandon edTagging = ViewBindings.findChildViewById(rootView, id);
      if (edTagging == null) {
        break missingId;
      }

      id = R.id.imageSetup;
      AppCompatImageView imageSetup = ViewBindings.findChildViewById(rootView, id);
      if (imageSetup == null) {
        break missingId;
      }

      id = R.id.ivUploadIcon;
      ImageView ivUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadIcon == null) {
        break missingId;
      }

      id = R.id.linear_add_tag;
      LinearLayout linearAddTag = ViewBindings.findChildViewById(rootView, id);
      if (linearAddTag == null) {
        break missingId;
      }

      id = R.id.pre_loader_tag;
      ProgressBar preLoaderTag = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderTag == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, since findChildViewById searches below
      // rootView. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.spinner_category_brandon;
      SpinnerBrandon spinnerCategoryBrandon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategoryBrandon == null) {
        break missingId;
      }

      id = R.id.spinner_sub_category_brandon;
      SpinnerBrandon spinnerSubCategoryBrandon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubCategoryBrandon == null) {
        break missingId;
      }

      id = R.id.title_tagging;
      TextViewBrandon titleTagging = ViewBindings.findChildViewById(rootView, id);
      if (titleTagging == null) {
        break missingId;
      }

      id = R.id.toolbar_write_review;
      ToolbarContent toolbarWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWriteReview == null) {
        break missingId;
      }

      id = R.id.tvUploadIcon;
      TextViewBrandon tvUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadIcon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every argument is non-null, matching
      // the @NonNull fields.
      return new ArticleSettingActivityBinding((LinearLayout) rootView, activityErrorView, edTagging,
          imageSetup, ivUploadIcon, linearAddTag, preLoaderTag, root, spinnerCategoryBrandon,
          spinnerSubCategoryBrandon, titleTagging, toolbarWriteReview, tvUploadIcon);
    }
    // Example: if ed_tagging is absent, id still holds R.id.ed_tagging. getResourceName turns it
    // into a name such as package:id/ed_tagging, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
