/*
 * Gives callers typed access to the banner pager and its circle indicator in the store banner
 * layout. inflate builds the layout and passes its root to bind, or callers can call bind on a
 * root that already exists. bind returns a binding only when both children are found, and throws
 * naming the absent id otherwise.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvarel.soco.R;

import me.relex.circleindicator.CircleIndicator;

public final class StoreBannerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager bannerViewPager;

  /**
   * Nothing in this class links the indicator to the pager, so callers must connect the two
   * themselves.
   */
  @NonNull
  public final CircleIndicator indicator;

  private StoreBannerViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager bannerViewPager, @NonNull CircleIndicator indicator) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build the root's LayoutParams; attaching is a separate step below, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.store_banner_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBannerViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // If both children are missing, only bannerViewPager is named, because it is checked first.
    missingId: {
      id = R.id.bannerViewPager;
      ViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even though both
      // children were found.
      return new StoreBannerViewLayoutBinding((ConstraintLayout) rootView, bannerViewPager,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
