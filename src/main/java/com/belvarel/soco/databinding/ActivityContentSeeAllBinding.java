/*
 * Holds typed references to the views of the activity_content_see_all layout: a LinearLayout root,
 * a RecyclerView, an ErrorView and a ToolbarContent. Both inflate overloads build the view tree
 * without attaching it, add the root to the parent only when asked, and pass it to bind. bind
 * looks up each child by id and builds the holder only when all three are found. If any is absent
 * it throws a NullPointerException naming that view's resource, so a caller gets either a complete
 * binding or an exception.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityContentSeeAllBinding implements ViewBinding {
  /**
   * Comes from the View passed to bind, cast without a check, so the layout's top element must be
   * a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRootTitle;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ToolbarContent toolbar;

  private ActivityContentSeeAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRootTitle, @NonNull ErrorView errorView,
      @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.contentRootTitle = contentRootTitle;
    this.errorView = errorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root element's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; with true, inflate would
    // return the parent, and bind would then cast the wrong view.
    View root = inflater.inflate(com.belvarel.soco.R.layout.activity_content_see_all, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentSeeAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the block with id still holding its own id; for example, a
    // missing errorView leaves id equal to R.id.errorView, and the message names it. Success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = com.belvarel.soco.R.id.content_root_title;
      RecyclerView contentRootTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentRootTitle == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityContentSeeAllBinding((LinearLayout) rootView, contentRootTitle,
          errorView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
