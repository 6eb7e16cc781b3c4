/*
 * Binds the journal_header_view layout: a LinearLayout root with five required children, a
 * TextViewBrandon, a JournalFilterView, a JournalStartView, an inner LinearLayout and a
 * RootTitleRecycler. Either inflate call produces a root and passes it to bind, which is also
 * usable on a root inflated elsewhere. bind fetches the children in field order and throws a
 * NullPointerException naming the first missing ID. The binding only collects references: it sets
 * no data, listeners or visibility on the custom views, so any setup of them happens after bind
 * returns.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.JournalFilterView;
import com.belvarel.soco.view.JournalStartView;
import com.belvarel.soco.view.RootTitleRecycler;
import com.belvarel.soco.view.TextViewBrandon;

public final class JournalHeaderViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to add to a screen or list header.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon emptyText;

  /**
   * The custom view is created by the layout inflation itself; bind only finds the instance that
   * already exists.
   */
  @NonNull
  public final JournalFilterView journalFilterView;

  @NonNull
  public final JournalStartView journalStartView;

  @NonNull
  public final LinearLayout middleRecyclerLayout;

  @NonNull
  public final RootTitleRecycler recentlyBoughtRootTitle;

  private JournalHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon emptyText, @NonNull JournalFilterView journalFilterView,
      @NonNull JournalStartView journalStartView, @NonNull LinearLayout middleRecyclerLayout,
      @NonNull RootTitleRecycler recentlyBoughtRootTitle) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.journalFilterView = journalFilterView;
    this.journalStartView = journalStartView;
    this.middleRecyclerLayout = middleRecyclerLayout;
    this.recentlyBoughtRootTitle = recentlyBoughtRootTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JournalHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JournalHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root itself, which bind requires; attaching to
    // parent is a separate step below.
    View root = inflater.inflate(R.layout.journal_header_view, parent, false);
    // Requires a non-null parent whenever the flag is true, since parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JournalHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so its value at a break always identifies the child
    // that was not found.
    missingId: {
      id = R.id.emptyText;
      TextViewBrandon emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.journalFilterView;
      // A child with this ID of a different class would fail with a ClassCastException on
      // assignment instead of reaching the null check.
      JournalFilterView journalFilterView = ViewBindings.findChildViewById(rootView, id);
      if (journalFilterView == null) {
        break missingId;
      }

      id = R.id.journalStartView;
      JournalStartView journalStartView = ViewBindings.findChildViewById(rootView, id);
      if (journalStartView == null) {
        break missingId;
      }

      id = R.id.middleRecyclerLayout;
      // The same LinearLayout type as the root, but it is a separate child looked up by its own
      // ID.
      LinearLayout middleRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.recentlyBoughtRootTitle;
      RootTitleRecycler recentlyBoughtRootTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentlyBoughtRootTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups return non-null; the cast needs the layout's root
      // element to be a LinearLayout.
      return new JournalHeaderViewBinding((LinearLayout) rootView, emptyText, journalFilterView,
          journalStartView, middleRecyclerLayout, recentlyBoughtRootTitle);
    }
    // If, say, only recentlyBoughtRootTitle is missing, the first four checks pass and the message
    // ends with that ID's name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
