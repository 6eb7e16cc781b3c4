/*
 * Binds the filter_shade_size layout: a LinearLayout root holding a text view and an image view.
 * Both inflate methods end in bind. bind exposes the root as both rootView and filterShadeSizeFl,
 * then resolves the two children by ID and throws on the first one missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class FilterShadeSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterShadeSizeFl;

  @NonNull
  public final TextViewBrandon filterShadeSizeTv;

  @NonNull
  public final AppCompatImageView shadeIv;

  private FilterShadeSizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterShadeSizeFl, @NonNull TextViewBrandon filterShadeSizeTv,
      @NonNull AppCompatImageView shadeIv) {
    this.rootView = rootView;
    this.filterShadeSizeFl = filterShadeSizeFl;
    this.filterShadeSizeTv = filterShadeSizeTv;
    this.shadeIv = shadeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterShadeSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterShadeSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.filter_shade_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterShadeSizeBinding bind(@NonNull View rootView) {
    // The root is cast up front because findChildViewById searches only below rootView and would
    // not find it; a root of another type fails here before any lookup.
    LinearLayout filterShadeSizeFl = (LinearLayout) rootView;

    // When a view is missing, id holds the ID reported in the exception.
    int id;
    // On a missing view, id keeps the ID of the lookup that failed, and later lookups are skipped.
    missingId: {
      id = R.id.filter_shade_size_tv;
      TextViewBrandon filterShadeSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (filterShadeSizeTv == null) {
        break missingId;
      }

      // FilterShadeBinding uses the same shade_iv ID, but each binding searches only under its own
      // root.
      id = R.id.shade_iv;
      AppCompatImageView shadeIv = ViewBindings.findChildViewById(rootView, id);
      if (shadeIv == null) {
        break missingId;
      }

      // rootView and filterShadeSizeFl are the same instance.
      return new FilterShadeSizeBinding((LinearLayout) rootView, filterShadeSizeFl,
          filterShadeSizeTv, shadeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
