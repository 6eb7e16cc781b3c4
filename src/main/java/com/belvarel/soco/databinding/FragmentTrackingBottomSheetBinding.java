/*
 * Holds typed references to the seven required child views of the fragment_tracking_bottom_sheet
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, which looks each child
 * up by id, stops with a NullPointerException naming the first one not found, and otherwise builds
 * the instance. Callers read the public fields and getRoot, and nothing in the class changes after
 * construction.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentTrackingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextViewBrandon liveTrackingButtonText;

  @NonNull
  public final TextView title;

  /**
   * A second LinearLayout, found under the root by the tracking_layout id; getRoot returns the
   * outer root, not this one.
   */
  @NonNull
  public final LinearLayout trackingLayout;

  @NonNull
  public final RecyclerView trackingRecycler;

  @NonNull
  public final ImageView viewImage;

  /**
   * Private, so every instance comes from bind with all seven views already checked for null.
   */
  private FragmentTrackingBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ErrorView errorView,
      @NonNull TextViewBrandon liveTrackingButtonText, @NonNull TextView title,
      @NonNull LinearLayout trackingLayout, @NonNull RecyclerView trackingRecycler,
      @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.close = close;
    this.errorView = errorView;
    this.liveTrackingButtonText = liveTrackingButtonText;
    this.title = title;
    this.trackingLayout = trackingLayout;
    this.trackingRecycler = trackingRecycler;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false to the inflater keeps it from attaching, while parent can still
    // provide LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tracking_bottom_sheet, parent, false);
    if (attachToParent) {
      // A non-null parent is required here when attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackingBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves id equal to the lookup that failed. For example, if close is present but
    // errorView is missing, the loop of checks stops at the second one and errorView is reported,
    // even if later ids are also absent.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.errorView;
      // The lookup result is cast to ErrorView on assignment, so a view of another class under
      // this id throws ClassCastException.
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.liveTrackingButtonText;
      TextViewBrandon liveTrackingButtonText = ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingButtonText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tracking_layout;
      LinearLayout trackingLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackingLayout == null) {
        break missingId;
      }

      id = R.id.tracking_recycler;
      RecyclerView trackingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (trackingRecycler == null) {
        break missingId;
      }

      id = R.id.view_image;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new FragmentTrackingBottomSheetBinding((LinearLayout) rootView, close, errorView,
          liveTrackingButtonText, title, trackingLayout, trackingRecycler, viewImage);
    }
    // getResourceName yields package:id/entry text for the failed id, which the message then
    // includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
