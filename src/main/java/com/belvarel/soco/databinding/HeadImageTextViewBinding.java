/*
 * Maps the head_image_text_view layout onto typed fields under a LinearLayout root: a
 * PointsSectionHeader, an image inside a CardView, and a WebView for the description. inflate
 * builds the tree, and bind resolves the four children, throwing on the first one it cannot find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.PointsSectionHeader;

public final class HeadImageTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PointsSectionHeader header;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView imageLayout;

  /**
   * Typed as WebView, so its content is set through WebView loading calls, not setText.
   */
  @NonNull
  public final WebView textDesc;

  private HeadImageTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull PointsSectionHeader header, @NonNull AppCompatImageView image,
      @NonNull CardView imageLayout, @NonNull WebView textDesc) {
    this.rootView = rootView;
    this.header = header;
    this.image = image;
    this.imageLayout = imageLayout;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadImageTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadImageTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_image_text_view, parent, false);
    // The root is added to parent only when attachToParent is true, and parent must then be
    // non-null. Inflation itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadImageTextViewBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, control leaves this block with id naming that child, and no
    // binding is created.
    missingId: {
      id = R.id.header;
      PointsSectionHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.text_desc;
      WebView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // here.
      return new HeadImageTextViewBinding((LinearLayout) rootView, header, image, imageLayout,
          textDesc);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
