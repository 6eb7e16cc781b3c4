/*
 * Holds typed references into the adapter_expert_review layout. Its ConstraintLayout root contains
 * a RecyclerView, an ExpertFeaturedUserView, a plain TextView, two TextViewBrandon labels and two
 * untyped Views. Both inflate overloads build the tree from that layout and pass the root to bind.
 * bind resolves each child by ID in declaration order and throws a NullPointerException naming the
 * first absent one. Only bind reaches the private constructor, so every field of a returned
 * binding is non-null and never reassigned.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.ui.meetOurExpert.view.ExpertFeaturedUserView;
import com.belvarel.soco.view.TextViewBrandon;

public final class AdapterExpertReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView expertBannerRecycler;

  @NonNull
  public final ExpertFeaturedUserView expertFeaturedLayout;

  @NonNull
  public final TextView expertTitle;

  @NonNull
  public final TextViewBrandon meetOurExpertsLabel;

  @NonNull
  public final TextViewBrandon seeAllLabel;

  /**
   * Bound as a plain View, so callers get no subtype-specific methods without a cast; the same
   * holds for view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private AdapterExpertReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView expertBannerRecycler,
      @NonNull ExpertFeaturedUserView expertFeaturedLayout, @NonNull TextView expertTitle,
      @NonNull TextViewBrandon meetOurExpertsLabel, @NonNull TextViewBrandon seeAllLabel,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.expertBannerRecycler = expertBannerRecycler;
    this.expertFeaturedLayout = expertFeaturedLayout;
    this.expertTitle = expertTitle;
    this.meetOurExpertsLabel = meetOurExpertsLabel;
    this.seeAllLabel = seeAllLabel;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExpertReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExpertReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only serves to resolve the root's layout parameters.
    // The actual attachment is the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_expert_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExpertReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // Because id is assigned before each lookup, a break leaves the failing ID in it. The typed
    // results come from a generic finder, so a view with a matching ID but another class fails the
    // assignment with ClassCastException rather than producing the missing-view message.
    missingId: {
      id = R.id.expert_banner_recycler;
      RecyclerView expertBannerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (expertBannerRecycler == null) {
        break missingId;
      }

      id = R.id.expertFeaturedLayout;
      ExpertFeaturedUserView expertFeaturedLayout = ViewBindings.findChildViewById(rootView, id);
      if (expertFeaturedLayout == null) {
        break missingId;
      }

      id = R.id.expert_title;
      TextView expertTitle = ViewBindings.findChildViewById(rootView, id);
      if (expertTitle == null) {
        break missingId;
      }

      id = R.id.meetOurExpertsLabel;
      TextViewBrandon meetOurExpertsLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetOurExpertsLabel == null) {
        break missingId;
      }

      id = R.id.seeAllLabel;
      TextViewBrandon seeAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (seeAllLabel == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is cast to ConstraintLayout, so a
      // root of another type fails here with ClassCastException.
      return new AdapterExpertReviewBinding((ConstraintLayout) rootView, expertBannerRecycler,
          expertFeaturedLayout, expertTitle, meetOurExpertsLabel, seeAllLabel, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
