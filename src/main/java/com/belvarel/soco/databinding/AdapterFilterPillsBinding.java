/*
 * Gives typed access to the views in the adapter_filter_pills layout. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up each required child by ID and only then
 * constructs the holder; bind also works on a view inflated elsewhere. filterLl and getRoot return
 * the same LinearLayout, since the filter container is the root itself.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class AdapterFilterPillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIv;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final AppCompatTextView filterTv;

  /**
   * Private, so every instance comes from bind after each reference has been checked for null.
   */
  private AdapterFilterPillsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrowIv, @NonNull LinearLayout filterLl,
      @NonNull AppCompatTextView filterTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.filterLl = filterLl;
    this.filterTv = filterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterPillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterPillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching, when asked, is
    // a separate addView call.
    View root = inflater.inflate(R.layout.adapter_filter_pills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterPillsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      AppCompatImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      // Not looked up: the root must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      LinearLayout filterLl = (LinearLayout) rootView;

      id = R.id.filter_tv;
      AppCompatTextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      return new AdapterFilterPillsBinding((LinearLayout) rootView, arrowIv, filterLl, filterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
