/*
 * Binds the dialog_collection_published layout, a CardView holding a title, a description, an
 * image and two TextViewBrandon buttons, to public final fields. inflate produces the root, and
 * bind resolves all five children by ID. If one is not found, bind fails with a
 * NullPointerException that names it. The private constructor is reached only from there, and
 * getRoot hands back the CardView.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class DialogCollectionPublishedBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewBrandon backToProfileButton;

  @NonNull
  public final TextViewBrandon reviewPublishedDescTv;

  @NonNull
  public final AppCompatImageView reviewPublishedDialogIv;

  @NonNull
  public final TextViewBrandon reviewPublishedTitleTv;

  @NonNull
  public final TextViewBrandon viewCollectionButton;

  private DialogCollectionPublishedBinding(@NonNull CardView rootView,
      @NonNull TextViewBrandon backToProfileButton,
      @NonNull TextViewBrandon reviewPublishedDescTv,
      @NonNull AppCompatImageView reviewPublishedDialogIv,
      @NonNull TextViewBrandon reviewPublishedTitleTv,
      @NonNull TextViewBrandon viewCollectionButton) {
    this.rootView = rootView;
    this.backToProfileButton = backToProfileButton;
    this.reviewPublishedDescTv = reviewPublishedDescTv;
    this.reviewPublishedDialogIv = reviewPublishedDialogIv;
    this.reviewPublishedTitleTv = reviewPublishedTitleTv;
    this.viewCollectionButton = viewCollectionButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectionPublishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root is then inflated without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectionPublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout root itself; with true,
    // LayoutInflater would return the parent and bind would search the wrong view. A caller asking
    // to attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.dialog_collection_published, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectionPublishedBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Lookups run in this fixed order and stop at the first miss: with both back_to_profile_button
    // and view_collection_button absent, only back_to_profile_button is reported.
    missingId: {
      id = R.id.back_to_profile_button;
      TextViewBrandon backToProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (backToProfileButton == null) {
        break missingId;
      }

      id = R.id.review_published_desc_tv;
      TextViewBrandon reviewPublishedDescTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewPublishedDescTv == null) {
        break missingId;
      }

      id = R.id.review_published_dialog_iv;
      AppCompatImageView reviewPublishedDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (reviewPublishedDialogIv == null) {
        break missingId;
      }

      id = R.id.review_published_title_tv;
      TextViewBrandon reviewPublishedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewPublishedTitleTv == null) {
        break missingId;
      }

      id = R.id.view_collection_button;
      TextViewBrandon viewCollectionButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCollectionButton == null) {
        break missingId;
      }

      return new DialogCollectionPublishedBinding((CardView) rootView, backToProfileButton,
          reviewPublishedDescTv, reviewPublishedDialogIv, reviewPublishedTitleTv,
          viewCollectionButton);
    }
    // Resolves the integer ID left in id to its resource name so the message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
