/*
 * Gives callers typed access to the tab banner layout's name text, card and image. inflate builds
 * the layout and passes its root to bind, or callers can call bind on a root that already exists.
 * bind checks the three children in order and either returns a binding holding all of them or
 * throws naming the first absent id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class TabBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon bannerName;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView featureImage;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes only
   * views it has checked are non-null.
   */
  private TabBannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon bannerName, @NonNull CardView cardView,
      @NonNull AppCompatImageView featureImage) {
    this.rootView = rootView;
    this.bannerName = bannerName;
    this.cardView = cardView;
    this.featureImage = featureImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent shape the root's LayoutParams without attaching it. Attaching
    // follows only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.tab_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBannerLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // The checks run bannerName, then card_view, then featureImage. A layout lacking both
    // card_view and featureImage reports only card_view.
    missingId: {
      id = R.id.bannerName;
      TextViewBrandon bannerName = ViewBindings.findChildViewById(rootView, id);
      if (bannerName == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.featureImage;
      AppCompatImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      // Reached only when all three views are found; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new TabBannerLayoutBinding((LinearLayout) rootView, bannerName, cardView, featureImage
      );
    }
    // The int id is turned into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
