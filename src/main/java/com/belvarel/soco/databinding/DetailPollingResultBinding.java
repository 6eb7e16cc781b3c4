/*
 * Wraps the polling-result detail layout, whose root is a LinearLayout, in an object that holds
 * typed references to its error view, result list, question text, toolbar and voter count. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each child by id in a
 * fixed order, then either builds the binding or throws with the name of the first id it could not
 * find. The constructor sets every field once, so callers read them directly after binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class DetailPollingResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView pollingResultRecycler;

  @NonNull
  public final TextViewBrandon question;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextViewBrandon votersCount;

  private DetailPollingResultBinding(@NonNull LinearLayout rootView, @NonNull ErrorView errorView,
      @NonNull RecyclerView pollingResultRecycler, @NonNull TextViewBrandon question,
      @NonNull ToolbarContent toolbar, @NonNull TextViewBrandon votersCount) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.pollingResultRecycler = pollingResultRecycler;
    this.question = question;
    this.toolbar = toolbar;
    this.votersCount = votersCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPollingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPollingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout params; attachment, when requested, is done separately by addView.
    View root = inflater.inflate(com.belvarel.soco.R.layout.detail_polling_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root of a detail_polling_result view tree; the root is later cast to LinearLayout,
   * so a root of another type fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static DetailPollingResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this block past the constructor. For example, if the error
    // view and recycler are found but question is not, id still holds R.id.question when control
    // reaches the throw.
    missingId: {
      id = com.belvarel.soco.R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.polling_result_recycler;
      RecyclerView pollingResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pollingResultRecycler == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.question;
      TextViewBrandon question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.voters_count;
      TextViewBrandon votersCount = ViewBindings.findChildViewById(rootView, id);
      if (votersCount == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new DetailPollingResultBinding((LinearLayout) rootView, errorView,
          pollingResultRecycler, question, toolbar, votersCount);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
