/*
 * Maps the april_ramadhan_tour_play_view layout onto typed fields for its five TextViews and its
 * CardView root. The inflate overloads build the view tree and hand its root to bind, or callers
 * pass a root straight to bind. bind resolves the children in sequence and throws on the first
 * miss, naming the id. The only path to the private constructor goes through those checks, so no
 * field of an instance is null.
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

public final class AprilRamadhanTourPlayViewBinding implements ViewBinding {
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
   * Holds the root view itself, assigned in bind by casting, so it equals getRoot().
   */
  @NonNull
  public final CardView timeViewLL;

  private AprilRamadhanTourPlayViewBinding(@NonNull CardView rootView,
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
  public static AprilRamadhanTourPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is not attached and takes no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AprilRamadhanTourPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the call returns the inflated root rather than parent, then adds
    // it by hand if asked. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.april_ramadhan_tour_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AprilRamadhanTourPlayViewBinding bind(@NonNull View rootView) {
    int id;
    // On any missing child the break skips to the throw, and because id is reassigned before each
    // lookup it identifies exactly the view that failed.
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

      // The cast fails with ClassCastException unless the bound root is a CardView.
      CardView timeViewLL = (CardView) rootView;

      return new AprilRamadhanTourPlayViewBinding((CardView) rootView, playTourhowToPlayText,
          playTourhowToPlayTv1, playTournextTv, playTourskipTv, playTourtourCount, timeViewLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
