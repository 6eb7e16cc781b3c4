/*
 * Binds the views of the activity_user_photos_screen layout to typed fields so callers need no id
 * lookups of their own. A caller gets an instance from either inflate overload, which inflates the
 * layout and hands its root to bind, or by calling bind on a root it already has. bind looks up
 * all fourteen child views in a fixed order. It either builds the object with every field non-null
 * or throws naming the first id it could not find. All fields are final and set once by the
 * private constructor.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityUserPhotosScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon cliValue;

  @NonNull
  public final TextViewBrandon dummyText;

  @NonNull
  public final ErrorView errorViewUser;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextViewBrandon nameReviewers;

  @NonNull
  public final TextViewBrandon photoValue;

  @NonNull
  public final AppCompatImageView reviewerImage;

  @NonNull
  public final TextViewBrandon textureText;

  @NonNull
  public final TextViewBrandon timeText;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextViewBrandon totalPhotos;

  /**
   * Typed as RecyclerView, so the view carrying the userPhotosRecyclerView id must be a
   * RecyclerView or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView userPhotosRecyclerView;

  @NonNull
  public final ViewPager viewPagerPhotos;

  /**
   * Declared as plain View, so any view type carrying the viewText id satisfies the lookup.
   */
  @NonNull
  public final View viewText;

  /**
   * Private so instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private ActivityUserPhotosScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon cliValue, @NonNull TextViewBrandon dummyText,
      @NonNull ErrorView errorViewUser, @NonNull LinearLayout mainLayout,
      @NonNull TextViewBrandon nameReviewers, @NonNull TextViewBrandon photoValue,
      @NonNull AppCompatImageView reviewerImage, @NonNull TextViewBrandon textureText,
      @NonNull TextViewBrandon timeText, @NonNull ToolbarContent toolbar,
      @NonNull TextViewBrandon totalPhotos, @NonNull RecyclerView userPhotosRecyclerView,
      @NonNull ViewPager viewPagerPhotos, @NonNull View viewText) {
    this.rootView = rootView;
    this.cliValue = cliValue;
    this.dummyText = dummyText;
    this.errorViewUser = errorViewUser;
    this.mainLayout = mainLayout;
    this.nameReviewers = nameReviewers;
    this.photoValue = photoValue;
    this.reviewerImage = reviewerImage;
    this.textureText = textureText;
    this.timeText = timeText;
    this.toolbar = toolbar;
    this.totalPhotos = totalPhotos;
    this.userPhotosRecyclerView = userPhotosRecyclerView;
    this.viewPagerPhotos = viewPagerPhotos;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityUserPhotosScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPhotosScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater uses parent only to build the root's
    // layout params and returns the layout's own root rather than parent, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_user_photos_screen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPhotosScreenBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the failing id,
    // skipping the constructor call; only reaching the return means all fourteen views were found.
    missingId: {
      id = R.id.cliValue;
      TextViewBrandon cliValue = ViewBindings.findChildViewById(rootView, id);
      if (cliValue == null) {
        break missingId;
      }

      id = R.id.dummyText;
      TextViewBrandon dummyText = ViewBindings.findChildViewById(rootView, id);
      if (dummyText == null) {
        break missingId;
      }

      id = R.id.errorViewUser;
      ErrorView errorViewUser = ViewBindings.findChildViewById(rootView, id);
      if (errorViewUser == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nameReviewers;
      TextViewBrandon nameReviewers = ViewBindings.findChildViewById(rootView, id);
      if (nameReviewers == null) {
        break missingId;
      }

      id = R.id.photoValue;
      TextViewBrandon photoValue = ViewBindings.findChildViewById(rootView, id);
      if (photoValue == null) {
        break missingId;
      }

      id = R.id.reviewerImage;
      AppCompatImageView reviewerImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewerImage == null) {
        break missingId;
      }

      id = R.id.textureText;
      TextViewBrandon textureText = ViewBindings.findChildViewById(rootView, id);
      if (textureText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextViewBrandon timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalPhotos;
      TextViewBrandon totalPhotos = ViewBindings.findChildViewById(rootView, id);
      if (totalPhotos == null) {
        break missingId;
      }

      id = R.id.userPhotosRecyclerView;
      RecyclerView userPhotosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotosRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_pager_photos;
      ViewPager viewPagerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPhotos == null) {
        break missingId;
      }

      id = R.id.viewText;
      View viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view exception.
      return new ActivityUserPhotosScreenBinding((LinearLayout) rootView, cliValue, dummyText,
          errorViewUser, mainLayout, nameReviewers, photoValue, reviewerImage, textureText,
          timeText, toolbar, totalPhotos, userPhotosRecyclerView, viewPagerPhotos, viewText);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // reads e.g. "Missing required view with ID: <package>:id/totalPhotos"; with both toolbar and
    // totalPhotos absent only toolbar is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
