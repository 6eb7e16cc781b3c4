/*
 * Binds the number_picker_custom layout, a LinearLayout root with minus and plus images around a
 * number text view. bind finds the two images, takes the root as linearBack, then finds the text
 * view. It returns a holder only when every lookup succeeds. The root is therefore reachable
 * through both getRoot and linearBack, and both point at one LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class NumberPickerCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMinusPicker;

  @NonNull
  public final ImageView imgPlusPicker;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final TextView numberPickerText;

  private NumberPickerCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMinusPicker, @NonNull ImageView imgPlusPicker,
      @NonNull LinearLayout linearBack, @NonNull TextView numberPickerText) {
    this.rootView = rootView;
    this.imgMinusPicker = imgMinusPicker;
    this.imgPlusPicker = imgPlusPicker;
    this.linearBack = linearBack;
    this.numberPickerText = numberPickerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually rather than through the inflater keeps root equal to the picker's own
    // LinearLayout, which bind casts. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.number_picker_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_minus_picker;
      ImageView imgMinusPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgMinusPicker == null) {
        break missingId;
      }

      id = R.id.img_plus_picker;
      ImageView imgPlusPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgPlusPicker == null) {
        break missingId;
      }

      // linearBack is the root, not a looked-up child, so this cast sits between the image lookups
      // and the text lookup. A root that is not a LinearLayout passes both image checks and then
      // throws ClassCastException here.
      LinearLayout linearBack = (LinearLayout) rootView;

      id = R.id.numberPickerText;
      TextView numberPickerText = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerText == null) {
        break missingId;
      }

      return new NumberPickerCustomBinding((LinearLayout) rootView, imgMinusPicker, imgPlusPicker,
          linearBack, numberPickerText);
    }
    // Reached only by a break. id then holds img_minus_picker, img_plus_picker or
    // numberPickerText, whichever was the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
