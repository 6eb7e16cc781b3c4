/*
 * Gives typed access to the four required children of the banner tri-section layout, whose root is
 * a LinearLayout. bind looks up bar_code, points, points_layout and qr_code in that order and
 * throws on the first one missing, so a returned binding never holds a null field. Callers either
 * inflate the layout, optionally attaching it to a parent, or pass an existing root to bind.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class BannerTriSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barCode;

  @NonNull
  public final TextViewBrandon points;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final LinearLayout qrCode;

  private BannerTriSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout barCode,
      @NonNull TextViewBrandon points, @NonNull LinearLayout pointsLayout,
      @NonNull LinearLayout qrCode) {
    this.rootView = rootView;
    this.barCode = barCode;
    this.points = points;
    this.pointsLayout = pointsLayout;
    this.qrCode = qrCode;
  }

  @NonNull
  public static BannerTriSectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with id still
    // set. A successful run returns from inside the block and never reaches that path.
    missingId: {
      id = R.id.bar_code;
      LinearLayout barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.points;
      TextViewBrandon points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points_layout;
      LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.qr_code;
      LinearLayout qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a layout missing a view
      // reports the missing id even if its root is not a LinearLayout.
      return new BannerTriSectionBinding((LinearLayout) rootView, barCode, points, pointsLayout,
          qrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BannerTriSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's XML layout attributes, so the caller
    // supplies layout params when placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerTriSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_tri_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
