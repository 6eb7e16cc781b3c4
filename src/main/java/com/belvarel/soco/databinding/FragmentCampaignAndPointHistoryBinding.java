/*
 * Gives typed, non-null access to the views of the campaign-and-point-history layout. Both inflate
 * overloads inflate the layout resource and hand the new root to bind. bind looks up eight views
 * by id below that root and passes them, with the root, to the private constructor. Every
 * reference is final and set once, so one binding stays tied to one inflated view tree, and
 * inflating again yields a new instance. A layout that lacks any of the eight ids fails in bind
 * with a NullPointerException instead of producing a partly filled binding.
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
import com.belvarel.soco.view.TextPill;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentCampaignAndPointHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout's
   * top-level element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout campaignFilterLayout;

  @NonNull
  public final LinearLayout emptyStateCampaign;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final TextViewBrandon emptyStateText;

  @NonNull
  public final TextViewBrandon loadMoreCampaign;

  @NonNull
  public final TextPill ongoing;

  @NonNull
  public final TextPill past;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentCampaignAndPointHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout campaignFilterLayout, @NonNull LinearLayout emptyStateCampaign,
      @NonNull ImageView emptyStateImage, @NonNull TextViewBrandon emptyStateText,
      @NonNull TextViewBrandon loadMoreCampaign, @NonNull TextPill ongoing, @NonNull TextPill past,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.campaignFilterLayout = campaignFilterLayout;
    this.emptyStateCampaign = emptyStateCampaign;
    this.emptyStateImage = emptyStateImage;
    this.emptyStateText = emptyStateText;
    this.loadMoreCampaign = loadMoreCampaign;
    this.ongoing = ongoing;
    this.past = past;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampaignAndPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampaignAndPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater build layout params for that
    // parent type. The attaching is then done by hand, so bind receives the inflated root itself
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_campaign_and_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampaignAndPointHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.campaign_filter_layout;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. If a view carries the id but has another class, the assignment fails with
      // ClassCastException.
      LinearLayout campaignFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignFilterLayout == null) {
        break missingId;
      }

      id = R.id.empty_state_campaign;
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

      id = R.id.load_more_campaign;
      TextViewBrandon loadMoreCampaign = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreCampaign == null) {
        break missingId;
      }

      id = R.id.ongoing;
      TextPill ongoing = ViewBindings.findChildViewById(rootView, id);
      if (ongoing == null) {
        break missingId;
      }

      id = R.id.past;
      TextPill past = ViewBindings.findChildViewById(rootView, id);
      if (past == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCampaignAndPointHistoryBinding((LinearLayout) rootView,
          campaignFilterLayout, emptyStateCampaign, emptyStateImage, emptyStateText,
          loadMoreCampaign, ongoing, past, recyclerView);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if both
    // ongoing and past are absent, the message names ongoing, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
