/*
 * Holds typed references to the two children of the announcement_view_layout layout, a
 * HeightWrappingViewPager and a CircleIndicator inside a FrameLayout root. bind looks both up by
 * id, pager first, and either returns the binding or throws, naming the first id that is missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.common.HeightWrappingViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class AnnouncementViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeightWrappingViewPager announcementViewPager;

  @NonNull
  public final CircleIndicator indicatorAnnounce;

  private AnnouncementViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull HeightWrappingViewPager announcementViewPager,
      @NonNull CircleIndicator indicatorAnnounce) {
    this.rootView = rootView;
    this.announcementViewPager = announcementViewPager;
    this.indicatorAnnounce = indicatorAnnounce;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout's root rather than the parent, which
    // is what bind expects; attaching happens below.
    View root = inflater.inflate(R.layout.announcement_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return and falls through to the exception, so the
    // binding exists only when both views were found.
    missingId: {
      id = R.id.announcementViewPager;
      HeightWrappingViewPager announcementViewPager = ViewBindings.findChildViewById(rootView, id);
      if (announcementViewPager == null) {
        break missingId;
      }

      id = R.id.indicatorAnnounce;
      CircleIndicator indicatorAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAnnounce == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new AnnouncementViewLayoutBinding((FrameLayout) rootView, announcementViewPager,
          indicatorAnnounce);
    }
    // For a missing indicator, id is R.id.indicatorAnnounce and the message ends in
    // :id/indicatorAnnounce.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
