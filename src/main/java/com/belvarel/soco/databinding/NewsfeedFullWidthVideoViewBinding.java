/*
 * Binds the newsfeed_full_width_video_view layout, whose root is a CardView, to typed fields for
 * its nine child views found by id. inflate builds the tree and delegates to bind, and bind can
 * also wrap a tree made elsewhere. bind resolves the ids in a fixed order and throws on the first
 * one absent, so any returned instance has all fields non-null. rootLayout and the private
 * rootView both hold the root CardView.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class NewsfeedFullWidthVideoViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final AppCompatImageView likeIv;

  @NonNull
  public final TextView likesCountTv;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatImageView playIv;

  @NonNull
  public final AppCompatImageView reportIv;

  /**
   * Holds the same object as rootView; bind sets it by casting the root and never looks it up by
   * id.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final AppCompatImageView shareIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatImageView videoIv;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private NewsfeedFullWidthVideoViewBinding(@NonNull CardView rootView,
      @NonNull TextView descriptionTv, @NonNull AppCompatImageView likeIv,
      @NonNull TextView likesCountTv, @NonNull LinearLayout mainLayout,
      @NonNull AppCompatImageView playIv, @NonNull AppCompatImageView reportIv,
      @NonNull CardView rootLayout, @NonNull AppCompatImageView shareIv, @NonNull TextView titleTv,
      @NonNull AppCompatImageView videoIv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.likeIv = likeIv;
    this.likesCountTv = likesCountTv;
    this.mainLayout = mainLayout;
    this.playIv = playIv;
    this.reportIv = reportIv;
    this.rootLayout = rootLayout;
    this.shareIv = shareIv;
    this.titleTv = titleTv;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedFullWidthVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedFullWidthVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so the parent only supplies layout params. Attaching
    // here would make inflate return the parent, so attachment happens below and bind always
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.newsfeed_full_width_video_view, parent, false);
    // If the flag is true and the parent is null, this fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedFullWidthVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the code breaks out of this block with id still set to that lookup, and
    // the error below names it. For example, a layout lacking play_iv passes the first four checks
    // and then breaks with id equal to R.id.play_iv.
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

      id = com.belvarel.soco.R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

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

      // This cast is the only type check on the root itself and throws ClassCastException when the
      // given root is not a CardView.
      CardView rootLayout = (CardView) rootView;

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

      return new NewsfeedFullWidthVideoViewBinding((CardView) rootView, descriptionTv, likeIv,
          likesCountTv, mainLayout, playIv, reportIv, rootLayout, shareIv, titleTv, videoIv);
    }
    // This line is reached only by a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
