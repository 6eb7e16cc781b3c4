/*
 * Binds the fragment_bottom_embed layout and holds seven child views: a WebView, a ProgressBar,
 * the LinearLayout linearHeader, the ImageView lineUp, the imageClose image and two
 * TextViewBrandon titles. Creation always runs through bind, either directly or through the
 * inflate overloads. bind refuses to build the object unless all seven ids resolve, and getRoot
 * returns the same LinearLayout that bind received.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentBottomEmbedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final ImageView lineUp;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextViewBrandon titleSubText;

  @NonNull
  public final TextViewBrandon titleText;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after every argument has passed a null check, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private FragmentBottomEmbedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageClose, @NonNull ImageView lineUp,
      @NonNull LinearLayout linearHeader, @NonNull ProgressBar progressLoading,
      @NonNull TextViewBrandon titleSubText, @NonNull TextViewBrandon titleText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.lineUp = lineUp;
    this.linearHeader = linearHeader;
    this.progressLoading = progressLoading;
    this.titleSubText = titleSubText;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_embed, parent, false);
    // attachToParent is honoured here rather than by the inflater. When it is true a parent must
    // be supplied for addView to work on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomEmbedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.line_up;
      ImageView lineUp = ViewBindings.findChildViewById(rootView, id);
      if (lineUp == null) {
        break missingId;
      }

      id = R.id.linearHeader;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.titleSubText;
      TextViewBrandon titleSubText = ViewBindings.findChildViewById(rootView, id);
      if (titleSubText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextViewBrandon titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // webView is the last lookup, so a missing WebView is reported only when all six earlier
      // views were found. For instance, with titleText absent the error names titleText and
      // webView is never searched.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBottomEmbedBinding((LinearLayout) rootView, imageClose, lineUp,
          linearHeader, progressLoading, titleSubText, titleText, webView);
    }
    // Reached only by a break. getResourceName maps the numeric id to its resource name, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
