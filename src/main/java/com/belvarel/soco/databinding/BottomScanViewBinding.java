/*
 * Binds the bottom_scan_view layout to typed fields for two images, a TextViewBrandon heading and
 * three containers. The inflate overloads create the layout and pass its root to bind. bind looks
 * up five child ids in order and throws a NullPointerException naming the first that is missing.
 * The layout field is not looked up at all: it is the root itself.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class BottomScanViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView crossImage;

  @NonNull
  public final TextViewBrandon headingText;

  /**
   * Holds the same object as rootView, so changes made through layout affect the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final AppCompatImageView thumpImage;

  private BottomScanViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView crossImage, @NonNull TextViewBrandon headingText,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutMain, @NonNull AppCompatImageView thumpImage) {
    this.rootView = rootView;
    this.crossImage = crossImage;
    this.headingText = headingText;
    this.layout = layout;
    this.layoutBottom = layoutBottom;
    this.layoutMain = layoutMain;
    this.thumpImage = thumpImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomScanViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, returning a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with false yields layout params for that parent without
    // attaching. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.bottom_scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomScanViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block sends control to the throw after it, with id holding the
    // lookup that failed.
    missingId: {
      id = R.id.crossImage;
      AppCompatImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextViewBrandon headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // The root has no child lookup; it is cast directly, so this step cannot fail with a missing
      // id.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Refers to the same R class as the import, written out in full.
      id = com.belvarel.soco.R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.thumpImage;
      AppCompatImageView thumpImage = ViewBindings.findChildViewById(rootView, id);
      if (thumpImage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layout, so both fields refer to one
      // view.
      return new BottomScanViewBinding((ConstraintLayout) rootView, crossImage, headingText, layout,
          layoutBottom, layoutMain, thumpImage);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
