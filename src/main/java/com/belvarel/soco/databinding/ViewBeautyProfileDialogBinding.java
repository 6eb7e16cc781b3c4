/*
 * Binds a dialog layout whose LinearLayout root holds a next button and a description label,
 * exposing both as typed fields. Both inflate overloads build the view and end in bind, which
 * finds the two children and throws if either is absent.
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
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;

public final class ViewBeautyProfileDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonNext;

  @NonNull
  public final TextViewBrandon descDialog;

  private ViewBeautyProfileDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonBrandonNew buttonNext, @NonNull TextViewBrandon descDialog) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.descDialog = descDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBeautyProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBeautyProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done by addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_beauty_profile_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBeautyProfileDialogBinding bind(@NonNull View rootView) {
    int id;
    // button_next is searched first, so if both children are missing the exception names
    // button_next, not desc_dialog.
    missingId: {
      id = R.id.button_next;
      ButtonBrandonNew buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.desc_dialog;
      TextViewBrandon descDialog = ViewBindings.findChildViewById(rootView, id);
      if (descDialog == null) {
        break missingId;
      }

      return new ViewBeautyProfileDialogBinding((LinearLayout) rootView, buttonNext, descDialog);
    }
    // Turns the numeric id into its resource name so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
