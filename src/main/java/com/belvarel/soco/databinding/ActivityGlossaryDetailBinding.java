/*
 * Gives typed access to the child views of the activity_glossary_detail layout. Both inflate
 * overloads inflate it and hand the root to bind, which finds 9 descendants by id in a fixed order
 * and throws on the first missing one, so a returned binding always has every field set. The root
 * must be a LinearLayout, and getRoot returns it.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.GlossaryDetailView;
import com.belvarel.soco.view.RootTitleRecycler;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityGlossaryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView flextabsRecyclerView;

  @NonNull
  public final GlossaryDetailView glossaryDetailView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RootTitleRecycler relatedArticles;

  @NonNull
  public final RootTitleRecycler relatedProducts;

  @NonNull
  public final RootTitleRecycler relatedVideos;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityGlossaryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView flextabsRecyclerView, @NonNull GlossaryDetailView glossaryDetailView,
      @NonNull View line1, @NonNull View line2, @NonNull RootTitleRecycler relatedArticles,
      @NonNull RootTitleRecycler relatedProducts, @NonNull RootTitleRecycler relatedVideos,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.flextabsRecyclerView = flextabsRecyclerView;
    this.glossaryDetailView = glossaryDetailView;
    this.line1 = line1;
    this.line2 = line2;
    this.relatedArticles = relatedArticles;
    this.relatedProducts = relatedProducts;
    this.relatedVideos = relatedVideos;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlossaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlossaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds LayoutParams from parent but returns the
    // inflated root itself, which bind needs.
    View root = inflater.inflate(com.belvarel.soco.R.layout.activity_glossary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlossaryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block: each failed lookup breaks to the error path, and only a full pass reaches
    // the return.
    missingId: {
      id = com.belvarel.soco.R.id.flextabsRecyclerView;
      RecyclerView flextabsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flextabsRecyclerView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.glossaryDetailView;
      GlossaryDetailView glossaryDetailView = ViewBindings.findChildViewById(rootView, id);
      if (glossaryDetailView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The id is line_2 while the field is line2; the lookup goes by id, not by field name.
      id = com.belvarel.soco.R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.relatedArticles;
      RootTitleRecycler relatedArticles = ViewBindings.findChildViewById(rootView, id);
      if (relatedArticles == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.relatedProducts;
      RootTitleRecycler relatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (relatedProducts == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.relatedVideos;
      RootTitleRecycler relatedVideos = ViewBindings.findChildViewById(rootView, id);
      if (relatedVideos == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityGlossaryDetailBinding((LinearLayout) rootView, flextabsRecyclerView,
          glossaryDetailView, line1, line2, relatedArticles, relatedProducts, relatedVideos,
          swipeLayout, toolbar);
    }
    // Reached only via a break, with id holding the failed lookup, e.g. R.id.swipeLayout gives
    // package:id/swipeLayout in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
