/*
 * Binds the journal layout's LinearLayout root and three of its children: an error view, a list
 * and a swipe-refresh container. Both inflate overloads end in bind. bind looks up the three
 * children by id in a fixed order and builds the binding only when all are present; otherwise it
 * throws with the name of the first missing id.
 */
package com.belvarel.soco.databinding;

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

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class FragmentJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView articleErrorView;

  @NonNull
  public final RecyclerView journalRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentJournalBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorView articleErrorView, @NonNull RecyclerView journalRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.articleErrorView = articleErrorView;
    this.journalRecyclerView = journalRecyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attachment is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // Any failed lookup leaves the block early. Falling through to the return means all three
    // views were found.
    missingId: {
      // For example, with article_error_view present and journal_recycler_view missing, id is
      // R.id.journal_recycler_view on exit, and that name appears in the message.
      id = R.id.article_error_view;
      ErrorView articleErrorView = ViewBindings.findChildViewById(rootView, id);
      if (articleErrorView == null) {
        break missingId;
      }

      id = R.id.journal_recycler_view;
      RecyclerView journalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (journalRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast only here, after all the lookups. A root that is not a LinearLayout
      // therefore fails with a ClassCastException rather than the missing-view message.
      return new FragmentJournalBinding((LinearLayout) rootView, articleErrorView,
          journalRecyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
