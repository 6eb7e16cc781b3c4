/*
 * Exposes the views of one video entry in the item_video_content layout: an icon, a status
 * container, a title and a category text, and the post image. The root LinearLayout is also
 * exposed as linearTimelineContent. inflate creates the tree, optionally attaches it to a parent,
 * and always ends in bind. bind checks the five child ids in a fixed order and either returns a
 * fully populated binding or throws naming the first absent id. No state is kept beyond the final
 * view references.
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

public final class ItemVideoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconVideo;

  @NonNull
  public final LinearLayout linStatus;

  @NonNull
  public final LinearLayout linearTimelineContent;

  @NonNull
  public final TextViewBrandon textPostTitleVideo;

  @NonNull
  public final TextViewBrandon txtCategoryVideo;

  @NonNull
  public final AppCompatImageView videoImagePost;

  private ItemVideoContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconVideo, @NonNull LinearLayout linStatus,
      @NonNull LinearLayout linearTimelineContent, @NonNull TextViewBrandon textPostTitleVideo,
      @NonNull TextViewBrandon txtCategoryVideo, @NonNull AppCompatImageView videoImagePost) {
    this.rootView = rootView;
    this.iconVideo = iconVideo;
    this.linStatus = linStatus;
    this.linearTimelineContent = linearTimelineContent;
    this.textPostTitleVideo = textPostTitleVideo;
    this.txtCategoryVideo = txtCategoryVideo;
    this.videoImagePost = videoImagePost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params. The
    // conditional addView does the attaching, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_video;
      AppCompatImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.lin_status;
      LinearLayout linStatus = ViewBindings.findChildViewById(rootView, id);
      if (linStatus == null) {
        break missingId;
      }

      // The root itself carries this field's view, and findChildViewById searches only below the
      // root. So the root is taken by cast with no null check, and the same object ends up in both
      // rootView and linearTimelineContent.
      LinearLayout linearTimelineContent = (LinearLayout) rootView;

      id = R.id.text_post_title_video;
      // The typed assignment casts the found view, so a view with this id that is not a
      // TextViewBrandon throws ClassCastException rather than reaching the missing-id path.
      TextViewBrandon textPostTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (textPostTitleVideo == null) {
        break missingId;
      }

      id = R.id.txt_category_video;
      TextViewBrandon txtCategoryVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryVideo == null) {
        break missingId;
      }

      id = R.id.video_image_post;
      AppCompatImageView videoImagePost = ViewBindings.findChildViewById(rootView, id);
      if (videoImagePost == null) {
        break missingId;
      }

      return new ItemVideoContentBinding((LinearLayout) rootView, iconVideo, linStatus,
          linearTimelineContent, textPostTitleVideo, txtCategoryVideo, videoImagePost);
    }
    // getResourceName turns the numeric id into a package:id/entry name. A missing
    // txt_category_video therefore produces a message ending in id/txt_category_video rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
