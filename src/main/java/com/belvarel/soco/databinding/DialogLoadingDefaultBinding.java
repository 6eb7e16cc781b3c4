/*
 * Binds the default loading dialog layout, a LinearLayout root holding a ProgressBar and a
 * TextViewBrandon. Callers get an instance through inflate, which builds the layout and forwards
 * its root to bind, or through bind with a root they already inflated. bind looks up the progress
 * bar first and the text second, so when both are absent only the progress bar's ID appears in the
 * exception.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class DialogLoadingDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar customPgs;

  @NonNull
  public final TextViewBrandon textLoader;

  /**
   * Private; bind is its only caller and supplies views it has already found.
   */
  private DialogLoadingDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar customPgs, @NonNull TextViewBrandon textLoader) {
    this.rootView = rootView;
    this.customPgs = customPgs;
    this.textLoader = textLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and its layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_default, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingDefaultBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.custom_pgs;
      ProgressBar customPgs = ViewBindings.findChildViewById(rootView, id);
      if (customPgs == null) {
        break missingId;
      }

      id = R.id.text_loader;
      TextViewBrandon textLoader = ViewBindings.findChildViewById(rootView, id);
      if (textLoader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogLoadingDefaultBinding((LinearLayout) rootView, customPgs, textLoader);
    }
    // id holds whichever lookup failed, because each assignment comes before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
