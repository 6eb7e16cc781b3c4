/*
 * Binds the layout_change_username layout, whose root is a ConstraintLayout, to typed fields. Both
 * inflate methods end in bind, which finds each child by R.id in declaration order, breaks to an
 * error path on the first null, and otherwise builds the binding through the private constructor.
 * Unlike the other fields, constraintMain is not searched for but taken from the root itself, so
 * it and getRoot always return the same object. A view missing from the layout surfaces as a
 * NullPointerException naming its resource.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.RegisterFlowLayout;
import com.belvarel.soco.view.TextViewBrandon;

public final class LayoutChangeUsernameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBrandonNew addAddress;

  @NonNull
  public final ButtonBrandonNew cancel;

  /**
   * Same instance as rootView, so reading either gives the root, and changes made through one are
   * visible through the other.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final RegisterFlowLayout flowlayoutUsername;

  @NonNull
  public final FrameLayout frameInput;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final TextInputLayout inputLayoutUsername;

  @NonNull
  public final LinearLayout linearUsernameContainer;

  @NonNull
  public final ProgressBar preLoader;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final LinearLayout textAlert;

  @NonNull
  public final TextView textDescRefund;

  @NonNull
  public final TextViewBrandon textHeading;

  @NonNull
  public final AppCompatEditText username;

  @NonNull
  public final TextView usernameError;

  /**
   * Only bind calls this constructor, so every argument has passed its null check, and
   * constraintMain arrives as the cast root rather than a looked-up child. Several parameters
   * share types, such as the two ButtonBrandonNew, two ProgressBar and two LinearLayout ones. The
   * call in bind must keep this exact order, or fields get the wrong views.
   */
  private LayoutChangeUsernameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBrandonNew addAddress, @NonNull ButtonBrandonNew cancel,
      @NonNull ConstraintLayout constraintMain,
      @NonNull RegisterFlowLayout flowlayoutUsername, @NonNull FrameLayout frameInput,
      @NonNull ImageView imageHead, @NonNull TextInputLayout inputLayoutUsername,
      @NonNull LinearLayout linearUsernameContainer, @NonNull ProgressBar preLoader,
      @NonNull ProgressBar progressLoading, @NonNull LinearLayout textAlert,
      @NonNull TextView textDescRefund, @NonNull TextViewBrandon textHeading,
      @NonNull AppCompatEditText username, @NonNull TextView usernameError) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.cancel = cancel;
    this.constraintMain = constraintMain;
    this.flowlayoutUsername = flowlayoutUsername;
    this.frameInput = frameInput;
    this.imageHead = imageHead;
    this.inputLayoutUsername = inputLayoutUsername;
    this.linearUsernameContainer = linearUsernameContainer;
    this.preLoader = preLoader;
    this.progressLoading = progressLoading;
    this.textAlert = textAlert;
    this.textDescRefund = textDescRefund;
    this.textHeading = textHeading;
    this.username = username;
    this.usernameError = usernameError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's root, while a given parent
    // still supplies LayoutParams. Passing attachToParent true requires a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_change_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first missing view. The root is cast to
   * ConstraintLayout right after addAddress and cancel are found. A root of another type therefore
   * fails with ClassCastException at that point, before any later child is searched.
   */
  @NonNull
  public static LayoutChangeUsernameBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block and set before each lookup, so after a break it names the
    // view that failed.
    int id;
    missingId: {
      id = R.id.addAddress;
      ButtonBrandonNew addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.cancel;
      ButtonBrandonNew cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root layout itself is the main constraint layout
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      // Lookups resume here after the root cast. A child whose id matches but whose class differs
      // from the local's type also fails, with ClassCastException from the generic result of
      // findChildViewById.
      id = R.id.flowlayoutUsername;
      RegisterFlowLayout flowlayoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (flowlayoutUsername == null) {
        break missingId;
      }

      id = R.id.frame_input;
      FrameLayout frameInput = ViewBindings.findChildViewById(rootView, id);
      if (frameInput == null) {
        break missingId;
      }

      id = R.id.image_head;
      ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.inputLayoutUsername;
      TextInputLayout inputLayoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUsername == null) {
        break missingId;
      }

      id = R.id.linear_username_container;
      LinearLayout linearUsernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearUsernameContainer == null) {
        break missingId;
      }

      id = R.id.preLoader;
      ProgressBar preLoader = ViewBindings.findChildViewById(rootView, id);
      if (preLoader == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.text_alert;
      LinearLayout textAlert = ViewBindings.findChildViewById(rootView, id);
      if (textAlert == null) {
        break missingId;
      }

      id = R.id.text_desc_refund;
      TextView textDescRefund = ViewBindings.findChildViewById(rootView, id);
      if (textDescRefund == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextViewBrandon textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.usernameError;
      TextView usernameError = ViewBindings.findChildViewById(rootView, id);
      if (usernameError == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. This cast cannot fail here, because the
      // same cast already succeeded for constraintMain.
      return new LayoutChangeUsernameBinding((ConstraintLayout) rootView, addAddress, cancel,
          constraintMain, flowlayoutUsername, frameInput, imageHead, inputLayoutUsername,
          linearUsernameContainer, preLoader, progressLoading, textAlert, textDescRefund,
          textHeading, username, usernameError);
    }
    // Reached only by a break. getResourceName turns the stored int into a name of the form
    // package:id/entry, for example package:id/usernameError if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
