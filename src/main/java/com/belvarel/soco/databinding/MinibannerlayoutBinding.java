/*
 * Wraps minibannerlayout, a LinearLayout root holding a TextViewBrandon and an AppCompatImageView.
 * inflate builds the views, and bind resolves both children by id, building the binding only when
 * both exist.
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

public final class MinibannerlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon bannerName;

  @NonNull
  public final AppCompatImageView featureImage;

  private MinibannerlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon bannerName, @NonNull AppCompatImageView featureImage) {
    this.rootView = rootView;
    this.bannerName = bannerName;
    this.featureImage = featureImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinibannerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinibannerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params. addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.minibannerlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up bannerName first, then featureImage. The root must be a LinearLayout, or the cast
   * below throws ClassCastException.
   */
  @NonNull
  public static MinibannerlayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bannerName;
      TextViewBrandon bannerName = ViewBindings.findChildViewById(rootView, id);
      if (bannerName == null) {
        break missingId;
      }

      id = R.id.featureImage;
      AppCompatImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      return new MinibannerlayoutBinding((LinearLayout) rootView, bannerName, featureImage);
    }
    // If both children are missing, id holds R.id.bannerName because the block exits at the first
    // failure, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
