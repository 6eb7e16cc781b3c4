/*
 * Binds one card of the greate_mission_write_review_view layout: inflate creates the tree and
 * hands it to bind, which finds seven required children by ID and stores them with the root in
 * final fields. A missing child stops binding at the first absent ID and throws a
 * NullPointerException naming it, so an instance exists only with every field set. The card root
 * is stored twice, as rootView and as cardViewLL.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class GreateMissionWriteReviewViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView achievedCount;

  @NonNull
  public final CardView cardViewLL;

  @NonNull
  public final AppCompatImageView progressbarStatus;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final LinearLayout totalLL;

  @NonNull
  public final AppCompatButton writeReviewButton;

  @NonNull
  public final AppCompatImageView writeReviewIcon;

  /**
   * A WebView, not a TextView, so its content goes in through WebView loading calls rather than
   * setText.
   */
  @NonNull
  public final WebView writeReviewPointsText;

  @NonNull
  public final TextView writeReviewText;

  private GreateMissionWriteReviewViewBinding(@NonNull CardView rootView,
      @NonNull TextView achievedCount, @NonNull CardView cardViewLL,
      @NonNull AppCompatImageView progressbarStatus, @NonNull TextView totalCount,
      @NonNull LinearLayout totalLL, @NonNull AppCompatButton writeReviewButton,
      @NonNull AppCompatImageView writeReviewIcon, @NonNull WebView writeReviewPointsText,
      @NonNull TextView writeReviewText) {
    this.rootView = rootView;
    this.achievedCount = achievedCount;
    this.cardViewLL = cardViewLL;
    this.progressbarStatus = progressbarStatus;
    this.totalCount = totalCount;
    this.totalLL = totalLL;
    this.writeReviewButton = writeReviewButton;
    this.writeReviewIcon = writeReviewIcon;
    this.writeReviewPointsText = writeReviewPointsText;
    this.writeReviewText = writeReviewText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GreateMissionWriteReviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from a container, and the caller must add
    // getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreateMissionWriteReviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent; the parent
    // still supplies LayoutParams, and the addView below attaches the root when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.greate_mission_write_review_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreateMissionWriteReviewViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched, so after a break it names the first absent child; if
    // achievedCount and progressbarStatus exist but totalCount does not, the message names
    // totalCount and totalLL onward is never looked up.
    missingId: {
      id = R.id.achievedCount;
      TextView achievedCount = ViewBindings.findChildViewById(rootView, id);
      if (achievedCount == null) {
        break missingId;
      }

      // The root itself is the card, so it is cast rather than searched; a root of another class
      // throws ClassCastException here, before the remaining lookups.
      CardView cardViewLL = (CardView) rootView;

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

      id = R.id.totalLL;
      LinearLayout totalLL = ViewBindings.findChildViewById(rootView, id);
      if (totalLL == null) {
        break missingId;
      }

      id = R.id.writeReviewButton;
      AppCompatButton writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      id = R.id.writeReviewIcon;
      AppCompatImageView writeReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewIcon == null) {
        break missingId;
      }

      id = R.id.writeReviewPointsText;
      WebView writeReviewPointsText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewPointsText == null) {
        break missingId;
      }

      id = R.id.writeReviewText;
      TextView writeReviewText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewText == null) {
        break missingId;
      }

      return new GreateMissionWriteReviewViewBinding((CardView) rootView, achievedCount, cardViewLL,
          progressbarStatus, totalCount, totalLL, writeReviewButton, writeReviewIcon,
          writeReviewPointsText, writeReviewText);
    }
    // getResourceName yields the package:id/name text for the ID reached in the block, which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
