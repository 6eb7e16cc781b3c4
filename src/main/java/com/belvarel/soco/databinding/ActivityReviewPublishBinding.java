/*
 * Binds the views of the activity_review_publish layout to typed fields, with a ConstraintLayout
 * root. Both inflate methods route into bind, which looks up each required child by ID in a fixed
 * order and throws with the resource name of the first one missing. When all are found, it passes
 * them to the private constructor, which only stores them. The root must be a ConstraintLayout
 * because bind casts the given view to that type.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Has no state beyond the final view references set once in the constructor.
 */
public final class ActivityReviewPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon completeLaterTv;

  @NonNull
  public final ButtonBrandonNew completeNowBtn;

  @NonNull
  public final TextViewBrandon denganMelengkapiTv;

  @NonNull
  public final AppCompatImageView groupIv;

  @NonNull
  public final TextViewBrandon lengkapiBeautyTv;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayoutShareIG;

  @NonNull
  public final TextViewBrandon reviewBerhasilTv;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextViewBrandon shareToInstagramButton;

  @NonNull
  public final AppCompatImageView shareToInstagramIcon;

  private ActivityReviewPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon completeLaterTv, @NonNull ButtonBrandonNew completeNowBtn,
      @NonNull TextViewBrandon denganMelengkapiTv, @NonNull AppCompatImageView groupIv,
      @NonNull TextViewBrandon lengkapiBeautyTv, @NonNull View line,
      @NonNull LinearLayout linearLayoutShareIG, @NonNull TextViewBrandon reviewBerhasilTv,
      @NonNull LinearLayout shareLayout, @NonNull TextViewBrandon shareToInstagramButton,
      @NonNull AppCompatImageView shareToInstagramIcon) {
    this.rootView = rootView;
    this.completeLaterTv = completeLaterTv;
    this.completeNowBtn = completeNowBtn;
    this.denganMelengkapiTv = denganMelengkapiTv;
    this.groupIv = groupIv;
    this.lengkapiBeautyTv = lengkapiBeautyTv;
    this.line = line;
    this.linearLayoutShareIG = linearLayoutShareIG;
    this.reviewBerhasilTv = reviewBerhasilTv;
    this.shareLayout = shareLayout;
    this.shareToInstagramButton = shareToInstagramButton;
    this.shareToInstagramIcon = shareToInstagramIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing the View return type of ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityReviewPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens next by hand and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_review_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewPublishBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the code after the labeled block can name
    // whichever view was absent.
    int id;
    // Breaks out at the first null lookup; for example, with complete_later_tv present but
    // complete_now_btn absent, id ends as R.id.complete_now_btn and the message names that
    // resource.
    missingId: {
      id = R.id.complete_later_tv;
      TextViewBrandon completeLaterTv = ViewBindings.findChildViewById(rootView, id);
      if (completeLaterTv == null) {
        break missingId;
      }

      id = R.id.complete_now_btn;
      ButtonBrandonNew completeNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeNowBtn == null) {
        break missingId;
      }

      id = R.id.dengan_melengkapi_tv;
      TextViewBrandon denganMelengkapiTv = ViewBindings.findChildViewById(rootView, id);
      if (denganMelengkapiTv == null) {
        break missingId;
      }

      id = R.id.group_iv;
      AppCompatImageView groupIv = ViewBindings.findChildViewById(rootView, id);
      if (groupIv == null) {
        break missingId;
      }

      id = R.id.lengkapi_beauty_tv;
      TextViewBrandon lengkapiBeautyTv = ViewBindings.findChildViewById(rootView, id);
      if (lengkapiBeautyTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_layout_share_IG;
      LinearLayout linearLayoutShareIG = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShareIG == null) {
        break missingId;
      }

      id = R.id.review_berhasil_tv;
      TextViewBrandon reviewBerhasilTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewBerhasilTv == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_to_instagram_button;
      TextViewBrandon shareToInstagramButton = ViewBindings.findChildViewById(rootView, id);
      if (shareToInstagramButton == null) {
        break missingId;
      }

      id = R.id.share_to_instagram_icon;
      AppCompatImageView shareToInstagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareToInstagramIcon == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityReviewPublishBinding((ConstraintLayout) rootView, completeLaterTv,
          completeNowBtn, denganMelengkapiTv, groupIv, lengkapiBeautyTv, line, linearLayoutShareIG,
          reviewBerhasilTv, shareLayout, shareToInstagramButton, shareToInstagramIcon);
    }
    // Converts the failed ID to its resource name for the message; the exception type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
