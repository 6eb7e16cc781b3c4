/*
 * Holds typed references to the views of the festival_curated_box_package_content layout, so
 * callers reach a container, a list and three text views without repeated lookups. Both inflate
 * methods end in bind, and callers that inflated the layout themselves can call bind directly.
 * bind looks up each required child by ID in a fixed order and builds the instance only when every
 * lookup succeeds. The first missing view stops the search and raises an exception naming it.
 * getRoot returns the top-level view.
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

public final class FestivalCuratedBoxPackageContentBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot; bind casts it to LinearLayout, so a layout with another
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout festiveConstraintLl;

  @NonNull
  public final RecyclerView festiveRecyclerView;

  @NonNull
  public final TextViewBrandon festiveSheetMaskNameText;

  @NonNull
  public final TextViewBrandon festiveText;

  @NonNull
  public final TextViewBrandon festiveTextPackageContent;

  private FestivalCuratedBoxPackageContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout festiveConstraintLl, @NonNull RecyclerView festiveRecyclerView,
      @NonNull TextViewBrandon festiveSheetMaskNameText, @NonNull TextViewBrandon festiveText,
      @NonNull TextViewBrandon festiveTextPackageContent) {
    this.rootView = rootView;
    this.festiveConstraintLl = festiveConstraintLl;
    this.festiveRecyclerView = festiveRecyclerView;
    this.festiveSheetMaskNameText = festiveSheetMaskNameText;
    this.festiveText = festiveText;
    this.festiveTextPackageContent = festiveTextPackageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FestivalCuratedBoxPackageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FestivalCuratedBoxPackageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent to build layout parameters; attaching
    // happens below, and only when asked for.
    View root = inflater.inflate(R.layout.festival_curated_box_package_content, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FestivalCuratedBoxPackageContentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID reported in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found; e.g. if festive_recycler_view is absent, id holds that ID and the last three lookups
    // never run.
    missingId: {
      id = R.id.festive_constraint_ll;
      LinearLayout festiveConstraintLl = ViewBindings.findChildViewById(rootView, id);
      if (festiveConstraintLl == null) {
        break missingId;
      }

      id = R.id.festive_recycler_view;
      RecyclerView festiveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (festiveRecyclerView == null) {
        break missingId;
      }

      id = R.id.festive_sheet_mask_name_text;
      TextViewBrandon festiveSheetMaskNameText = ViewBindings.findChildViewById(rootView, id);
      if (festiveSheetMaskNameText == null) {
        break missingId;
      }

      id = R.id.festive_text;
      TextViewBrandon festiveText = ViewBindings.findChildViewById(rootView, id);
      if (festiveText == null) {
        break missingId;
      }

      id = R.id.festive_text_package_content;
      TextViewBrandon festiveTextPackageContent = ViewBindings.findChildViewById(rootView, id);
      if (festiveTextPackageContent == null) {
        break missingId;
      }

      return new FestivalCuratedBoxPackageContentBinding((LinearLayout) rootView,
          festiveConstraintLl, festiveRecyclerView, festiveSheetMaskNameText, festiveText,
          festiveTextPackageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
