/*
 * Binds the text_view_radius_close layout: a LinearLayout root, a text view, a RelativeLayout held
 * as dropdownView, and four ImageViews for down and up in black and white. inflate creates the
 * layout without attaching it, optionally attaches it, and always finishes in bind. bind looks up
 * the five ids from drop_down_image_black to dropdownView in order, casts the root for
 * frameRadiusClose, then looks up txt_radius_close last. The first missing id stops the lookups
 * and raises a NullPointerException naming it; otherwise each view goes into a final field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class TextViewRadiusCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropDownImageBlack;

  @NonNull
  public final ImageView dropDownImageWhite;

  @NonNull
  public final ImageView dropUpImageBlack;

  @NonNull
  public final ImageView dropUpImageWhite;

  @NonNull
  public final RelativeLayout dropdownView;

  /**
   * Same LinearLayout as rootView; it is the root itself, not a child.
   */
  @NonNull
  public final LinearLayout frameRadiusClose;

  @NonNull
  public final TextViewBrandon txtRadiusClose;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every field is non-null.
   */
  private TextViewRadiusCloseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropDownImageBlack, @NonNull ImageView dropDownImageWhite,
      @NonNull ImageView dropUpImageBlack, @NonNull ImageView dropUpImageWhite,
      @NonNull RelativeLayout dropdownView, @NonNull LinearLayout frameRadiusClose,
      @NonNull TextViewBrandon txtRadiusClose) {
    this.rootView = rootView;
    this.dropDownImageBlack = dropDownImageBlack;
    this.dropDownImageWhite = dropDownImageWhite;
    this.dropUpImageBlack = dropUpImageBlack;
    this.dropUpImageWhite = dropUpImageWhite;
    this.dropdownView = dropdownView;
    this.frameRadiusClose = frameRadiusClose;
    this.txtRadiusClose = txtRadiusClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewRadiusCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewRadiusCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.text_view_radius_close, parent, false);
    // A null parent here makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewRadiusCloseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first failure. If several ids are missing, only drop_down_image_black
      // is reported, and each later missing id shows up only after the earlier ones are present.
      id = R.id.drop_down_image_black;
      ImageView dropDownImageBlack = ViewBindings.findChildViewById(rootView, id);
      if (dropDownImageBlack == null) {
        break missingId;
      }

      id = R.id.drop_down_image_white;
      ImageView dropDownImageWhite = ViewBindings.findChildViewById(rootView, id);
      if (dropDownImageWhite == null) {
        break missingId;
      }

      id = R.id.drop_up_image_black;
      ImageView dropUpImageBlack = ViewBindings.findChildViewById(rootView, id);
      if (dropUpImageBlack == null) {
        break missingId;
      }

      id = R.id.drop_up_image_white;
      ImageView dropUpImageWhite = ViewBindings.findChildViewById(rootView, id);
      if (dropUpImageWhite == null) {
        break missingId;
      }

      // Required like the images: a missing dropdownView fails the whole binding even when all
      // four images were found.
      id = R.id.dropdownView;
      RelativeLayout dropdownView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It never sets id, so
      // an error message never names the root.
      LinearLayout frameRadiusClose = (LinearLayout) rootView;

      id = R.id.txt_radius_close;
      TextViewBrandon txtRadiusClose = ViewBindings.findChildViewById(rootView, id);
      if (txtRadiusClose == null) {
        break missingId;
      }

      return new TextViewRadiusCloseBinding((LinearLayout) rootView, dropDownImageBlack,
          dropDownImageWhite, dropUpImageBlack, dropUpImageWhite, dropdownView, frameRadiusClose,
          txtRadiusClose);
    }
    // id holds the last lookup attempted, which is the one that failed, because every break
    // follows immediately after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
