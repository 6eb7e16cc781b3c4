/*
 * Holds typed references to the views of the add_youtube_link_view layout, whose root must be a
 * FrameLayout. Both inflate overloads build the view tree and hand it to bind, or a caller can
 * pass an already inflated tree to bind directly. bind looks up the six required children by id in
 * a fixed order and builds the binding only when all of them are found; otherwise it throws,
 * naming the first missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class AddYoutubeLinkViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView changeVideo;

  @NonNull
  public final EditText etVideoLink;

  @NonNull
  public final TextView previewBtn;

  @NonNull
  public final ConstraintLayout videoPreviewLayout;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final TextView youtubeLinkText;

  /**
   * Private and called only from bind after every lookup has succeeded, so each field is non-null
   * and fixed from then on.
   */
  private AddYoutubeLinkViewBinding(@NonNull FrameLayout rootView, @NonNull TextView changeVideo,
      @NonNull EditText etVideoLink, @NonNull TextView previewBtn,
      @NonNull ConstraintLayout videoPreviewLayout, @NonNull ImageView videoThumbnail,
      @NonNull TextView youtubeLinkText) {
    this.rootView = rootView;
    this.changeVideo = changeVideo;
    this.etVideoLink = etVideoLink;
    this.previewBtn = previewBtn;
    this.videoPreviewLayout = videoPreviewLayout;
    this.videoThumbnail = videoThumbnail;
    this.youtubeLinkText = youtubeLinkText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddYoutubeLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddYoutubeLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because, when attaching, it would return the parent
    // instead of this layout's root, and bind needs that root; the parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.add_youtube_link_view, parent, false);
    // A true flag needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddYoutubeLinkViewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.changeVideo;
      TextView changeVideo = ViewBindings.findChildViewById(rootView, id);
      if (changeVideo == null) {
        break missingId;
      }

      id = R.id.etVideoLink;
      EditText etVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (etVideoLink == null) {
        break missingId;
      }

      id = R.id.previewBtn;
      TextView previewBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.video_preview_layout;
      ConstraintLayout videoPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewLayout == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.youtubeLinkText;
      TextView youtubeLinkText = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLinkText == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new AddYoutubeLinkViewBinding((FrameLayout) rootView, changeVideo, etVideoLink,
          previewBtn, videoPreviewLayout, videoThumbnail, youtubeLinkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
