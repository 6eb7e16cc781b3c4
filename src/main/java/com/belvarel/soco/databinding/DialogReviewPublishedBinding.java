/*
 * Builds a holder of typed references to the views of the dialog_review_published layout, whose
 * root is a CardView. Both inflate overloads create the view tree and pass its root to bind, which
 * can also be called directly on a tree inflated elsewhere. bind looks up six child views by ID in
 * a fixed order. It either hands all of them to the private constructor or throws, so a returned
 * binding never holds a null view. The fields are final, so one binding stays tied to the tree it
 * was built from.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class DialogReviewPublishedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout lLayoutShareIGDialog;

  @NonNull
  public final TextViewBrandon reviewPublishedDescTv;

  @NonNull
  public final AppCompatImageView reviewPublishedDialogIv;

  @NonNull
  public final TextViewBrandon reviewPublishedTitleTv;

  @NonNull
  public final TextViewBrandon shareToInstagramButton;

  @NonNull
  public final AppCompatImageView shareToInstagramIcon;

  private DialogReviewPublishedBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout lLayoutShareIGDialog, @NonNull TextViewBrandon reviewPublishedDescTv,
      @NonNull AppCompatImageView reviewPublishedDialogIv,
      @NonNull TextViewBrandon reviewPublishedTitleTv,
      @NonNull TextViewBrandon shareToInstagramButton,
      @NonNull AppCompatImageView shareToInstagramIcon) {
    this.rootView = rootView;
    this.lLayoutShareIGDialog = lLayoutShareIGDialog;
    this.reviewPublishedDescTv = reviewPublishedDescTv;
    this.reviewPublishedDialogIv = reviewPublishedDialogIv;
    this.reviewPublishedTitleTv = reviewPublishedTitleTv;
    this.shareToInstagramButton = shareToInstagramButton;
    this.shareToInstagramIcon = shareToInstagramIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewPublishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // dialog or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewPublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params,
    // and the optional addView below does the attaching, so the returned root is the inflated
    // view.
    View root = inflater.inflate(R.layout.dialog_review_published, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewPublishedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss, so if several IDs are absent only the earliest in this
      // order is reported.
      id = R.id.lLayoutShareIGDialog;
      RelativeLayout lLayoutShareIGDialog = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutShareIGDialog == null) {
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

      id = R.id.shareToInstagramButton;
      TextViewBrandon shareToInstagramButton = ViewBindings.findChildViewById(rootView, id);
      if (shareToInstagramButton == null) {
        break missingId;
      }

      id = R.id.shareToInstagramIcon;
      AppCompatImageView shareToInstagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareToInstagramIcon == null) {
        break missingId;
      }

      return new DialogReviewPublishedBinding((CardView) rootView, lLayoutShareIGDialog,
          reviewPublishedDescTv, reviewPublishedDialogIv, reviewPublishedTitleTv,
          shareToInstagramButton, shareToInstagramIcon);
    }
    // Reached only by a break, so id still holds the failed lookup; getResourceName turns it into
    // a package:id/name string, e.g. one ending in id/shareToInstagramIcon when only the icon is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
