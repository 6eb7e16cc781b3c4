/*
 * Binds layout_beauty_levels, a ConstraintLayout, to eleven child views in three groups: four
 * AppCompatImageView highlights, three ProgressBars and four TextViewBrandon labels. inflate
 * creates the tree and calls bind, which resolves the ids one after another and passes the views
 * to the private constructor. The first id that cannot be found ends bind with a
 * NullPointerException that names it. Every field is final and assigned once, so the binding holds
 * exactly the views found at bind time.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LayoutBeautyLevelsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageDivaStarHighlight;

  @NonNull
  public final AppCompatImageView imageRisingStarHighlight;

  @NonNull
  public final AppCompatImageView imageSocoStarHighlight;

  @NonNull
  public final AppCompatImageView imageSuperStarHighlight;

  /**
   * Only three ProgressBars are bound, with none for the diva group, while the image and text
   * groups each have four views.
   */
  @NonNull
  public final ProgressBar progressRisingStar;

  @NonNull
  public final ProgressBar progressSocoStar;

  @NonNull
  public final ProgressBar progressSuperStar;

  @NonNull
  public final TextViewBrandon textDivaStar;

  @NonNull
  public final TextViewBrandon textRisingStar;

  @NonNull
  public final TextViewBrandon textSocoStar;

  @NonNull
  public final TextViewBrandon textSuperStar;

  /**
   * Private and reached only from bind, once all eleven views are non-null.
   */
  private LayoutBeautyLevelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageDivaStarHighlight,
      @NonNull AppCompatImageView imageRisingStarHighlight,
      @NonNull AppCompatImageView imageSocoStarHighlight,
      @NonNull AppCompatImageView imageSuperStarHighlight, @NonNull ProgressBar progressRisingStar,
      @NonNull ProgressBar progressSocoStar, @NonNull ProgressBar progressSuperStar,
      @NonNull TextViewBrandon textDivaStar, @NonNull TextViewBrandon textRisingStar,
      @NonNull TextViewBrandon textSocoStar, @NonNull TextViewBrandon textSuperStar) {
    this.rootView = rootView;
    this.imageDivaStarHighlight = imageDivaStarHighlight;
    this.imageRisingStarHighlight = imageRisingStarHighlight;
    this.imageSocoStarHighlight = imageSocoStarHighlight;
    this.imageSuperStarHighlight = imageSuperStarHighlight;
    this.progressRisingStar = progressRisingStar;
    this.progressSocoStar = progressSocoStar;
    this.progressSuperStar = progressSuperStar;
    this.textDivaStar = textDivaStar;
    this.textRisingStar = textRisingStar;
    this.textSocoStar = textSocoStar;
    this.textSuperStar = textSuperStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeautyLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not applied until the caller adds
    // it to a container with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeautyLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: the parent, when given, only supplies layout params, and
    // attaching happens in the next step so that bind receives the new root. A true attachToParent
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_beauty_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautyLevelsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // One labeled block covers all eleven lookups. Setting id before each lookup means a break
    // leaves the failing id in place for the message after the block.
    missingId: {
      id = R.id.image_diva_star_highlight;
      AppCompatImageView imageDivaStarHighlight = ViewBindings.findChildViewById(rootView, id);
      if (imageDivaStarHighlight == null) {
        break missingId;
      }

      id = R.id.image_rising_star_highlight;
      AppCompatImageView imageRisingStarHighlight = ViewBindings.findChildViewById(rootView, id);
      if (imageRisingStarHighlight == null) {
        break missingId;
      }

      id = R.id.image_soco_star_highlight;
      AppCompatImageView imageSocoStarHighlight = ViewBindings.findChildViewById(rootView, id);
      if (imageSocoStarHighlight == null) {
        break missingId;
      }

      id = R.id.image_super_star_highlight;
      AppCompatImageView imageSuperStarHighlight = ViewBindings.findChildViewById(rootView, id);
      if (imageSuperStarHighlight == null) {
        break missingId;
      }

      id = R.id.progress_rising_star;
      // Like the other lookups, this relies on generic inference, so a view with this id that is
      // not a ProgressBar throws ClassCastException here instead of being reported as a missing
      // id.
      ProgressBar progressRisingStar = ViewBindings.findChildViewById(rootView, id);
      if (progressRisingStar == null) {
        break missingId;
      }

      id = R.id.progress_soco_star;
      ProgressBar progressSocoStar = ViewBindings.findChildViewById(rootView, id);
      if (progressSocoStar == null) {
        break missingId;
      }

      id = R.id.progress_super_star;
      ProgressBar progressSuperStar = ViewBindings.findChildViewById(rootView, id);
      if (progressSuperStar == null) {
        break missingId;
      }

      id = R.id.text_diva_star;
      TextViewBrandon textDivaStar = ViewBindings.findChildViewById(rootView, id);
      if (textDivaStar == null) {
        break missingId;
      }

      id = R.id.text_rising_star;
      TextViewBrandon textRisingStar = ViewBindings.findChildViewById(rootView, id);
      if (textRisingStar == null) {
        break missingId;
      }

      id = R.id.text_soco_star;
      TextViewBrandon textSocoStar = ViewBindings.findChildViewById(rootView, id);
      if (textSocoStar == null) {
        break missingId;
      }

      id = R.id.text_super_star;
      TextViewBrandon textSuperStar = ViewBindings.findChildViewById(rootView, id);
      if (textSuperStar == null) {
        break missingId;
      }

      // Reached only when no lookup failed; the cast requires the root to be a ConstraintLayout.
      return new LayoutBeautyLevelsBinding((ConstraintLayout) rootView, imageDivaStarHighlight,
          imageRisingStarHighlight, imageSocoStarHighlight, imageSuperStarHighlight,
          progressRisingStar, progressSocoStar, progressSuperStar, textDivaStar, textRisingStar,
          textSocoStar, textSuperStar);
    }
    // Example: with progress_soco_star absent, the first five lookups succeed, id becomes
    // R.id.progress_soco_star, the break skips the constructor, and the message ends with that
    // name. This happens even if later ids such as text_super_star are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
