/*
 * Gives typed access to the views of the reviews_tabs_layout resource. inflate builds the view
 * tree and hands its root to bind, which looks up four required child views by ID and stores them
 * with the root in one immutable holder. A caller can either inflate through this class or pass an
 * already inflated root to bind. Either way, binding fails fast with a NullPointerException naming
 * the first missing ID, so a half-filled instance never exists.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

public final class ReviewsTabsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout reviewLayout;

  @NonNull
  public final TextViewBrandon seeRev;

  @NonNull
  public final ToolTipLayout tooltipContainerTab;

  @NonNull
  public final FrameLayout viewPagerLayout;

  private ReviewsTabsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout reviewLayout, @NonNull TextViewBrandon seeRev,
      @NonNull ToolTipLayout tooltipContainerTab, @NonNull FrameLayout viewPagerLayout) {
    this.rootView = rootView;
    this.reviewLayout = reviewLayout;
    this.seeRev = seeRev;
    this.tooltipContainerTab = tooltipContainerTab;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent while leaving it detached; addView then attaches it only when asked. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.reviews_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsTabsLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup being tried, so after a check breaks out of the
    // labelled block, the code below can name exactly that resource.
    int id;
    missingId: {
      id = R.id.reviewLayout;
      RelativeLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.see_rev;
      TextViewBrandon seeRev = ViewBindings.findChildViewById(rootView, id);
      if (seeRev == null) {
        break missingId;
      }

      id = R.id.tooltipContainerTab;
      ToolTipLayout tooltipContainerTab = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerTab == null) {
        break missingId;
      }

      id = R.id.viewPagerLayout;
      FrameLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups succeed, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new ReviewsTabsLayoutBinding((FrameLayout) rootView, reviewLayout, seeRev,
          tooltipContainerTab, viewPagerLayout);
    }
    // Reached only through a break: getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
