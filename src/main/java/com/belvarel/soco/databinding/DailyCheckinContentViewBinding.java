/*
 * Wraps one inflated daily_checkin_content_view layout in an object whose final fields point at
 * five of its child views, and whose getRoot returns the top ConstraintLayout. Callers can call
 * inflate, which builds the view tree and hands it to bind, or they can call bind on a tree they
 * already have. bind looks up every child by id and constructs the object only after all five are
 * found, so each field is non-null afterwards. A missing child raises a NullPointerException
 * instead.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class DailyCheckinContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout dailyCheckinPointRectBg;

  @NonNull
  public final TextView dailyCheckinSpPoints;

  @NonNull
  public final AppCompatImageView daysDefultImage;

  @NonNull
  public final AppCompatImageView daysDefultSpImage;

  @NonNull
  public final TextView daysDefultTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private DailyCheckinContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout dailyCheckinPointRectBg, @NonNull TextView dailyCheckinSpPoints,
      @NonNull AppCompatImageView daysDefultImage, @NonNull AppCompatImageView daysDefultSpImage,
      @NonNull TextView daysDefultTv) {
    this.rootView = rootView;
    this.dailyCheckinPointRectBg = dailyCheckinPointRectBg;
    this.dailyCheckinSpPoints = dailyCheckinSpPoints;
    this.daysDefultImage = daysDefultImage;
    this.daysDefultSpImage = daysDefultSpImage;
    this.daysDefultTv = daysDefultTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCheckinContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCheckinContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView does it afterwards, so bind always
    // receives the inflated root and never the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.daily_checkin_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCheckinContentViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent id is the one reported. If the point
      // background and the points text exist but daysDefultImage does not, id is left as
      // R.id.daysDefultImage.
      id = R.id.daily_checkin_point_rect_bg;
      RelativeLayout dailyCheckinPointRectBg = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckinPointRectBg == null) {
        break missingId;
      }

      id = R.id.dailyCheckinSpPoints;
      TextView dailyCheckinSpPoints = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckinSpPoints == null) {
        break missingId;
      }

      id = R.id.daysDefultImage;
      AppCompatImageView daysDefultImage = ViewBindings.findChildViewById(rootView, id);
      if (daysDefultImage == null) {
        break missingId;
      }

      id = R.id.daysDefultSpImage;
      AppCompatImageView daysDefultSpImage = ViewBindings.findChildViewById(rootView, id);
      if (daysDefultSpImage == null) {
        break missingId;
      }

      id = R.id.daysDefultTv;
      TextView daysDefultTv = ViewBindings.findChildViewById(rootView, id);
      if (daysDefultTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new DailyCheckinContentViewBinding((ConstraintLayout) rootView, dailyCheckinPointRectBg,
          dailyCheckinSpPoints, daysDefultImage, daysDefultSpImage, daysDefultTv);
    }
    // Reached only through one of the breaks, because the block otherwise ends in a return.
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
