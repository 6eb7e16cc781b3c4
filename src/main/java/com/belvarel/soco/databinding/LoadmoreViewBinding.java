/*
 * Binds the loadmore_view layout to typed references: inflate builds the view tree and passes it
 * to bind. bind looks up each required child by id and either returns a binding holding all of
 * them or throws, naming the first id it could not find. The root must itself be a LinearLayout,
 * and it is stored twice, as the private rootView and as loadmorell.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LoadmoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon loadMoreCampaign;

  @NonNull
  public final LinearLayout loadMoreCampaignLL;

  /**
   * This is the same object as rootView. bind takes it from the root by cast rather than by id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout loadmorell;

  @NonNull
  public final ProgressBar progressBar;

  private LoadmoreViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon loadMoreCampaign, @NonNull LinearLayout loadMoreCampaignLL,
      @NonNull LinearLayout loadmorell, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadMoreCampaign = loadMoreCampaign;
    this.loadMoreCampaignLL = loadMoreCampaignLL;
    this.loadmorell = loadmorell;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadmoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadmoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view. Adding happens below only when asked for, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.loadmore_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadmoreViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so when a break leaves the block, id still names the
    // absent view. For example, a missing progressBar reaches the throw with id equal to
    // R.id.progressBar.
    missingId: {
      id = R.id.loadMoreCampaign;
      TextViewBrandon loadMoreCampaign = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreCampaign == null) {
        break missingId;
      }

      id = R.id.loadMoreCampaignLL;
      LinearLayout loadMoreCampaignLL = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreCampaignLL == null) {
        break missingId;
      }

      LinearLayout loadmorell = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoadmoreViewBinding((LinearLayout) rootView, loadMoreCampaign, loadMoreCampaignLL,
          loadmorell, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
