/*
 * Binds the tooltip layout with a back image, two dot images, a title and three text views to
 * typed fields. inflate loads the layout and hands its root to bind. bind must find all seven
 * children before the private constructor stores them, or it throws NullPointerException naming
 * the first ID it could not find. The root must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
public final class BottomSheetTooltipVisibilityCollectionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the inflated root itself, never the parent
   * passed to inflate.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView ivDot1;

  @NonNull
  public final AppCompatImageView ivDot2;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView visibilityText1;

  @NonNull
  public final TextView visibilityText2;

  @NonNull
  public final TextView visibilityText3;

  /**
   * Arguments are positional and several share a type (three image views, four text views), so
   * bind must pass them in exactly this order or views would be swapped without a compile error.
   */
  private BottomSheetTooltipVisibilityCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView ivDot1,
      @NonNull AppCompatImageView ivDot2, @NonNull TextView titleTextView,
      @NonNull TextView visibilityText1, @NonNull TextView visibilityText2,
      @NonNull TextView visibilityText3) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.titleTextView = titleTextView;
    this.visibilityText1 = visibilityText1;
    this.visibilityText2 = visibilityText2;
    this.visibilityText3 = visibilityText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static BottomSheetTooltipVisibilityCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTooltipVisibilityCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so root is always the layout's root; when
    // attachToParent is true it is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_tooltip_visibility_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTooltipVisibilityCollectionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The order of the lookups below decides which ID is reported when several views are absent:
    // the earliest one in this sequence wins.
    missingId: {
      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.ivDot1;
      AppCompatImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      // For example, if imageBack and ivDot1 are found but ivDot2 is not, id is R.id.ivDot2 at the
      // break, and the message names ivDot2 even if later views are also absent.
      id = R.id.ivDot2;
      AppCompatImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.visibilityText1;
      TextView visibilityText1 = ViewBindings.findChildViewById(rootView, id);
      if (visibilityText1 == null) {
        break missingId;
      }

      id = R.id.visibilityText2;
      TextView visibilityText2 = ViewBindings.findChildViewById(rootView, id);
      if (visibilityText2 == null) {
        break missingId;
      }

      id = R.id.visibilityText3;
      // A view found under this ID but of a class other than TextView throws ClassCastException at
      // this assignment instead of counting as missing.
      TextView visibilityText3 = ViewBindings.findChildViewById(rootView, id);
      if (visibilityText3 == null) {
        break missingId;
      }

      // The root is cast only here, after all seven children are found, so a wrong root type
      // surfaces as ClassCastException and never as a missing-view error.
      return new BottomSheetTooltipVisibilityCollectionBinding((LinearLayout) rootView, imageBack,
          ivDot1, ivDot2, titleTextView, visibilityText1, visibilityText2, visibilityText3);
    }
    // getResourceName gives the full package:id/name form of the last ID tried, for example ending
    // in id/visibilityText3 when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
