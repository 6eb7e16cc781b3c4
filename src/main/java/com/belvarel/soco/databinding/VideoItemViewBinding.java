/*
 * Binds the video_item_view layout, a RelativeLayout root with two TextViewBrandon labels, an
 * AppCompatImageView and a CardView, to typed fields. inflate inflates against an optional parent
 * without attaching, adds the view itself if asked, then calls bind. bind finds four child IDs in
 * order, reuses the root as layout, and throws naming the first ID not found.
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

public final class VideoItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewBrandon category;

  @NonNull
  public final TextViewBrandon description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final CardView videoView;

  /**
   * Private, so only bind can construct this, and only after every view was found. The constructor
   * just stores its arguments.
   */
  private VideoItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextViewBrandon category,
      @NonNull TextViewBrandon description, @NonNull AppCompatImageView image,
      @NonNull RelativeLayout layout, @NonNull CardView videoView) {
    this.rootView = rootView;
    this.category = category;
    this.description = description;
    this.image = image;
    this.layout = layout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView so that bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.video_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as category, description, image, videoView. Since id is assigned before each
      // one, a break leaves it holding the first absent view's ID.
      id = R.id.category;
      TextViewBrandon category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewBrandon description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is reused instead of searched for; a root of a class other than RelativeLayout
      // throws ClassCastException at this cast.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.videoView;
      CardView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoItemViewBinding((RelativeLayout) rootView, category, description, image,
          layout, videoView);
    }
    // Reached only after a break. getResourceName expands the stored int into a full name, for
    // example com.belvarel.soco:id/videoView if only that view is missing, and no binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
