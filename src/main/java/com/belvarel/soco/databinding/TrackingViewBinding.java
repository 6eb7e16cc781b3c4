/*
 * Binds the tracking_view layout: a ConstraintLayout root holding two ImageViews, three TextViews
 * and two plain Views, each resolved by id. Both inflate overloads end in bind. bind checks the
 * children in a fixed order, returns a binding holding all of them, or throws NullPointerException
 * naming the first missing id. The root itself is also exposed as trackingLayoutMain, so that
 * field and getRoot return one object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class TrackingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dottedView;

  @NonNull
  public final TextView messageText;

  /**
   * secondaryView and verticalView are typed only as View, so callers need a cast for anything
   * beyond the View API.
   */
  @NonNull
  public final View secondaryView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView tickImageView;

  @NonNull
  public final TextView timeText;

  /**
   * This refers to the same ConstraintLayout as rootView; no child lookup produces it.
   */
  @NonNull
  public final ConstraintLayout trackingLayoutMain;

  @NonNull
  public final View verticalView;

  private TrackingViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dottedView,
      @NonNull TextView messageText, @NonNull View secondaryView, @NonNull TextView statusText,
      @NonNull ImageView tickImageView, @NonNull TextView timeText,
      @NonNull ConstraintLayout trackingLayoutMain, @NonNull View verticalView) {
    this.rootView = rootView;
    this.dottedView = dottedView;
    this.messageText = messageText;
    this.secondaryView = secondaryView;
    this.statusText = statusText;
    this.tickImageView = tickImageView;
    this.timeText = timeText;
    this.trackingLayoutMain = trackingLayoutMain;
    this.verticalView = verticalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, with parent used only for layout params; a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.tracking_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven ids are checked in order. For example, if timeText and verticalView are both absent,
    // the message names timeText, because the block exits at the sixth check.
    missingId: {
      id = R.id.dottedView;
      ImageView dottedView = ViewBindings.findChildViewById(rootView, id);
      if (dottedView == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.secondaryView;
      View secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tickImageView;
      ImageView tickImageView = ViewBindings.findChildViewById(rootView, id);
      if (tickImageView == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root serves as trackingLayoutMain, so there is no lookup here and id still holds
      // R.id.timeText until the verticalView step reassigns it.
      ConstraintLayout trackingLayoutMain = (ConstraintLayout) rootView;

      id = R.id.verticalView;
      View verticalView = ViewBindings.findChildViewById(rootView, id);
      if (verticalView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails the cast with ClassCastException.
      return new TrackingViewBinding((ConstraintLayout) rootView, dottedView, messageText,
          secondaryView, statusText, tickImageView, timeText, trackingLayoutMain, verticalView);
    }
    // The name comes from the last id assigned before the break, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
