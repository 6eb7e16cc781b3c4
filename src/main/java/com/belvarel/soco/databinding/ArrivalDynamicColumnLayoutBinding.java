/*
 * Gives typed access to the image and label of the arrival_dynamic_column_layout layout, whose
 * root is a LinearLayout. inflate builds the layout and passes its root to bind, which resolves
 * both children or throws, naming the first missing id.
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

public final class ArrivalDynamicColumnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView featureImage;

  @NonNull
  public final TextViewBrandon labelTitle;

  private ArrivalDynamicColumnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView featureImage, @NonNull TextViewBrandon labelTitle) {
    this.rootView = rootView;
    this.featureImage = featureImage;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalDynamicColumnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalDynamicColumnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root and not parent. addView then
    // attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.arrival_dynamic_column_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalDynamicColumnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a null result breaks to the throw with the id of the
    // missing view, featureImage or labelTitle.
    missingId: {
      id = R.id.featureImage;
      AppCompatImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextViewBrandon labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ArrivalDynamicColumnLayoutBinding((LinearLayout) rootView, featureImage,
          labelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
