/*
 * Binds R.layout.activity_update_screen to a ConstraintLayout root holding one background
 * ImageView and four TextViewBrandon views. Both inflate overloads funnel into bind, the sole user
 * of the private constructor. bind resolves the five IDs in a fixed order and either returns the
 * filled binding or throws, naming the first one that is absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityUpdateScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBackgroud;

  @NonNull
  public final TextViewBrandon newUpdateText;

  @NonNull
  public final TextViewBrandon noThanks;

  @NonNull
  public final TextViewBrandon updateNow;

  @NonNull
  public final TextViewBrandon updateText;

  /**
   * Private, so an instance exists only after bind has found all five children.
   */
  private ActivityUpdateScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBackgroud, @NonNull TextViewBrandon newUpdateText,
      @NonNull TextViewBrandon noThanks, @NonNull TextViewBrandon updateNow,
      @NonNull TextViewBrandon updateText) {
    this.rootView = rootView;
    this.imageBackgroud = imageBackgroud;
    this.newUpdateText = newUpdateText;
    this.noThanks = noThanks;
    this.updateNow = updateNow;
    this.updateText = updateText;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The add is done separately when
    // attachToParent is true, so that bind is given the inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_update_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateScreenBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id left at the failing ID. Only a full pass
    // reaches the return.
    missingId: {
      // Five lookups follow in this order, so with both no_thanks and update_text absent the
      // message names no_thanks.
      id = R.id.imageBackgroud;
      ImageView imageBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroud == null) {
        break missingId;
      }

      id = R.id.new_update_text;
      // The declared type drives the generic cast, so a view of another class at this ID throws
      // ClassCastException instead of being reported missing.
      TextViewBrandon newUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (newUpdateText == null) {
        break missingId;
      }

      id = R.id.no_thanks;
      TextViewBrandon noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.update_now;
      TextViewBrandon updateNow = ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      id = R.id.update_text;
      TextViewBrandon updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityUpdateScreenBinding((ConstraintLayout) rootView, imageBackgroud,
          newUpdateText, noThanks, updateNow, updateText);
    }
    // Produces the full package:type/entry resource name. For a missing update_now, the message
    // ends with id/update_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
