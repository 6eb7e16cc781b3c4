/*
 * Binds the views of the activity_edit_interest layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which looks up the toolbar and its title by ID. bind then
 * either returns a binding holding both views or throws, naming the first ID it could not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityEditInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewBrandon toolbarTitle;

  private ActivityEditInterestBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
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
  public static ActivityEditInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which is
    // what bind needs. The parent, when given, is used only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_interest, parent, false);
    if (attachToParent) {
      // If attachToParent is true, a non-null parent is required; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInterestBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported by name.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      id = com.belvarel.soco.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.belvarel.soco.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextViewBrandon toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ActivityEditInterestBinding((LinearLayout) rootView, toolbar, toolbarTitle);
    }
    // Control reaches this line only through a break, so id holds the ID that was not found. For
    // example, if the toolbar is found but toolbar_title is not, the message names toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
