/*
 * Binds the fragment_you_tube_reels layout, which has a FrameLayout root and seven required
 * children. These are an action row, four image buttons, a likes-count text and a
 * YouTubePlayerView from the androidyoutubeplayer library. inflate creates the tree and hands it
 * to bind. bind finds each child by id in declaration order, builds the binding only if all are
 * present, and otherwise throws naming the first missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.belvarel.soco.R;

public final class FragmentYouTubeReelsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionLl;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView likeIv;

  @NonNull
  public final TextView likesCountTv;

  @NonNull
  public final AppCompatImageView reportIv;

  @NonNull
  public final AppCompatImageView shareIv;

  /**
   * This is typed as the library's player view, so the view under youtube_player_view must be of
   * that class or a subclass.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private FragmentYouTubeReelsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionLl, @NonNull AppCompatImageView backIv,
      @NonNull AppCompatImageView likeIv, @NonNull TextView likesCountTv,
      @NonNull AppCompatImageView reportIv, @NonNull AppCompatImageView shareIv,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.actionLl = actionLl;
    this.backIv = backIv;
    this.likeIv = likeIv;
    this.likesCountTv = likesCountTv;
    this.reportIv = reportIv;
    this.shareIv = shareIv;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouTubeReelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouTubeReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment, when asked for, is the explicit addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_you_tube_reels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouTubeReelsBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being looked for, so a break leaves the exception
    // code with the exact missing id. For example, if like_iv is absent, the four later lookups
    // are skipped.
    missingId: {
      id = R.id.action_ll;
      LinearLayout actionLl = ViewBindings.findChildViewById(rootView, id);
      if (actionLl == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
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

      id = R.id.youtube_player_view;
      // findChildViewById returns the found view as the requested type. If the view under this id
      // has another class, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast to succeed.
      return new FragmentYouTubeReelsBinding((FrameLayout) rootView, actionLl, backIv, likeIv,
          likesCountTv, reportIv, shareIv, youtubePlayerView);
    }
    // This converts the numeric id of the first missing view to its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
