/*
 * Binds the redeem point view, a FrameLayout root holding one TextView. bind looks up pointText by
 * ID and uses the root itself as pointViewLayout; both inflate overloads go through bind.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class RedeemSocoPointViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final FrameLayout pointViewLayout;

  private RedeemSocoPointViewBinding(@NonNull FrameLayout rootView, @NonNull TextView pointText,
      @NonNull FrameLayout pointViewLayout) {
    this.rootView = rootView;
    this.pointText = pointText;
    this.pointViewLayout = pointViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemSocoPointViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemSocoPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches below only on request, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.redeem_soco_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemSocoPointViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pointText;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      // pointViewLayout is rootView cast, so it is the same object getRoot() returns; a root of
      // another type throws ClassCastException here.
      FrameLayout pointViewLayout = (FrameLayout) rootView;

      return new RedeemSocoPointViewBinding((FrameLayout) rootView, pointText, pointViewLayout);
    }
    // Only pointText can be missing, so this message always names R.id.pointText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
