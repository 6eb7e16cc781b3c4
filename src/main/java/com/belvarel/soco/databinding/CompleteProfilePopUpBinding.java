/*
 * Wraps the complete_profile_pop_up layout in a holder with direct references to its views. Both
 * inflate overloads end in bind. bind finds crossImg and imageCompleteProfile under the root and
 * keeps them with the root in final public fields. Because the constructor is private, every
 * instance comes from a bind that found both views.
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

public final class CompleteProfilePopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView crossImg;

  @NonNull
  public final AppCompatImageView imageCompleteProfile;

  @NonNull
  public final ConstraintLayout layout;

  private CompleteProfilePopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView crossImg, @NonNull AppCompatImageView imageCompleteProfile,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.crossImg = crossImg;
    this.imageCompleteProfile = imageCompleteProfile;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteProfilePopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteProfilePopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still goes to the inflater so it can build layout params, but attaching happens
    // by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.complete_profile_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteProfilePopUpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding that view's id; if both are absent, crossImg
    // is reported because it is checked first.
    missingId: {
      id = R.id.crossImg;
      AppCompatImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.imageCompleteProfile;
      AppCompatImageView imageCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageCompleteProfile == null) {
        break missingId;
      }

      // layout is the root cast, not a child lookup, so it is the same object that getRoot
      // returns.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new CompleteProfilePopUpBinding((ConstraintLayout) rootView, crossImg,
          imageCompleteProfile, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
