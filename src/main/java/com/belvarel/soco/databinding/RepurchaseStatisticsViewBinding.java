/*
 * Gives typed access to the repurchase_statistics_view layout, a ConstraintLayout root with a
 * guideline, a progress bar and two texts. inflate hands the inflated root to bind. bind requires
 * all four views by id and throws naming the first missing one.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class RepurchaseStatisticsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions constrained views and draws nothing, yet bind still requires it to
   * be present.
   */
  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final TextViewBrandon progressText;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextViewBrandon repStatus;

  /**
   * Private; reached only from bind, once every view has been found.
   */
  private RepurchaseStatisticsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline15, @NonNull TextViewBrandon progressText,
      @NonNull ProgressBar progressView, @NonNull TextViewBrandon repStatus) {
    this.rootView = rootView;
    this.guideline15 = guideline15;
    this.progressText = progressText;
    this.progressView = progressView;
    this.repStatus = repStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepurchaseStatisticsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepurchaseStatisticsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the ConstraintLayout root, not parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.repurchase_statistics_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepurchaseStatisticsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out to the throw. The guideline is checked first, so it is reported
    // before the others.
    missingId: {
      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextViewBrandon progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rep_status;
      TextViewBrandon repStatus = ViewBindings.findChildViewById(rootView, id);
      if (repStatus == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new RepurchaseStatisticsViewBinding((ConstraintLayout) rootView, guideline15,
          progressText, progressView, repStatus);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
