/*
 * Holds direct references to the required children of the activity_location_screen layout: two
 * image views and a TextViewBrandon under a ConstraintLayout root. Both inflate overloads hand the
 * inflated root to bind. bind looks up each child in turn and builds the holder only when all
 * three are present; otherwise it throws, naming the first one that is missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityLocationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgGif;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final TextViewBrandon plsWait;

  private ActivityLocationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgGif, @NonNull AppCompatImageView imgLogo,
      @NonNull TextViewBrandon plsWait) {
    this.rootView = rootView;
    this.imgGif = imgGif;
    this.imgLogo = imgLogo;
    this.plsWait = plsWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while still returning the
    // inflated root itself, and addView then attaches it by hand. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_location_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationScreenBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup just tried, so a break leaves it on the first view that was not
    // found.
    missingId: {
      id = 2131364061;
      AppCompatImageView imgGif = ViewBindings.findChildViewById(rootView, 2131364061);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, R.id.img_logo);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.pls_wait;
      TextViewBrandon plsWait = ViewBindings.findChildViewById(rootView, R.id.pls_wait);
      if (plsWait == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityLocationScreenBinding((ConstraintLayout) rootView, imgGif, imgLogo,
          plsWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
