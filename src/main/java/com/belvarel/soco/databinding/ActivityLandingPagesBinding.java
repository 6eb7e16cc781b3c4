/*
 * Binds the activity_landing_pages layout, exposing its idFrameContent FrameLayout, its
 * toolbarContent ToolbarContent and its ConstraintLayout root. Either inflate overload inflates
 * the layout and delegates to bind, which looks up both children by id in that order; the returned
 * object holds them in final fields. It uses the same ids as ActivityLandingPageBinding but a
 * different layout resource.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityLandingPagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout idFrameContent;

  @NonNull
  public final ToolbarContent toolbarContent;

  private ActivityLandingPagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout idFrameContent, @NonNull ToolbarContent toolbarContent) {
    this.rootView = rootView;
    this.idFrameContent = idFrameContent;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_landing_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingPagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Both lookups must succeed to reach the return. The first one that comes back null leaves id
    // set to its own value, so the thrown message names that view, for example toolbarContent when
    // only it is missing.
    missingId: {
      id = R.id.idFrameContent;
      FrameLayout idFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (idFrameContent == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      ToolbarContent toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException rather than through the missing-id path.
      return new ActivityLandingPagesBinding((ConstraintLayout) rootView, idFrameContent,
          toolbarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
