/*
 * Binds the newsfeed_floating_collection_button layout to typed fields, so callers can reach
 * eleven child views found by id plus the root without repeated lookups. inflate builds the view
 * tree and hands it to bind, and bind can also wrap a tree built elsewhere. bind looks up each
 * required id in a fixed order and throws on the first one that is absent, so every field of a
 * returned binding is set. The root is a FrameLayout, reachable both through getRoot and through
 * the public rootLayoutNewsfeed field, which hold the same object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class NewsfeedFloatingCollectionButtonBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot to satisfy the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView collectionImage;

  @NonNull
  public final LinearLayoutCompat collectionImageLayout;

  @NonNull
  public final TextViewBrandon collectionLabel;

  @NonNull
  public final TextViewBrandon createLabel;

  @NonNull
  public final AppCompatImageView photoImage;

  @NonNull
  public final LinearLayoutCompat photoImageLayout;

  @NonNull
  public final TextViewBrandon reviewLabel;

  /**
   * Holds the same object as rootView; bind sets it by casting the root, not by an id lookup, so
   * it can never be the view named in the missing-view error.
   */
  @NonNull
  public final FrameLayout rootLayoutNewsfeed;

  @NonNull
  public final CardView viewLayout;

  @NonNull
  public final TextViewBrandon writeLabel;

  @NonNull
  public final AppCompatImageView writeReviewImage;

  @NonNull
  public final LinearLayoutCompat writeReviewLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has checked every argument
   * for null before calling here.
   */
  private NewsfeedFloatingCollectionButtonBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView collectionImage,
      @NonNull LinearLayoutCompat collectionImageLayout,
      @NonNull TextViewBrandon collectionLabel, @NonNull TextViewBrandon createLabel,
      @NonNull AppCompatImageView photoImage, @NonNull LinearLayoutCompat photoImageLayout,
      @NonNull TextViewBrandon reviewLabel, @NonNull FrameLayout rootLayoutNewsfeed,
      @NonNull CardView viewLayout, @NonNull TextViewBrandon writeLabel,
      @NonNull AppCompatImageView writeReviewImage,
      @NonNull LinearLayoutCompat writeReviewLayout) {
    this.rootView = rootView;
    this.collectionImage = collectionImage;
    this.collectionImageLayout = collectionImageLayout;
    this.collectionLabel = collectionLabel;
    this.createLabel = createLabel;
    this.photoImage = photoImage;
    this.photoImageLayout = photoImageLayout;
    this.reviewLabel = reviewLabel;
    this.rootLayoutNewsfeed = rootLayoutNewsfeed;
    this.viewLayout = viewLayout;
    this.writeLabel = writeLabel;
    this.writeReviewImage = writeReviewImage;
    this.writeReviewLayout = writeReviewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedFloatingCollectionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedFloatingCollectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container type.
    // Attachment is always false here and done below with addView, so the inflater returns this
    // layout's root rather than the parent, and bind runs on the same root in both cases.
    View root = inflater.inflate(R.layout.newsfeed_floating_collection_button, parent, false);
    // When this flag is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedFloatingCollectionButtonBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error reports exactly the view
    // that was not found.
    int id;
    // Each null lookup breaks out of this labelled block, so reaching the return means all eleven
    // lookups succeeded. For example, if collectionImage is found but collectionImageLayout is
    // not, id is R.id.collectionImageLayout at the break and the exception names that resource.
    missingId: {
      id = R.id.collectionImage;
      AppCompatImageView collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.collectionImageLayout;
      LinearLayoutCompat collectionImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionImageLayout == null) {
        break missingId;
      }

      id = R.id.collectionLabel;
      TextViewBrandon collectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (collectionLabel == null) {
        break missingId;
      }

      id = R.id.createLabel;
      TextViewBrandon createLabel = ViewBindings.findChildViewById(rootView, id);
      if (createLabel == null) {
        break missingId;
      }

      id = R.id.photoImage;
      AppCompatImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.photoImageLayout;
      LinearLayoutCompat photoImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoImageLayout == null) {
        break missingId;
      }

      id = R.id.reviewLabel;
      TextViewBrandon reviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, which throws ClassCastException if bind is given a
      // root that is not a FrameLayout.
      FrameLayout rootLayoutNewsfeed = (FrameLayout) rootView;

      id = R.id.view_layout;
      CardView viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      id = R.id.writeLabel;
      TextViewBrandon writeLabel = ViewBindings.findChildViewById(rootView, id);
      if (writeLabel == null) {
        break missingId;
      }

      id = R.id.writeReviewImage;
      AppCompatImageView writeReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewImage == null) {
        break missingId;
      }

      id = R.id.writeReviewLayout;
      LinearLayoutCompat writeReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewLayout == null) {
        break missingId;
      }

      return new NewsfeedFloatingCollectionButtonBinding((FrameLayout) rootView, collectionImage,
          collectionImageLayout, collectionLabel, createLabel, photoImage, photoImageLayout,
          reviewLabel, rootLayoutNewsfeed, viewLayout, writeLabel, writeReviewImage,
          writeReviewLayout);
    }
    // getResourceName gives the full package:type/entry form, ending in id/collectionImageLayout
    // in the example above, and the message below appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
