/*
 * Binds the april_ramadhan_tour_play_view_2 layout to typed fields: five TextViews plus the root
 * CardView. inflate creates the layout and then delegates to bind, and bind can also be called on
 * an existing root. Children are resolved one by one in declaration order, and the first one not
 * found aborts with an exception naming its id. Since only bind calls the private constructor,
 * every field of a built instance is non-null.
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

public final class AprilRamadhanTourPlayView2Binding implements ViewBinding {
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
   * Refers to the same CardView as rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final CardView timeViewLL;

  private AprilRamadhanTourPlayView2Binding(@NonNull CardView rootView,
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
  public static AprilRamadhanTourPlayView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AprilRamadhanTourPlayView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because LayoutInflater would otherwise return parent, not the
    // inflated root passed to bind. The parent is still used to generate layout params. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.april_ramadhan_tour_play_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AprilRamadhanTourPlayView2Binding bind(@NonNull View rootView) {
    int id;
    // Each break exits this labeled block to the throw, where id still names the view that was not
    // found, such as playTourtourCount if only that one is absent.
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

      // A root that is not a CardView makes this cast throw ClassCastException.
      CardView timeViewLL = (CardView) rootView;

      return new AprilRamadhanTourPlayView2Binding((CardView) rootView, playTourhowToPlayText,
          playTourhowToPlayTv1, playTournextTv, playTourskipTv, playTourtourCount, timeViewLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
