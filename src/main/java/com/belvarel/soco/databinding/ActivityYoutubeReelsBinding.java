/*
 * Holds a typed reference to the ViewPager2 in the YouTube reels layout, whose root is a
 * LinearLayout. The inflate overloads create the view tree and pass it to bind. bind resolves
 * youtube_reels_pager and returns an instance, or throws NullPointerException naming that id when
 * the pager is missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belvarel.soco.R;

public final class ActivityYoutubeReelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 youtubeReelsPager;

  private ActivityYoutubeReelsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 youtubeReelsPager) {
    this.rootView = rootView;
    this.youtubeReelsPager = youtubeReelsPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeReelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are ignored and the returned view is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so a non-null parent can still supply layout params; attaching is done
    // only on request below, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_youtube_reels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeReelsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // If this lookup fails, id still holds this value, so the exception names
      // youtube_reels_pager.
      id = R.id.youtube_reels_pager;
      ViewPager2 youtubeReelsPager = ViewBindings.findChildViewById(rootView, id);
      if (youtubeReelsPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityYoutubeReelsBinding((LinearLayout) rootView, youtubeReelsPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
