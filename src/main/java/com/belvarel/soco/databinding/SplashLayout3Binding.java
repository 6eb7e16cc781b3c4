/*
 * Gives typed access to the views of splash_layout_3: the ConstraintLayout root, exposed again as
 * constraintRoot3, plus image_3 and the text views status_msg3, status_txt and text_Descr. Both
 * inflate overloads lead to bind, which searches for the children in that order under the root.
 * The first missing one stops bind with a NullPointerException naming its resource, so no binding
 * is returned with a null field.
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

public final class SplashLayout3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRoot3;

  @NonNull
  public final AppCompatImageView image3;

  /**
   * Bound from status_msg3, not the status_msg id that the other splash bindings use.
   */
  @NonNull
  public final TextViewBrandon statusMsg3;

  @NonNull
  public final TextViewBrandon statusTxt;

  @NonNull
  public final TextViewBrandon textDescr;

  private SplashLayout3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot3, @NonNull AppCompatImageView image3,
      @NonNull TextViewBrandon statusMsg3, @NonNull TextViewBrandon statusTxt,
      @NonNull TextViewBrandon textDescr) {
    this.rootView = rootView;
    this.constraintRoot3 = constraintRoot3;
    this.image3 = image3;
    this.statusMsg3 = statusMsg3;
    this.statusTxt = statusTxt;
    this.textDescr = textDescr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is done by the check below, and
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.splash_layout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLayout3Binding bind(@NonNull View rootView) {
    // When a required child is missing, `id` holds its id for the error below.
    int id;
    missingId: {
      // Cast only: a root of another type throws ClassCastException before any child lookup.
      ConstraintLayout constraintRoot3 = (ConstraintLayout) rootView;

      id = R.id.image_3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // Each id is stored before its lookup, so after a break it names the failed view: image_3
      // found but status_msg3 missing gives a message for status_msg3.
      id = R.id.status_msg3;
      TextViewBrandon statusMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (statusMsg3 == null) {
        break missingId;
      }

      id = R.id.status_txt;
      TextViewBrandon statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.text_Descr;
      TextViewBrandon textDescr = ViewBindings.findChildViewById(rootView, id);
      if (textDescr == null) {
        break missingId;
      }

      return new SplashLayout3Binding((ConstraintLayout) rootView, constraintRoot3, image3,
          statusMsg3, statusTxt, textDescr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
