/*
 * Binds the activity_soco_points_tab layout to a holder of four required child views. Both inflate
 * overloads build the view tree and end in bind, which looks up each child by id, casts the root
 * to ConstraintLayout and passes everything to the private constructor. As a result, every
 * instance comes from a tree in which all four views were found. A failed lookup stops bind at
 * once with a NullPointerException naming the first missing id, and no partially filled binding is
 * returned.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;

public final class ActivitySocoPointsTabBinding implements ViewBinding {
  /**
   * This is the same object bind received, kept as its ConstraintLayout type and handed out by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPagerPoints;

  private ActivitySocoPointsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull LinearLayout linearTop,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPagerPoints) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.linearTop = linearTop;
    this.tabLayout = tabLayout;
    this.viewPagerPoints = viewPagerPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocoPointsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, with parent only supplying layout parameters, and is
   * added afterwards when attachToParent is true. In that case parent must be non-null, since
   * addView is called on it.
   */
  @NonNull
  public static ActivitySocoPointsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_soco_points_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocoPointsTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Ids are checked in a fixed order: image_back, linear_top, tabLayout, viewPagerPoints. If
    // both tabLayout and viewPagerPoints are absent, only tabLayout is named in the exception.
    missingId: {
      id = R.id.image_back;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerPoints;
      ViewPager viewPagerPoints = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPoints == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException.
      return new ActivitySocoPointsTabBinding((ConstraintLayout) rootView, imageBack, linearTop,
          tabLayout, viewPagerPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
