/*
 * Gives typed access to the five views of the activity_how_to_earn layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind; bind resolves
 * each child by id in field order and throws a NullPointerException naming the first one it cannot
 * find.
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

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityHowToEarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon disclaimerText;

  @NonNull
  public final TextViewBrandon earnPointsLabel;

  @NonNull
  public final TextViewBrandon howToLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private ActivityHowToEarnBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon disclaimerText, @NonNull TextViewBrandon earnPointsLabel,
      @NonNull TextViewBrandon howToLabel, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.disclaimerText = disclaimerText;
    this.earnPointsLabel = earnPointsLabel;
    this.howToLabel = howToLabel;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than parent;
    // attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_how_to_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToEarnBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id left at the failing id, skipping the
    // constructor; when several views are absent, the lookup order decides which id is reported.
    missingId: {
      id = R.id.disclaimerText;
      TextViewBrandon disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.earnPointsLabel;
      TextViewBrandon earnPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (earnPointsLabel == null) {
        break missingId;
      }

      id = R.id.howToLabel;
      TextViewBrandon howToLabel = ViewBindings.findChildViewById(rootView, id);
      if (howToLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout; it runs
      // only after every child has been found.
      return new ActivityHowToEarnBinding((LinearLayout) rootView, disclaimerText, earnPointsLabel,
          howToLabel, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
