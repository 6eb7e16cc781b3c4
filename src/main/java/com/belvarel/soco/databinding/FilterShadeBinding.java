/*
 * Binds the filter_shade layout: a FrameLayout root holding an image view and a MaterialCardView.
 * inflate creates the tree and passes it to bind. bind resolves both children by ID, throwing a
 * NullPointerException that names the first missing one.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belvarel.soco.R;

public final class FilterShadeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView shadeIv;

  @NonNull
  public final MaterialCardView shadeStrokeCv;

  private FilterShadeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView shadeIv,
      @NonNull MaterialCardView shadeStrokeCv) {
    this.rootView = rootView;
    this.shadeIv = shadeIv;
    this.shadeStrokeCv = shadeStrokeCv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterShadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterShadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done below when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.filter_shade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterShadeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID reported in the exception.
    int id;
    // shade_iv is checked first, so if both children are absent only shade_iv is reported.
    missingId: {
      id = R.id.shade_iv;
      AppCompatImageView shadeIv = ViewBindings.findChildViewById(rootView, id);
      if (shadeIv == null) {
        break missingId;
      }

      id = R.id.shade_stroke_cv;
      MaterialCardView shadeStrokeCv = ViewBindings.findChildViewById(rootView, id);
      if (shadeStrokeCv == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed; a root of another type then
      // fails with a ClassCastException.
      return new FilterShadeBinding((FrameLayout) rootView, shadeIv, shadeStrokeCv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
