/*
 * Binds the barcode scanner layout's views to typed fields. inflate builds the layout and hands
 * its root to bind. bind checks each required child by id in a fixed order, then either returns a
 * filled holder or throws a NullPointerException naming the first missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView contentFrame;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as the private rootView: bind casts the root LinearLayout into this field instead
   * of looking it up by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextViewBrandon scanBarcode;

  @NonNull
  public final ImageView showScreens;

  @NonNull
  public final TextViewBrandon tvHeading;

  @NonNull
  public final TextViewBrandon tvcamera;

  private ActivityBarcodeScannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull CardView contentFrame, @NonNull ProgressBar progressBar, @NonNull LinearLayout root,
      @NonNull TextViewBrandon scanBarcode, @NonNull ImageView showScreens,
      @NonNull TextViewBrandon tvHeading, @NonNull TextViewBrandon tvcamera) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentFrame = contentFrame;
    this.progressBar = progressBar;
    this.root = root;
    this.scanBarcode = scanBarcode;
    this.showScreens = showScreens;
    this.tvHeading = tvHeading;
    this.tvcamera = tvcamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the returned view, which bind must receive.
    // A given parent still supplies layout params, and addView below does the attaching when
    // asked; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break out of missingId leaves it
    // pointing at the missing view. The break skips the return and reaches the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content_frame;
      CardView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast, not searched for, since the lookup covers only the root's children. A
      // root of another type throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.scanBarcode;
      TextViewBrandon scanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcode == null) {
        break missingId;
      }

      id = R.id.showScreens;
      ImageView showScreens = ViewBindings.findChildViewById(rootView, id);
      if (showScreens == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextViewBrandon tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvcamera;
      TextViewBrandon tvcamera = ViewBindings.findChildViewById(rootView, id);
      if (tvcamera == null) {
        break missingId;
      }

      return new ActivityBarcodeScannerBinding((LinearLayout) rootView, btnClose, contentFrame,
          progressBar, root, scanBarcode, showScreens, tvHeading, tvcamera);
    }
    // Resolves the id to its full resource name for the message. The exception means the inflated
    // layout lacks a view that bind requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
