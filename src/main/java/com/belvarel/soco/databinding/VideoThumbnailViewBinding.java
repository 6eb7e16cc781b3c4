/*
 * Gives typed access to the video_thumbnail_view layout: a RelativeLayout root containing a
 * description, an image, a time label and a CardView. inflate builds the tree and hands the root
 * to bind. bind checks four child IDs in order, reuses the root as layout, and throws naming the
 * first missing ID.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoThumbnailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final CardView videoView;

  private VideoThumbnailViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull ImageView image, @NonNull RelativeLayout layout, @NonNull TextView videoTime,
      @NonNull CardView videoView) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.layout = layout;
    this.videoTime = videoTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumbnailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoThumbnailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params. attachToParent is applied afterwards with
    // addView, so the caller must pass a non-null parent whenever it is true.
    View root = inflater.inflate(com.belvarel.soco.R.layout.video_thumbnail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThumbnailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both com.belvarel.soco.R and the imported R name the same class. id is set before each
      // lookup, so a break leaves it naming the view that was absent.
      id = com.belvarel.soco.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so layout and getRoot() are one view. A root
      // that is not a RelativeLayout throws ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      // videoTime is checked before videoView. If both are missing, the error names videoTime.
      id = com.belvarel.soco.R.id.videoTime;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.videoView;
      CardView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoThumbnailViewBinding((RelativeLayout) rootView, description, image, layout,
          videoTime, videoView);
    }
    // Runs only when a lookup returned null. The message ends with the full resource name, for
    // example com.belvarel.soco:id/description when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
