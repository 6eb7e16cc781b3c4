/*
 * Binds the color-picker layout, whose top-level element is a LinearLayout, to five typed views,
 * two of them from imported third-party libraries. The inflate overloads inflate the layout and
 * call bind. bind finds each view by id, in order, and either builds the binding or throws for the
 * first missing id. The binding holds references only; picker and slider listeners and the apply
 * and close handling belong to the caller.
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

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

import uz.shift.colorpicker.LineColorPicker;

public final class FragmentColorPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * colorSlider and picker are classes from imported libraries. The layout must declare those
   * exact classes, or subclasses, under these ids, or bind throws ClassCastException.
   */
  @NonNull
  public final ColorSeekBar colorSlider;

  @NonNull
  public final TextView eventApply;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LineColorPicker picker;

  @NonNull
  public final TextViewBrandon tvColor;

  /**
   * Private. bind is the only path here, and it has already checked all five views for null.
   */
  private FragmentColorPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ColorSeekBar colorSlider, @NonNull TextView eventApply, @NonNull ImageView ivCross,
      @NonNull LineColorPicker picker, @NonNull TextViewBrandon tvColor) {
    this.rootView = rootView;
    this.colorSlider = colorSlider;
    this.eventApply = eventApply;
    this.ivCross = ivCross;
    this.picker = picker;
    this.tvColor = tvColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens on the next lines and only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorPickerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.colorSlider;
      ColorSeekBar colorSlider = ViewBindings.findChildViewById(rootView, id);
      if (colorSlider == null) {
        break missingId;
      }

      id = R.id.eventApply;
      TextView eventApply = ViewBindings.findChildViewById(rootView, id);
      if (eventApply == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.picker;
      LineColorPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextViewBrandon tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so any other top-level element fails here with
      // ClassCastException.
      return new FragmentColorPickerBinding((LinearLayout) rootView, colorSlider, eventApply,
          ivCross, picker, tvColor);
    }
    // id holds the first lookup that failed. For example, with both picker and tvColor absent, the
    // message names picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
