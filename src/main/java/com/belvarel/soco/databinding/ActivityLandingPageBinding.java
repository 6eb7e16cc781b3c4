/*
 * Binds the activity_landing_page layout, which must have a ConstraintLayout root holding an
 * idFrameContent FrameLayout and a toolbarContent ToolbarContent. inflate builds the layout and
 * passes its root to bind, which throws with the missing id's resource name if either child is
 * absent. ActivityLandingPagesBinding looks up the same two ids but inflates
 * activity_landing_pages instead.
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

public final class ActivityLandingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout idFrameContent;

  @NonNull
  public final ToolbarContent toolbarContent;

  private ActivityLandingPageBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it set only layout params. Attaching is done by
    // addView, so a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If idFrameContent is absent, id still equals R.id.idFrameContent at the break,
    // toolbarContent is never searched, and the message names idFrameContent.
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

      return new ActivityLandingPageBinding((ConstraintLayout) rootView, idFrameContent,
          toolbarContent);
    }
    // getResourceName gives the failed id's full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
