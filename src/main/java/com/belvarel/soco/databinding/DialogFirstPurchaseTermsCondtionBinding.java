/*
 * Gives the first-purchase terms dialog typed references to its views, so callers need not look
 * each one up by ID. A caller gets an instance from inflate, which builds the layout and hands its
 * root to bind, or calls bind directly with a root that is already inflated. bind checks the six
 * required children in a fixed order. It either returns a binding that holds all of them or throws
 * on the first one absent, so no field of a returned binding is null.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class DialogFirstPurchaseTermsCondtionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the ConstraintLayout that bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCopy;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextViewBrandon textCode;

  @NonNull
  public final TextViewBrandon textConditionTitle;

  @NonNull
  public final TextViewBrandon textHeader;

  /**
   * Although it is named like a text view, this reference is a WebView, so callers work with it
   * through the WebView API.
   */
  @NonNull
  public final WebView textTermsConditions;

  /**
   * Private, so instances come only from bind, which passes a view it has found for every
   * argument.
   */
  private DialogFirstPurchaseTermsCondtionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCopy, @NonNull ImageView imageClose, @NonNull TextViewBrandon textCode,
      @NonNull TextViewBrandon textConditionTitle, @NonNull TextViewBrandon textHeader,
      @NonNull WebView textTermsConditions) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.imageClose = imageClose;
    this.textCode = textCode;
    this.textConditionTitle = textConditionTitle;
    this.textHeader = textHeader;
    this.textTermsConditions = textTermsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstPurchaseTermsCondtionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstPurchaseTermsCondtionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attaching is left
    // to the next step. When attachToParent is true the parent must be non-null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_first_purchase_terms_condtion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstPurchaseTermsCondtionBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonCopy;
      Button buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.textCode;
      TextViewBrandon textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.textConditionTitle;
      TextViewBrandon textConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textConditionTitle == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextViewBrandon textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textTermsConditions;
      WebView textTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (textTermsConditions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all six children were found.
      return new DialogFirstPurchaseTermsCondtionBinding((ConstraintLayout) rootView, buttonCopy,
          imageClose, textCode, textConditionTitle, textHeader, textTermsConditions);
    }
    // This is reached only by a break, so id still holds the ID that failed. For example, if
    // textCode is absent, the third check breaks out and the message names textCode even when
    // later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
