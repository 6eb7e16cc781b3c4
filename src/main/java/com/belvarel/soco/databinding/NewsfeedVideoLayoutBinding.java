/*
 * Binds the newsfeed_video_layout layout, whose root is a LinearLayout, to its ViewPager2,
 * CircleIndicator3 and RecyclerView children. inflate builds the tree and passes it to bind, which
 * looks up the three ids in order and throws naming the first one absent, so a returned binding
 * has all fields set. Nothing here connects the indicator to the pager.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belvarel.soco.R;

import me.relex.circleindicator.CircleIndicator3;

public final class NewsfeedVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ViewPager2 longVideoViewpager;

  @NonNull
  public final RecyclerView shortVideoRecycler;

  /**
   * Private; bind is the only caller, after all three lookups succeed.
   */
  private NewsfeedVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator3 indicator, @NonNull ViewPager2 longVideoViewpager,
      @NonNull RecyclerView shortVideoRecycler) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.longVideoViewpager = longVideoViewpager;
    this.shortVideoRecycler = shortVideoRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns this layout's root, not the parent. The parent only
    // shapes the layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.newsfeed_video_layout, parent, false);
    // A null parent combined with a true flag fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if indicator and long_video_viewpager are found but short_video_recycler is
    // not, id is R.id.short_video_recycler at the break and that resource name appears in the
    // exception.
    missingId: {
      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.long_video_viewpager;
      ViewPager2 longVideoViewpager = ViewBindings.findChildViewById(rootView, id);
      if (longVideoViewpager == null) {
        break missingId;
      }

      id = R.id.short_video_recycler;
      RecyclerView shortVideoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoRecycler == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout; it runs
      // only after all three children are found.
      return new NewsfeedVideoLayoutBinding((LinearLayout) rootView, indicator, longVideoViewpager,
          shortVideoRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
