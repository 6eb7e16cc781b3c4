/*
 * Holds the views of root_title_recycler: a header row, a recycler view, error and empty-search
 * states, a tooltip container, and an included layout that gets its own nested binding. bind
 * checks eight IDs in a fixed order and stops at the first missing one with a NullPointerException
 * naming it. Otherwise it builds an instance whose fields all point at views under the given root.
 * The root LinearLayout is exposed both through getRoot and as rootTitleLayout.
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
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.SearchEmptyView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

public final class RootTitleRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextViewBrandon headerText;

  @NonNull
  public final LinearLayout headingLayout;

  /**
   * The included layout is held as a whole binding rather than a view; its own child views are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutTrustedReviewBinding includeLabelSp;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final SearchEmptyView rootSearchEmptyView;

  @NonNull
  public final LinearLayout rootTitleLayout;

  @NonNull
  public final TextViewBrandon seeAll;

  @NonNull
  public final ToolTipLayout tooltipContainerEx;

  private RootTitleRecyclerBinding(@NonNull LinearLayout rootView, @NonNull ErrorView errorView,
      @NonNull TextViewBrandon headerText, @NonNull LinearLayout headingLayout,
      @NonNull LayoutTrustedReviewBinding includeLabelSp, @NonNull RecyclerView recylerView,
      @NonNull SearchEmptyView rootSearchEmptyView, @NonNull LinearLayout rootTitleLayout,
      @NonNull TextViewBrandon seeAll, @NonNull ToolTipLayout tooltipContainerEx) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.headerText = headerText;
    this.headingLayout = headingLayout;
    this.includeLabelSp = includeLabelSp;
    this.recylerView = recylerView;
    this.rootSearchEmptyView = rootSearchEmptyView;
    this.rootTitleLayout = rootTitleLayout;
    this.seeAll = seeAll;
    this.tooltipContainerEx = tooltipContainerEx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootTitleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootTitleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation time. Attachment happens afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.root_title_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootTitleRecyclerBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error message after the labelled block names
    // whichever of the eight IDs was missing first.
    int id;
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextViewBrandon headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      LinearLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.includeLabelSp;
      // Found as a plain View because it is the root of an included layout. It is then passed to
      // LayoutTrustedReviewBinding.bind, which resolves the include's own children.
      View includeLabelSp = ViewBindings.findChildViewById(rootView, id);
      if (includeLabelSp == null) {
        break missingId;
      }
      LayoutTrustedReviewBinding binding_includeLabelSp = LayoutTrustedReviewBinding.bind(includeLabelSp);

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.root_search_empty_view;
      SearchEmptyView rootSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rootSearchEmptyView == null) {
        break missingId;
      }

      // The root is reused as rootTitleLayout in the middle of the sequence. It does not change
      // id, so a later failure still reports the ID of the lookup that failed.
      LinearLayout rootTitleLayout = (LinearLayout) rootView;

      id = R.id.see_all;
      TextViewBrandon seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.tooltipContainerEx;
      ToolTipLayout tooltipContainerEx = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerEx == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Two TextViewBrandon and two
      // LinearLayout parameters share types, so a swap would still compile but bind the wrong
      // views.
      return new RootTitleRecyclerBinding((LinearLayout) rootView, errorView, headerText, headingLayout,
          binding_includeLabelSp, recylerView, rootSearchEmptyView, rootTitleLayout, seeAll,
          tooltipContainerEx);
    }
    // Reached only by a break from one of the null checks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
