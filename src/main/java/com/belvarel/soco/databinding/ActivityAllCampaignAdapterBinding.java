/*
 * Wraps the campaign-list layout, a LinearLayout root holding an empty-state group (container,
 * image, text), an error view, a RecyclerView and a toolbar, and exposes those views as final
 * fields. Callers either call inflate, which builds the view tree and then calls bind, or call
 * bind on a tree they already have. bind resolves each child id once and builds the instance only
 * when all six are found, so every public field is non-null for the life of the object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityAllCampaignAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyStateCampaign;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final TextViewBrandon emptyStateText;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Private so that instances come only from bind, after every argument has already been checked
   * for null.
   */
  private ActivityAllCampaignAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyStateCampaign, @NonNull ImageView emptyStateImage,
      @NonNull TextViewBrandon emptyStateText, @NonNull ErrorView errorView,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.emptyStateCampaign = emptyStateCampaign;
    this.emptyStateImage = emptyStateImage;
    this.emptyStateText = emptyStateText;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCampaignAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCampaignAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that suit it, while attaching
    // is deferred to the addView below. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_all_campaign_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCampaignAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order written and stop at the first absent view. id always holds the id
      // currently being checked, so the error below names exactly that view. Example: a layout
      // with no recycler_view stops at the fifth lookup, and toolbar is never searched.
      id = R.id.empty_state_campaign;
      // findChildViewById searches the root's children and their subtrees, so nested views are
      // found as well as direct children.
      LinearLayout emptyStateCampaign = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateCampaign == null) {
        break missingId;
      }

      id = R.id.empty_state_image;
      ImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = R.id.empty_state_text;
      TextViewBrandon emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when all six children were found.
      return new ActivityAllCampaignAdapterBinding((LinearLayout) rootView, emptyStateCampaign,
          emptyStateImage, emptyStateText, errorView, recyclerView, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
