/*
 * Binds the daily_deals_content layout, whose LinearLayout root holds a single required child, the
 * image img_daily_deals. inflate creates the tree and passes it to bind, which checks that child
 * by id and throws a NullPointerException naming it if it is absent.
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

public final class DailyDealsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgDailyDeals;

  @NonNull
  public final LinearLayout linearDailyDealsContent;

  private DailyDealsContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgDailyDeals, @NonNull LinearLayout linearDailyDealsContent) {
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
  public static DailyDealsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyDealsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the view is added to parent
    // afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.daily_deals_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyDealsContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.img_daily_deals;
      AppCompatImageView imgDailyDeals = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyDeals == null) {
        break missingId;
      }

      // linearDailyDealsContent is the root itself, so it and getRoot return the same
      // LinearLayout, and no lookup can fail for it.
      LinearLayout linearDailyDealsContent = (LinearLayout) rootView;

      return new DailyDealsContentBinding((LinearLayout) rootView, imgDailyDeals,
          linearDailyDealsContent);
    }
    // Reached only when img_daily_deals is missing, the one id set before the block can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
