/*
 * Gives typed access to the video_content_tab layout: a LinearLayout root with a description text,
 * an image and a CardView. inflate builds the tree and passes its root to bind. bind checks three
 * child IDs in order, reuses the root as layout, and throws naming the first missing ID.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoContentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CardView videoView;

  private VideoContentTabBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageView image, @NonNull LinearLayout layout, @NonNull CardView videoView) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.layout = layout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoContentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoContentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // com.belvarel.soco.R is the same class as the imported R, so the fully qualified spelling
    // here and the short one below reach the same IDs.
    View root = inflater.inflate(com.belvarel.soco.R.layout.video_content_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoContentTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was absent.
      // Here, description is checked first, then image, then videoView.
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

      // The root is cast instead of looked up, so layout and getRoot() are one view. A root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = com.belvarel.soco.R.id.videoView;
      CardView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoContentTabBinding((LinearLayout) rootView, description, image, layout,
          videoView);
    }
    // Only reached through a break. A layout lacking image but having description would produce a
    // message ending in com.belvarel.soco:id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
