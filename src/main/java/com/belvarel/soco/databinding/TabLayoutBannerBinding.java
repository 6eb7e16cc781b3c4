/*
 * Gives callers typed access to the name text and image of the tab layout banner. These are the
 * same two ids that TabBannerLayoutBinding uses, but without a card. inflate builds the layout and
 * passes its root to bind, or callers can call bind on an existing root. bind returns a binding
 * only if both children are found, and throws otherwise.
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

public final class TabLayoutBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon bannerName;

  @NonNull
  public final AppCompatImageView featureImage;

  /**
   * The constructor is private, so bind is the only way to create an instance.
   */
  private TabLayoutBannerBinding(@NonNull LinearLayout rootView,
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
  public static TabLayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; with attachToParent true it must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.tab_layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // When neither child exists, only bannerName is reported, because it is checked first.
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

      // The root is cast to LinearLayout, which throws ClassCastException for a layout with a
      // different root type.
      return new TabLayoutBannerBinding((LinearLayout) rootView, bannerName, featureImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
