/*
 * Connects the great_mission_tour_view_3 layout to five typed TextView fields. inflate produces
 * the tree and forwards its root to bind. bind resolves howToPlayText, howToPlay_Tv_1, nextTv,
 * skipTv and tourCount in that order, and either returns a fully populated instance or throws,
 * naming the first id it could not find. Any tree passed straight to bind must have a
 * ConstraintLayout at its root.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class GreatMissionTourView3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView howToPlayText;

  @NonNull
  public final TextView howToPlayTv1;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final TextView tourCount;

  private GreatMissionTourView3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView howToPlayText, @NonNull TextView howToPlayTv1, @NonNull TextView nextTv,
      @NonNull TextView skipTv, @NonNull TextView tourCount) {
    this.rootView = rootView;
    this.howToPlayText = howToPlayText;
    this.howToPlayTv1 = howToPlayTv1;
    this.nextTv = nextTv;
    this.skipTv = skipTv;
    this.tourCount = tourCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatMissionTourView3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatMissionTourView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only lets it create layout params for the
    // root.
    View root = inflater.inflate(R.layout.great_mission_tour_view_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout edit that drops one of the five ids fails
    // at inflate time rather than on first use of the field.
    return bind(root);
  }

  @NonNull
  public static GreatMissionTourView3Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so whichever check breaks decides which name appears in the
    // exception.
    missingId: {
      id = R.id.howToPlayText;
      TextView howToPlayText = ViewBindings.findChildViewById(rootView, id);
      if (howToPlayText == null) {
        break missingId;
      }

      id = R.id.howToPlay_Tv_1;
      TextView howToPlayTv1 = ViewBindings.findChildViewById(rootView, id);
      if (howToPlayTv1 == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.skipTv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.tourCount;
      TextView tourCount = ViewBindings.findChildViewById(rootView, id);
      if (tourCount == null) {
        break missingId;
      }

      return new GreatMissionTourView3Binding((ConstraintLayout) rootView, howToPlayText,
          howToPlayTv1, nextTv, skipTv, tourCount);
    }
    // Only the break path reaches here, because a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
