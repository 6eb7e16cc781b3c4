/*
 * Binds the item_timeline_content layout, a LinearLayout root with four AppCompatImageViews, a
 * status LinearLayout and three TextViewBrandon texts. inflate produces the view tree and bind
 * attaches typed references to it. The root fills linearTimelineContent, while the eight children
 * are found by id. Any absent child stops the bind with an exception naming it, so no half-filled
 * binding is returned.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemTimelineContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconVideo;

  @NonNull
  public final AppCompatImageView imagePost;

  @NonNull
  public final AppCompatImageView imageTrending;

  @NonNull
  public final AppCompatImageView imgOval1;

  @NonNull
  public final LinearLayout linStatus;

  /**
   * Holds the same LinearLayout as rootView; bind sets it from the root rather than finding it by
   * id.
   */
  @NonNull
  public final LinearLayout linearTimelineContent;

  @NonNull
  public final TextViewBrandon textPostDescTimeline;

  @NonNull
  public final TextViewBrandon textPostTitleTimeline;

  @NonNull
  public final TextViewBrandon txtCategory;

  private ItemTimelineContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconVideo, @NonNull AppCompatImageView imagePost,
      @NonNull AppCompatImageView imageTrending, @NonNull AppCompatImageView imgOval1,
      @NonNull LinearLayout linStatus, @NonNull LinearLayout linearTimelineContent,
      @NonNull TextViewBrandon textPostDescTimeline,
      @NonNull TextViewBrandon textPostTitleTimeline, @NonNull TextViewBrandon txtCategory) {
    this.rootView = rootView;
    this.iconVideo = iconVideo;
    this.imagePost = imagePost;
    this.imageTrending = imageTrending;
    this.imgOval1 = imgOval1;
    this.linStatus = linStatus;
    this.linearTimelineContent = linearTimelineContent;
    this.textPostDescTimeline = textPostDescTimeline;
    this.textPostTitleTimeline = textPostTitleTimeline;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only on request. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_timeline_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run in the constructor's parameter order, so the first absent child in that order is
    // the one reported. For example, if imagePost and txt_category are both absent, the error
    // names imagePost because it is checked second.
    missingId: {
      id = R.id.iconVideo;
      AppCompatImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.imagePost;
      AppCompatImageView imagePost = ViewBindings.findChildViewById(rootView, id);
      if (imagePost == null) {
        break missingId;
      }

      id = R.id.image_trending;
      AppCompatImageView imageTrending = ViewBindings.findChildViewById(rootView, id);
      if (imageTrending == null) {
        break missingId;
      }

      id = R.id.img_oval_1;
      AppCompatImageView imgOval1 = ViewBindings.findChildViewById(rootView, id);
      if (imgOval1 == null) {
        break missingId;
      }

      id = R.id.linStatus;
      LinearLayout linStatus = ViewBindings.findChildViewById(rootView, id);
      if (linStatus == null) {
        break missingId;
      }

      // Placed between lookups without changing id, because a cast of the root cannot report an
      // absent view; it throws ClassCastException instead if the root is not a LinearLayout.
      // findChildViewById would not find the root, since that helper searches only the root's
      // children.
      LinearLayout linearTimelineContent = (LinearLayout) rootView;

      id = R.id.text_post_desc_timeline;
      TextViewBrandon textPostDescTimeline = ViewBindings.findChildViewById(rootView, id);
      if (textPostDescTimeline == null) {
        break missingId;
      }

      id = R.id.text_post_title_timeline;
      TextViewBrandon textPostTitleTimeline = ViewBindings.findChildViewById(rootView, id);
      if (textPostTitleTimeline == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextViewBrandon txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as linearTimelineContent, so both fields refer
      // to one view.
      return new ItemTimelineContentBinding((LinearLayout) rootView, iconVideo, imagePost,
          imageTrending, imgOval1, linStatus, linearTimelineContent, textPostDescTimeline,
          textPostTitleTimeline, txtCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
