/*
 * Holds typed references to the child views of an inflated card layout: two text views for title
 * and description, a likes-count text, and image views for like, play, report, share and video.
 * The inflate overloads build the view tree and pass it to bind. bind looks up every required
 * child by ID and either constructs the binding or throws, naming the first ID it could not find.
 * Instances are immutable, and the root card is also exposed as the mainLayout field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ShortsReelsLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final AppCompatImageView likeIv;

  @NonNull
  public final TextView likesCountTv;

  /**
   * Not found by ID: bind fills it with the root view itself, cast to CardView.
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final AppCompatImageView playIv;

  @NonNull
  public final AppCompatImageView reportIv;

  @NonNull
  public final AppCompatImageView shareIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatImageView videoIv;

  private ShortsReelsLayoutBinding(@NonNull CardView rootView, @NonNull TextView descriptionTv,
      @NonNull AppCompatImageView likeIv, @NonNull TextView likesCountTv,
      @NonNull CardView mainLayout, @NonNull AppCompatImageView playIv,
      @NonNull AppCompatImageView reportIv, @NonNull AppCompatImageView shareIv,
      @NonNull TextView titleTv, @NonNull AppCompatImageView videoIv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.likeIv = likeIv;
    this.likesCountTv = likesCountTv;
    this.mainLayout = mainLayout;
    this.playIv = playIv;
    this.reportIv = reportIv;
    this.shareIv = shareIv;
    this.titleTv = titleTv;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Declared as CardView rather than View, so callers can use card methods on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ShortsReelsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortsReelsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the inflater use parent to build
    // layout parameters without attaching twice. parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.shorts_reels_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortsReelsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // id always holds the ID of the lookup underway, so after a break it names the failing view.
    // Lookups run in this fixed order, so if both play_iv and title_tv are absent the error
    // reports play_iv.
    missingId: {
      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.like_iv;
      AppCompatImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.likes_count_tv;
      TextView likesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likesCountTv == null) {
        break missingId;
      }

      // This cast needs no lookup and throws ClassCastException, not the missing-ID error, when
      // rootView is not a CardView.
      CardView mainLayout = (CardView) rootView;

      id = R.id.play_iv;
      AppCompatImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.report_iv;
      AppCompatImageView reportIv = ViewBindings.findChildViewById(rootView, id);
      if (reportIv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      AppCompatImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.video_iv;
      AppCompatImageView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      return new ShortsReelsLayoutBinding((CardView) rootView, descriptionTv, likeIv, likesCountTv,
          mainLayout, playIv, reportIv, shareIv, titleTv, videoIv);
    }
    // getResourceName turns the integer left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
