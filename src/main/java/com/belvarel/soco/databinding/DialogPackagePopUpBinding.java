/*
 * Binds the package pop-up dialog layout, a FrameLayout root holding two AppCompatImageView views
 * and a TextView. inflate builds the layout and forwards its root to bind. bind returns a binding
 * only when all three children are present; otherwise it throws, naming the first one missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class DialogPackagePopUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatImageView imgReward;

  /**
   * Typed as a plain TextView, so any TextView subclass carrying this ID satisfies the lookup in
   * bind.
   */
  @NonNull
  public final TextView spannableTextView;

  /**
   * Private, so instances exist only through bind.
   */
  private DialogPackagePopUpBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageClose, @NonNull AppCompatImageView imgReward,
      @NonNull TextView spannableTextView) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imgReward = imgReward;
    this.spannableTextView = spannableTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackagePopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackagePopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_package_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackagePopUpBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.img_reward;
      AppCompatImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.spannableTextView;
      TextView spannableTextView = ViewBindings.findChildViewById(rootView, id);
      if (spannableTextView == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogPackagePopUpBinding((FrameLayout) rootView, imageClose, imgReward,
          spannableTextView);
    }
    // If image_close is present but img_reward is not, id is R.id.img_reward and that name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
