/*
 * Holds typed references to the share bottom-sheet layout: a ConstraintLayout root plus eighteen
 * views, among them the views whose names start with share, a progress bar and two close images.
 * Construction always goes through bind, reached either directly with an already inflated view or
 * through either inflate overload, which first inflates R.layout.layout_bottom_sheet_share. bind
 * resolves every id before creating the object, so a holder either exists with every reference set
 * or is never returned. No mutable state is kept; each instance belongs to the one view tree it
 * was bound to.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LayoutBottomSheetShareBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * close and closeSheetIV are separate required views with different ids, R.id.close and
   * R.id.closeSheetIV; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView closeSheetIV;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout shareCopyLink;

  @NonNull
  public final LinearLayout shareEmail;

  @NonNull
  public final LinearLayout shareFacebook;

  @NonNull
  public final LinearLayout shareIgStory;

  @NonNull
  public final ImageView shareIgStoryIv;

  @NonNull
  public final TextViewBrandon shareIgStoryTv;

  @NonNull
  public final LinearLayout shareMore;

  @NonNull
  public final ProgressBar shareProgressBar;

  @NonNull
  public final LinearLayout shareTwitterOrTiktok;

  /**
   * The declared view class fixes the cast done when bind assigns the lookup result.
   * shareTwitterOrTiktokIv and shareWhatsappOrZaloIv must be AppCompatImageView, while
   * shareIgStoryIv only needs to be an ImageView, and a layout view outside that class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView shareTwitterOrTiktokIv;

  @NonNull
  public final TextViewBrandon shareTwitterOrTiktokTv;

  @NonNull
  public final LinearLayout shareWhatsappOrZalo;

  @NonNull
  public final AppCompatImageView shareWhatsappOrZaloIv;

  @NonNull
  public final TextViewBrandon shareWhatsappOrZaloTv;

  /**
   * Only bind calls this, after every lookup has returned a non-null view; the nineteen
   * parameters, root first, follow the field order.
   */
  private LayoutBottomSheetShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ImageView closeSheetIV,
      @NonNull TextView dialogDescription, @NonNull TextView dialogTitle,
      @NonNull LinearLayout shareCopyLink, @NonNull LinearLayout shareEmail,
      @NonNull LinearLayout shareFacebook, @NonNull LinearLayout shareIgStory,
      @NonNull ImageView shareIgStoryIv, @NonNull TextViewBrandon shareIgStoryTv,
      @NonNull LinearLayout shareMore, @NonNull ProgressBar shareProgressBar,
      @NonNull LinearLayout shareTwitterOrTiktok, @NonNull AppCompatImageView shareTwitterOrTiktokIv,
      @NonNull TextViewBrandon shareTwitterOrTiktokTv,
      @NonNull LinearLayout shareWhatsappOrZalo, @NonNull AppCompatImageView shareWhatsappOrZaloIv,
      @NonNull TextViewBrandon shareWhatsappOrZaloTv) {
    this.rootView = rootView;
    this.close = close;
    this.closeSheetIV = closeSheetIV;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.shareCopyLink = shareCopyLink;
    this.shareEmail = shareEmail;
    this.shareFacebook = shareFacebook;
    this.shareIgStory = shareIgStory;
    this.shareIgStoryIv = shareIgStoryIv;
    this.shareIgStoryTv = shareIgStoryTv;
    this.shareMore = shareMore;
    this.shareProgressBar = shareProgressBar;
    this.shareTwitterOrTiktok = shareTwitterOrTiktok;
    this.shareTwitterOrTiktokIv = shareTwitterOrTiktokIv;
    this.shareTwitterOrTiktokTv = shareTwitterOrTiktokTv;
    this.shareWhatsappOrZalo = shareWhatsappOrZalo;
    this.shareWhatsappOrZaloIv = shareWhatsappOrZaloIv;
    this.shareWhatsappOrZaloTv = shareWhatsappOrZaloTv;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false; the root is
   * returned unattached, and its layout_ attributes have no parent to be resolved against.
   */
  @NonNull
  public static LayoutBottomSheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because inflate with attach set returns the
    // parent rather than the new root, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_share, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eighteen lookups run in declaration order, each setting id first, and the first null breaks
    // out and skips the rest. For example, if share_progress_bar is absent, the eleven ids before
    // it were found, id equals R.id.share_progress_bar at the break, and the six lookups after it
    // never run.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeSheetIV;
      ImageView closeSheetIV = ViewBindings.findChildViewById(rootView, id);
      if (closeSheetIV == null) {
        break missingId;
      }

      id = R.id.dialog_description;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.share_copy_link;
      LinearLayout shareCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (shareCopyLink == null) {
        break missingId;
      }

      id = R.id.share_email;
      LinearLayout shareEmail = ViewBindings.findChildViewById(rootView, id);
      if (shareEmail == null) {
        break missingId;
      }

      id = R.id.share_facebook;
      LinearLayout shareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.share_ig_story;
      LinearLayout shareIgStory = ViewBindings.findChildViewById(rootView, id);
      if (shareIgStory == null) {
        break missingId;
      }

      id = R.id.share_ig_story_iv;
      ImageView shareIgStoryIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIgStoryIv == null) {
        break missingId;
      }

      id = R.id.share_ig_story_tv;
      TextViewBrandon shareIgStoryTv = ViewBindings.findChildViewById(rootView, id);
      if (shareIgStoryTv == null) {
        break missingId;
      }

      id = R.id.share_more;
      LinearLayout shareMore = ViewBindings.findChildViewById(rootView, id);
      if (shareMore == null) {
        break missingId;
      }

      id = R.id.share_progress_bar;
      ProgressBar shareProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shareProgressBar == null) {
        break missingId;
      }

      id = R.id.share_twitter_or_tiktok;
      LinearLayout shareTwitterOrTiktok = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitterOrTiktok == null) {
        break missingId;
      }

      id = R.id.share_twitter_or_tiktok_iv;
      AppCompatImageView shareTwitterOrTiktokIv = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitterOrTiktokIv == null) {
        break missingId;
      }

      id = R.id.share_twitter_or_tiktok_tv;
      TextViewBrandon shareTwitterOrTiktokTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitterOrTiktokTv == null) {
        break missingId;
      }

      id = R.id.share_whatsapp_or_zalo;
      LinearLayout shareWhatsappOrZalo = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsappOrZalo == null) {
        break missingId;
      }

      id = R.id.share_whatsapp_or_zalo_iv;
      AppCompatImageView shareWhatsappOrZaloIv = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsappOrZaloIv == null) {
        break missingId;
      }

      id = R.id.share_whatsapp_or_zalo_tv;
      TextViewBrandon shareWhatsappOrZaloTv = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsappOrZaloTv == null) {
        break missingId;
      }

      // Reached only when all eighteen views are non-null; the root cast to ConstraintLayout is
      // not covered by the lookups and throws ClassCastException if the layout root is another
      // class.
      return new LayoutBottomSheetShareBinding((ConstraintLayout) rootView, close, closeSheetIV,
          dialogDescription, dialogTitle, shareCopyLink, shareEmail, shareFacebook, shareIgStory,
          shareIgStoryIv, shareIgStoryTv, shareMore, shareProgressBar, shareTwitterOrTiktok,
          shareTwitterOrTiktokIv, shareTwitterOrTiktokTv, shareWhatsappOrZalo,
          shareWhatsappOrZaloIv, shareWhatsappOrZaloTv);
    }
    // The name is resolved only on failure, so successful binds never touch Resources; the
    // NullPointerException that follows keeps the rule that bind never returns a partly filled
    // holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
