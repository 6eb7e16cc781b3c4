/*
 * Wraps the no-suggestion-found layout, a ConstraintLayout holding an error image and a heading
 * text, as typed fields. inflate builds the layout and hands the root to bind. bind looks up the
 * two child views and throws if either is missing, so a returned binding always holds both.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LayoutNoSuggestionFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the same view as rootView; bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final AppCompatImageView imageError;

  @NonNull
  public final TextView textHead;

  private LayoutNoSuggestionFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMain, @NonNull AppCompatImageView imageError,
      @NonNull TextView textHead) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.imageError = imageError;
    this.textHead = textHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoSuggestionFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoSuggestionFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only on request; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_suggestion_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoSuggestionFoundBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by cast because findChildViewById only searches below the root; a root
      // of another type throws ClassCastException here.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.image_error;
      AppCompatImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.text_head;
      TextView textHead = ViewBindings.findChildViewById(rootView, id);
      if (textHead == null) {
        break missingId;
      }

      return new LayoutNoSuggestionFoundBinding((ConstraintLayout) rootView, constraintMain,
          imageError, textHead);
    }
    // Converts the id recorded before the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
