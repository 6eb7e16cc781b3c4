/*
 * Gives typed access to the dynamic_column_layout_image layout: a LinearLayout root with two plain
 * TextViews and an AppCompatImageView found by IDs dynamic_text, featureImage and text_bottom.
 * Both inflate overloads delegate to bind, which returns a binding only when all three exist. The
 * binding sets no text or image, leaving content to the caller.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class DynamicColumnLayoutImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dynamicText;

  @NonNull
  public final AppCompatImageView featureImage;

  @NonNull
  public final TextView textBottom;

  private DynamicColumnLayoutImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dynamicText, @NonNull AppCompatImageView featureImage,
      @NonNull TextView textBottom) {
    this.rootView = rootView;
    this.dynamicText = dynamicText;
    this.featureImage = featureImage;
    this.textBottom = textBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicColumnLayoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicColumnLayoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dynamic_column_layout_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicColumnLayoutImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up in the order dynamic_text, featureImage, text_bottom; the first null breaks out
      // of the block and skips construction.
      id = R.id.dynamic_text;
      TextView dynamicText = ViewBindings.findChildViewById(rootView, id);
      if (dynamicText == null) {
        break missingId;
      }

      id = R.id.featureImage;
      AppCompatImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      return new DynamicColumnLayoutImageBinding((LinearLayout) rootView, dynamicText,
          featureImage, textBottom);
    }
    // id names the failed lookup, e.g. featureImage when the text views exist but the image does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
