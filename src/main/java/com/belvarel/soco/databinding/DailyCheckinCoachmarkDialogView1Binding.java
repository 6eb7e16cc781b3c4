/*
 * Binds the first coachmark dialog layout, whose root is a CardView, to six typed fields: five
 * TextViews found by id, plus timeViewLL, which is the root card itself. The inflate overloads
 * build the tree from daily_checkin_coachmark_dialog_view_1 and pass it to bind. bind checks each
 * required child in order and throws on the first one missing, so a returned binding has every
 * field set.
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

public final class DailyCheckinCoachmarkDialogView1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView howToPlayText;

  @NonNull
  public final TextView howToPlayTv1;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView skipTv;

  /**
   * Holds the same object as rootView; it is never searched for, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final CardView timeViewLL;

  @NonNull
  public final TextView tourCount;

  private DailyCheckinCoachmarkDialogView1Binding(@NonNull CardView rootView,
      @NonNull TextView howToPlayText, @NonNull TextView howToPlayTv1, @NonNull TextView nextTv,
      @NonNull TextView skipTv, @NonNull CardView timeViewLL, @NonNull TextView tourCount) {
    this.rootView = rootView;
    this.howToPlayText = howToPlayText;
    this.howToPlayTv1 = howToPlayTv1;
    this.nextTv = nextTv;
    this.skipTv = skipTv;
    this.timeViewLL = timeViewLL;
    this.tourCount = tourCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCheckinCoachmarkDialogView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCheckinCoachmarkDialogView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies LayoutParams here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.daily_checkin_coachmark_dialog_view_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCheckinCoachmarkDialogView1Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set to that view's id. For example, a
    // missing nextTv reports nextTv, and skipTv and tourCount are not searched.
    missingId: {
      id = R.id.howToPlayText;
      TextView howToPlayText = ViewBindings.findChildViewById(rootView, id);
      if (howToPlayText == null) {
        break missingId;
      }

      id = R.id.howToPlayTv1;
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

      // This is a cast of the root, not a lookup; a root other than CardView throws
      // ClassCastException here, before tourCount is checked.
      CardView timeViewLL = (CardView) rootView;

      id = R.id.tourCount;
      TextView tourCount = ViewBindings.findChildViewById(rootView, id);
      if (tourCount == null) {
        break missingId;
      }

      return new DailyCheckinCoachmarkDialogView1Binding((CardView) rootView, howToPlayText,
          howToPlayTv1, nextTv, skipTv, timeViewLL, tourCount);
    }
    // The message carries the resource name of the first id that could not be found, not a list of
    // every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
