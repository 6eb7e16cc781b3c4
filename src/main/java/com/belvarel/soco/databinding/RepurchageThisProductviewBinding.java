/*
 * Gives typed access to the repurchage_this_productview layout, whose ConstraintLayout root holds
 * a label, three count texts and a progress bar. Inflation goes through inflate to bind. bind
 * requires all five views by id and throws naming the first absent one. getRoot returns the root
 * for placement.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Stores only view references; no counts or progress values are kept in the holder itself.
 */
public final class RepurchageThisProductviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon label;

  @NonNull
  public final TextViewBrandon maybeLevelCount;

  @NonNull
  public final TextViewBrandon noLevelCount;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextViewBrandon yesLevelCount;

  /**
   * Private; bind calls it only after each of the five lookups succeeds.
   */
  private RepurchageThisProductviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon label, @NonNull TextViewBrandon maybeLevelCount,
      @NonNull TextViewBrandon noLevelCount, @NonNull ProgressBar progressBar1,
      @NonNull TextViewBrandon yesLevelCount) {
    this.rootView = rootView;
    this.label = label;
    this.maybeLevelCount = maybeLevelCount;
    this.noLevelCount = noLevelCount;
    this.progressBar1 = progressBar1;
    this.yesLevelCount = yesLevelCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepurchageThisProductviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the root is returned detached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepurchageThisProductviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always unattached, so the returned view is the ConstraintLayout root that the cast in bind
    // needs; parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.repurchage_this_productview, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepurchageThisProductviewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the return to the throw. The order is label, maybe count,
    // no count, progress bar, then yes count.
    missingId: {
      id = R.id.label;
      TextViewBrandon label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.maybe_level_count;
      TextViewBrandon maybeLevelCount = ViewBindings.findChildViewById(rootView, id);
      if (maybeLevelCount == null) {
        break missingId;
      }

      id = R.id.no_level_count;
      TextViewBrandon noLevelCount = ViewBindings.findChildViewById(rootView, id);
      if (noLevelCount == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.yes_level_count;
      TextViewBrandon yesLevelCount = ViewBindings.findChildViewById(rootView, id);
      if (yesLevelCount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new RepurchageThisProductviewBinding((ConstraintLayout) rootView, label,
          maybeLevelCount, noLevelCount, progressBar1, yesLevelCount);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
