/*
 * Inflates or wraps the tooltip bottom-sheet layout and exposes its scroller, two text views, back
 * image and title as typed fields. Both inflate overloads end in bind. bind must find all five
 * children before the private constructor runs, so a returned instance never holds a null field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
public final class BottomSheetTooltipCoverImageCollectionBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayout instead of
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView coverImageHorizontalScrollView;

  @NonNull
  public final TextView coverImageText1;

  @NonNull
  public final TextView coverImageText2;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetTooltipCoverImageCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView coverImageHorizontalScrollView,
      @NonNull TextView coverImageText1, @NonNull TextView coverImageText2,
      @NonNull AppCompatImageView imageBack, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.coverImageHorizontalScrollView = coverImageHorizontalScrollView;
    this.coverImageText1 = coverImageText1;
    this.coverImageText2 = coverImageText2;
    this.imageBack = imageBack;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTooltipCoverImageCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached; the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTooltipCoverImageCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's own root, since
    // attaching would return the parent, while parent still supplies layout params; attachment is
    // then done by hand. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_tooltip_cover_image_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTooltipCoverImageCollectionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A break on the first absent view skips the return below, and id still holds that view's ID
    // for the message.
    missingId: {
      id = R.id.coverImageHorizontalScrollView;
      // The lookup searches rootView's descendants and takes its type from the assignment, so a
      // view with this ID but another class throws ClassCastException.
      HorizontalScrollView coverImageHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.coverImageText1;
      TextView coverImageText1 = ViewBindings.findChildViewById(rootView, id);
      if (coverImageText1 == null) {
        break missingId;
      }

      id = R.id.coverImageText2;
      TextView coverImageText2 = ViewBindings.findChildViewById(rootView, id);
      if (coverImageText2 == null) {
        break missingId;
      }

      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new BottomSheetTooltipCoverImageCollectionBinding((LinearLayout) rootView,
          coverImageHorizontalScrollView, coverImageText1, coverImageText2, imageBack, titleTextView
         );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
