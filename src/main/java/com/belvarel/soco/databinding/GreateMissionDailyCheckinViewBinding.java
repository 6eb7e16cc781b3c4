/*
 * Binds the greate_mission_daily_checkin_view layout, rooted in a CardView, to typed fields for
 * its counts, check-in button, progress bar, icons, WebView text and count row. Either inflate
 * variant creates the tree and passes its root to bind. bind looks up each child by id in field
 * order, takes cardViewLL from the root itself, and builds the instance through the private
 * constructor. An absent child stops the lookups and raises an exception naming that child's id,
 * so no partial binding is returned.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

/**
 * Every field is set once, by bind through the private constructor, and holds a non-null view.
 */
public final class GreateMissionDailyCheckinViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView achievedCount;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final CardView cardViewLL;

  @NonNull
  public final AppCompatButton checkInButton;

  @NonNull
  public final ProgressBar dailyCheckInprogressBar;

  @NonNull
  public final AppCompatImageView dailyCheckinIcon;

  /**
   * A WebView, so its content is supplied through WebView calls rather than setText.
   */
  @NonNull
  public final WebView dailyCheckinPointsText;

  @NonNull
  public final TextView dailyCheckinText;

  @NonNull
  public final LinearLayout dailyCheckincountLL;

  @NonNull
  public final AppCompatImageView progressbarStatus;

  @NonNull
  public final TextView totalCount;

  private GreateMissionDailyCheckinViewBinding(@NonNull CardView rootView,
      @NonNull TextView achievedCount, @NonNull CardView cardViewLL,
      @NonNull AppCompatButton checkInButton, @NonNull ProgressBar dailyCheckInprogressBar,
      @NonNull AppCompatImageView dailyCheckinIcon, @NonNull WebView dailyCheckinPointsText,
      @NonNull TextView dailyCheckinText, @NonNull LinearLayout dailyCheckincountLL,
      @NonNull AppCompatImageView progressbarStatus, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.achievedCount = achievedCount;
    this.cardViewLL = cardViewLL;
    this.checkInButton = checkInButton;
    this.dailyCheckInprogressBar = dailyCheckInprogressBar;
    this.dailyCheckinIcon = dailyCheckinIcon;
    this.dailyCheckinPointsText = dailyCheckinPointsText;
    this.dailyCheckinText = dailyCheckinText;
    this.dailyCheckincountLL = dailyCheckincountLL;
    this.progressbarStatus = progressbarStatus;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes have no parent to resolve against and the
   * result stays unattached.
   */
  @NonNull
  public static GreateMissionDailyCheckinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static GreateMissionDailyCheckinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root LayoutParams suited to the
    // parent, while the returned view stays the layout's own root for bind.
    View root = inflater.inflate(R.layout.greate_mission_daily_checkin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView inflated from this layout; the two casts throw ClassCastException
   * otherwise.
   */
  @NonNull
  public static GreateMissionDailyCheckinViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.achievedCount;
      TextView achievedCount = ViewBindings.findChildViewById(rootView, id);
      if (achievedCount == null) {
        break missingId;
      }

      // Placed between lookups to keep field order; as the root itself it needs no null check, and
      // the child search would never return it.
      CardView cardViewLL = (CardView) rootView;

      id = R.id.checkInButton;
      AppCompatButton checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = R.id.dailyCheckInprogressBar;
      ProgressBar dailyCheckInprogressBar = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckInprogressBar == null) {
        break missingId;
      }

      id = R.id.dailyCheckinIcon;
      AppCompatImageView dailyCheckinIcon = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckinIcon == null) {
        break missingId;
      }

      id = R.id.dailyCheckinPointsText;
      WebView dailyCheckinPointsText = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckinPointsText == null) {
        break missingId;
      }

      id = R.id.dailyCheckinText;
      TextView dailyCheckinText = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckinText == null) {
        break missingId;
      }

      id = R.id.dailyCheckincountLL;
      LinearLayout dailyCheckincountLL = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckincountLL == null) {
        break missingId;
      }

      id = R.id.progressbarStatus;
      AppCompatImageView progressbarStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStatus == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      return new GreateMissionDailyCheckinViewBinding((CardView) rootView, achievedCount,
          cardViewLL, checkInButton, dailyCheckInprogressBar, dailyCheckinIcon,
          dailyCheckinPointsText, dailyCheckinText, dailyCheckincountLL, progressbarStatus,
          totalCount);
    }
    // Example: if achievedCount is absent, the very first check breaks with id set to
    // R.id.achievedCount, and none of the eight later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
