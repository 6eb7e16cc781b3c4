/*
 * Binds the egift_crop_photo_bottom_sheet layout to nine typed views under a ConstraintLayout
 * root, among them the custom CropImageView, an AppCompatSeekBar and a ButtonBrandonNew. inflate
 * inflates the layout without attaching it through the inflater, optionally adds it to the parent,
 * and then calls bind. bind checks the nine ids in the order the fields are declared and builds
 * the binding only when all are found. A missing id produces a NullPointerException whose message
 * holds the resource name.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.CropImageView;

public final class EgiftCropPhotoBottomSheetBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adjustPhotoPositionTv;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ButtonBrandonNew cropANdSaveButton;

  @NonNull
  public final CropImageView giftCropImageView;

  @NonNull
  public final LinearLayout giftImageLL;

  @NonNull
  public final AppCompatImageView lightImg;

  @NonNull
  public final TextView propTipsTv;

  @NonNull
  public final AppCompatSeekBar seekbarImage;

  @NonNull
  public final CardView uploadPhotoCardView;

  /**
   * Private, so instances exist only through bind, and only with all nine views present.
   */
  private EgiftCropPhotoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adjustPhotoPositionTv, @NonNull ImageView backImage,
      @NonNull ButtonBrandonNew cropANdSaveButton, @NonNull CropImageView giftCropImageView,
      @NonNull LinearLayout giftImageLL, @NonNull AppCompatImageView lightImg,
      @NonNull TextView propTipsTv, @NonNull AppCompatSeekBar seekbarImage,
      @NonNull CardView uploadPhotoCardView) {
    this.rootView = rootView;
    this.adjustPhotoPositionTv = adjustPhotoPositionTv;
    this.backImage = backImage;
    this.cropANdSaveButton = cropANdSaveButton;
    this.giftCropImageView = giftCropImageView;
    this.giftImageLL = giftImageLL;
    this.lightImg = lightImg;
    this.propTipsTv = propTipsTv;
    this.seekbarImage = seekbarImage;
    this.uploadPhotoCardView = uploadPhotoCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgiftCropPhotoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgiftCropPhotoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind needs rather than
    // the parent.
    View root = inflater.inflate(R.layout.egift_crop_photo_bottom_sheet, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgiftCropPhotoBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup in progress, so after a break it identifies the absent view for the
    // message below.
    missingId: {
      id = R.id.adjustPhotoPositionTv;
      TextView adjustPhotoPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (adjustPhotoPositionTv == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.cropANdSaveButton;
      ButtonBrandonNew cropANdSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (cropANdSaveButton == null) {
        break missingId;
      }

      id = R.id.giftCropImageView;
      // The result is assigned to CropImageView, so another view class under this id throws
      // ClassCastException here.
      CropImageView giftCropImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftCropImageView == null) {
        break missingId;
      }

      id = R.id.giftImageLL;
      LinearLayout giftImageLL = ViewBindings.findChildViewById(rootView, id);
      if (giftImageLL == null) {
        break missingId;
      }

      id = R.id.lightImg;
      AppCompatImageView lightImg = ViewBindings.findChildViewById(rootView, id);
      if (lightImg == null) {
        break missingId;
      }

      id = R.id.propTipsTv;
      TextView propTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (propTipsTv == null) {
        break missingId;
      }

      id = R.id.seekbarImage;
      AppCompatSeekBar seekbarImage = ViewBindings.findChildViewById(rootView, id);
      if (seekbarImage == null) {
        break missingId;
      }

      // uploadPhotoCardView is also an id in the photo-design layout. The search is limited to
      // rootView's own descendants, so the two layouts do not interfere.
      id = R.id.uploadPhotoCardView;
      CardView uploadPhotoCardView = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoCardView == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has passed.
      return new EgiftCropPhotoBottomSheetBinding((ConstraintLayout) rootView, adjustPhotoPositionTv,
          backImage, cropANdSaveButton, giftCropImageView, giftImageLL, lightImg, propTipsTv,
          seekbarImage, uploadPhotoCardView);
    }
    // Example: if lightImg is absent, the five lookups before it succeed and id holds
    // R.id.lightImg. The exception then names that entry, and seekbarImage and the views after it
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
