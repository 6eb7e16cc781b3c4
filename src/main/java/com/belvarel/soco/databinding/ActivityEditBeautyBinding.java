/*
 * Binds the toolbar and its title view from the activity_edit_beauty layout, whose root is a
 * LinearLayout. inflate creates the view, and bind looks up both children by ID. bind throws
 * naming the first absent ID, otherwise it builds the binding.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityEditBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewBrandon toolbarTitle;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private ActivityEditBeautyBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextViewBrandon toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R here is the same class as the imported R.
    View root = inflater.inflate(com.belvarel.soco.R.layout.activity_edit_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBeautyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout binds R.id.toolbar as an androidx Toolbar, whereas other layouts bind the same
      // ID as ToolbarContent.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar_title;
      TextViewBrandon toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and runs only after both lookups succeed.
      return new ActivityEditBeautyBinding((LinearLayout) rootView, toolbar, toolbarTitle);
    }
    // id still holds the failed lookup's ID, so a missing title gives a message ending in
    // id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
