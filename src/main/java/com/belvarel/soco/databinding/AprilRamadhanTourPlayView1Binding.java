/*
 * Gives typed access to the five TextViews and the root CardView of the
 * april_ramadhan_tour_play_view_1 layout. Callers either use inflate, which builds the layout and
 * passes its root to bind, or call bind on a root they already hold. bind looks up each required
 * child in a fixed order and throws at the first one that is absent. Because the constructor is
 * private and only bind reaches it, any instance holds non-null views.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class AprilRamadhanTourPlayView1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView playTourhowToPlayText;

  @NonNull
  public final TextView playTourhowToPlayTv1;

  @NonNull
  public final TextView playTournextTv;

  @NonNull
  public final TextView playTourskipTv;

  @NonNull
  public final TextView playTourtourCount;

  /**
   * The layout root itself, cast by bind, not a child found by id.
   */
  @NonNull
  public final CardView timeViewLL;

  private AprilRamadhanTourPlayView1Binding(@NonNull CardView rootView,
      @NonNull TextView playTourhowToPlayText, @NonNull TextView playTourhowToPlayTv1,
      @NonNull TextView playTournextTv, @NonNull TextView playTourskipTv,
      @NonNull TextView playTourtourCount, @NonNull CardView timeViewLL) {
    this.rootView = rootView;
    this.playTourhowToPlayText = playTourhowToPlayText;
    this.playTourhowToPlayTv1 = playTourhowToPlayTv1;
    this.playTournextTv = playTournextTv;
    this.playTourskipTv = playTourskipTv;
    this.playTourtourCount = playTourtourCount;
    this.timeViewLL = timeViewLL;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AprilRamadhanTourPlayView1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AprilRamadhanTourPlayView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because with attach set LayoutInflater returns the parent and
    // not the layout root that bind needs. Passing parent still lets its layout params be built.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.april_ramadhan_tour_play_view_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AprilRamadhanTourPlayView1Binding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a null lookup breaks to the throw below with that id. For
    // example, a missing playTourskipTv reports that id's resource name.
    missingId: {
      id = R.id.playTourhowToPlayText;
      TextView playTourhowToPlayText = ViewBindings.findChildViewById(rootView, id);
      if (playTourhowToPlayText == null) {
        break missingId;
      }

      id = R.id.playTourhowToPlayTv1;
      TextView playTourhowToPlayTv1 = ViewBindings.findChildViewById(rootView, id);
      if (playTourhowToPlayTv1 == null) {
        break missingId;
      }

      id = 2131365329;
      TextView playTournextTv = ViewBindings.findChildViewById(rootView, id);
      if (playTournextTv == null) {
        break missingId;
      }

      id = 2131365332;
      TextView playTourskipTv = ViewBindings.findChildViewById(rootView, id);
      if (playTourskipTv == null) {
        break missingId;
      }

      id = R.id.playTourtourCount;
      TextView playTourtourCount = ViewBindings.findChildViewById(rootView, id);
      if (playTourtourCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a CardView.
      CardView timeViewLL = (CardView) rootView;

      return new AprilRamadhanTourPlayView1Binding((CardView) rootView, playTourhowToPlayText,
          playTourhowToPlayTv1, playTournextTv, playTourskipTv, playTourtourCount, timeViewLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
