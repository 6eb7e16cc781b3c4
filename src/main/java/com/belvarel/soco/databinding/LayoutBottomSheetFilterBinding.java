/*
 * Binds layout_bottom_sheet_filter, exposing the apply_filter and reset_filter text views, the
 * close image and the layoutFilter container as final fields over a LinearLayout root. inflate
 * builds the hierarchy and forwards it to bind. bind looks up the four children in declaration
 * order and constructs the binding only when all of them are found. The first missing child stops
 * the lookups and is reported by resource name in a NullPointerException.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

@SuppressWarnings("ALL")
public final class LayoutBottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon applyFilter;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final TextViewBrandon resetFilter;

  private LayoutBottomSheetFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon applyFilter, @NonNull ImageView close,
      @NonNull LinearLayout layoutFilter, @NonNull TextViewBrandon resetFilter) {
    this.rootView = rootView;
    this.applyFilter = applyFilter;
    this.close = close;
    this.layoutFilter = layoutFilter;
    this.resetFilter = resetFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and addView attaches the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id left at that view's id, which
    // skips the return and falls through to the throw.
    missingId: {
      id = R.id.apply_filter;
      TextViewBrandon applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Example: if apply_filter and close are found but layoutFilter is not, id stays
      // R.id.layoutFilter, reset_filter is never looked up, and the message ends in
      // id/layoutFilter.
      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.reset_filter;
      TextViewBrandon resetFilter = ViewBindings.findChildViewById(rootView, id);
      if (resetFilter == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException instead of a missing-id error.
      return new LayoutBottomSheetFilterBinding((LinearLayout) rootView, applyFilter, close,
          layoutFilter, resetFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
