/*
 * Binds the radio-button item layout, whose LinearLayout root contains a RadioButtonsBrandon
 * child. Both inflate overloads create the view and delegate to bind, which resolves the single
 * child by ID and throws if it is missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.RadioButtonsBrandon;

public final class RadioButtonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButtonsBrandon radioButton;

  @NonNull
  public final LinearLayout radioLayout;

  private RadioButtonItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButtonsBrandon radioButton, @NonNull LinearLayout radioLayout) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.radioLayout = radioLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches afterwards only on request; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.radio_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioButton;
      RadioButtonsBrandon radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // radioLayout is rootView cast rather than looked up, so it and getRoot() return the same
      // object; a root that is not a LinearLayout fails here with ClassCastException instead of
      // the missing-ID error.
      LinearLayout radioLayout = (LinearLayout) rootView;

      return new RadioButtonItemBinding((LinearLayout) rootView, radioButton, radioLayout);
    }
    // Reached only through break, with id still holding R.id.radioButton, the one lookup in this
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
