/*
 * Binds the update_app_bottom_sheet layout: a LinearLayout root, one AppCompatImageView and ten
 * TextViewBrandon children, all stored as final fields. inflate produces the tree and passes it to
 * bind. bind searches the eleven IDs one by one in a fixed sequence and constructs the holder only
 * if every one is found. Callers reach the views through the public fields and the root through
 * getRoot; nothing is looked up again after construction.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class UpdateAppBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView crossImg;

  @NonNull
  public final TextViewBrandon text3;

  @NonNull
  public final TextViewBrandon text4;

  @NonNull
  public final TextViewBrandon text5;

  @NonNull
  public final TextViewBrandon text6;

  @NonNull
  public final TextViewBrandon textVersion;

  @NonNull
  public final TextViewBrandon textYang;

  @NonNull
  public final TextViewBrandon view1;

  @NonNull
  public final TextViewBrandon view4;

  @NonNull
  public final TextViewBrandon view5;

  @NonNull
  public final TextViewBrandon view6;

  /**
   * Receives every view already checked by bind; the constructor is private, so bind is the only
   * way to get an instance.
   */
  private UpdateAppBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView crossImg, @NonNull TextViewBrandon text3,
      @NonNull TextViewBrandon text4, @NonNull TextViewBrandon text5, @NonNull TextViewBrandon text6,
      @NonNull TextViewBrandon textVersion, @NonNull TextViewBrandon textYang,
      @NonNull TextViewBrandon view1, @NonNull TextViewBrandon view4,
      @NonNull TextViewBrandon view5, @NonNull TextViewBrandon view6) {
    this.rootView = rootView;
    this.crossImg = crossImg;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.textVersion = textVersion;
    this.textYang = textYang;
    this.view1 = view1;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attach is false; the explicit addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.update_app_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // IDs are searched in this order: cross_img, text_3, text_4, text_5, text_6, textVersion,
    // textYang, view_1, view_4, view_5, view_6. The first one not found breaks out with id still
    // set to it. For example, with only textYang and view_5 missing, the six lookups before
    // textYang succeed, the seventh fails, and the message names textYang alone.
    missingId: {
      id = R.id.cross_img;
      AppCompatImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.text_3;
      // findChildViewById is generic, so the cast to TextViewBrandon happens at this assignment. A
      // view of another type under text_3 throws ClassCastException here, not the missing-view
      // error.
      TextViewBrandon text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextViewBrandon text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      TextViewBrandon text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text_6;
      TextViewBrandon text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextViewBrandon textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.textYang;
      TextViewBrandon textYang = ViewBindings.findChildViewById(rootView, id);
      if (textYang == null) {
        break missingId;
      }

      id = R.id.view_1;
      TextViewBrandon view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_4;
      TextViewBrandon view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      TextViewBrandon view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      TextViewBrandon view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The LinearLayout cast is deferred until all eleven children exist, so a missing child is
      // reported before a wrong root type.
      return new UpdateAppBottomSheetBinding((LinearLayout) rootView, crossImg, text3, text4, text5,
          text6, textVersion, textYang, view1, view4, view5, view6);
    }
    // Converts the last attempted ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
