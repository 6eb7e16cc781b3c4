/*
 * Binds the cover_photo_bottom_sheet layout: a ConstraintLayout root with three TextViews, three
 * AppCompatImageViews and one LinearLayout, seven required children. inflate builds the tree and
 * passes it to bind. bind looks each child up in declaration order and builds the immutable holder
 * only after all seven are found. The first missing child ends bind with a NullPointerException
 * that names its id. Callers reach the container through getRoot and each child through its public
 * final field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class CoverPhotoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coverExpertLabel;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final AppCompatImageView crossImg;

  @NonNull
  public final TextView gambarCoverLabel;

  @NonNull
  public final TextView gambarCoverText;

  @NonNull
  public final LinearLayout giftImageLL;

  @NonNull
  public final AppCompatImageView image1;

  /**
   * The constructor is private, so instances exist only after bind found all seven views non-null.
   */
  private CoverPhotoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coverExpertLabel, @NonNull AppCompatImageView coverImageView,
      @NonNull AppCompatImageView crossImg, @NonNull TextView gambarCoverLabel,
      @NonNull TextView gambarCoverText, @NonNull LinearLayout giftImageLL,
      @NonNull AppCompatImageView image1) {
    this.rootView = rootView;
    this.coverExpertLabel = coverExpertLabel;
    this.coverImageView = coverImageView;
    this.crossImg = crossImg;
    this.gambarCoverLabel = gambarCoverLabel;
    this.gambarCoverText = gambarCoverText;
    this.giftImageLL = giftImageLL;
    this.image1 = image1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverPhotoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied until the sheet content
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverPhotoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params; attaching is done by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cover_photo_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverPhotoBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run coverExpertLabel, coverImageView, crossImg, gambarCoverLabel,
    // gambarCoverText, giftImageLL, image1; if only giftImageLL and image1 are missing, the
    // message names giftImageLL because it is checked first.
    missingId: {
      id = R.id.coverExpertLabel;
      TextView coverExpertLabel = ViewBindings.findChildViewById(rootView, id);
      if (coverExpertLabel == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.crossImg;
      AppCompatImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.gambarCoverLabel;
      TextView gambarCoverLabel = ViewBindings.findChildViewById(rootView, id);
      if (gambarCoverLabel == null) {
        break missingId;
      }

      id = R.id.gambarCoverText;
      TextView gambarCoverText = ViewBindings.findChildViewById(rootView, id);
      if (gambarCoverText == null) {
        break missingId;
      }

      id = R.id.giftImageLL;
      LinearLayout giftImageLL = ViewBindings.findChildViewById(rootView, id);
      if (giftImageLL == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // The root is cast rather than looked up and has no field of its own besides rootView; the
      // cast throws ClassCastException if it is not a ConstraintLayout.
      return new CoverPhotoBottomSheetBinding((ConstraintLayout) rootView, coverExpertLabel,
          coverImageView, crossImg, gambarCoverLabel, gambarCoverText, giftImageLL, image1);
    }
    // getResourceName turns the id of the failed lookup into a readable package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
