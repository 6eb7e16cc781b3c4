/*
 * Binds the flexible_banner_content layout: a LinearLayout root with one required image child,
 * looked up by ID. bind checks that child first and then reuses the root itself as
 * linearDailyDealsContent, so that field and getRoot return the same view.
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

public final class FlexibleBannerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgDailyDeals;

  @NonNull
  public final LinearLayout linearDailyDealsContent;

  private FlexibleBannerContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgDailyDeals,
      @NonNull LinearLayout linearDailyDealsContent) {
    this.rootView = rootView;
    this.imgDailyDeals = imgDailyDeals;
    this.linearDailyDealsContent = linearDailyDealsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexibleBannerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexibleBannerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but added only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.flexible_banner_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexibleBannerContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.img_daily_deals;
      // This is the only lookup. If no descendant of rootView has img_daily_deals, id still holds
      // that ID and the exception below names it.
      AppCompatImageView imgDailyDeals = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyDeals == null) {
        break missingId;
      }

      // No lookup is done for this field; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout linearDailyDealsContent = (LinearLayout) rootView;

      return new FlexibleBannerContentBinding((LinearLayout) rootView, imgDailyDeals,
          linearDailyDealsContent);
    }
    // Reached only through a break, so id is always R.id.img_daily_deals here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
