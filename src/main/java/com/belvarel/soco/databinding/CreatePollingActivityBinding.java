/*
 * Binds create_polling_activity, whose top view is a ScrollView, to typed fields for its title
 * input, inner container, option grid, toolbar and date text. inflate creates the tree and passes
 * it to bind. bind looks up the five children in a fixed order and either returns the binding or
 * throws, naming the first one that is absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class CreatePollingActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditTextBrandon etTitle;

  /**
   * A LinearLayout found under the ScrollView by R.id.root. It is a separate view from the
   * ScrollView that getRoot returns, and also unrelated to the local variable root in inflate.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvGridPollingOption;

  @NonNull
  public final ToolbarContent toolbarWriteReview;

  @NonNull
  public final TextViewBrandon tvSelectDate;

  private CreatePollingActivityBinding(@NonNull ScrollView rootView,
      @NonNull EditTextBrandon etTitle, @NonNull LinearLayout root,
      @NonNull RecyclerView rvGridPollingOption, @NonNull ToolbarContent toolbarWriteReview,
      @NonNull TextViewBrandon tvSelectDate) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.root = root;
    this.rvGridPollingOption = rvGridPollingOption;
    this.toolbarWriteReview = toolbarWriteReview;
    this.tvSelectDate = tvSelectDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePollingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePollingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand after inflating, so attachToParent true needs a non-null
    // parent, while a non-null parent with false only supplies layout parameters.
    View root = inflater.inflate(R.layout.create_polling_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePollingActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID the error names. If both etTitle and tvSelectDate
      // are absent, only etTitle is reported. A view of the wrong class under one of these IDs
      // fails with ClassCastException at its assignment rather than with the missing-view error.
      id = R.id.etTitle;
      EditTextBrandon etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rvGridPollingOption;
      RecyclerView rvGridPollingOption = ViewBindings.findChildViewById(rootView, id);
      if (rvGridPollingOption == null) {
        break missingId;
      }

      id = R.id.toolbarWriteReview;
      ToolbarContent toolbarWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWriteReview == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      TextViewBrandon tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // The ScrollView cast fails with ClassCastException if the layout's top view is of another
      // type.
      return new CreatePollingActivityBinding((ScrollView) rootView, etTitle, root, rvGridPollingOption,
          toolbarWriteReview, tvSelectDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
