/*
 * Binds the email_alert_dailog layout to its three TextViewBrandon children under a LinearLayout
 * root. inflate inflates the layout and passes the root to bind. bind finds productNot,
 * productNotText and scanText in that order and builds the binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class EmailAlertDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon productNot;

  @NonNull
  public final TextViewBrandon productNotText;

  @NonNull
  public final TextViewBrandon scanText;

  /**
   * Private, so bind is the only way to create an instance, and it does so only with all three
   * views found.
   */
  private EmailAlertDailogBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon productNot, @NonNull TextViewBrandon productNotText,
      @NonNull TextViewBrandon scanText) {
    this.rootView = rootView;
    this.productNot = productNot;
    this.productNotText = productNotText;
    this.scanText = scanText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailAlertDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailAlertDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent. Attaching is handled
    // afterwards.
    View root = inflater.inflate(R.layout.email_alert_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailAlertDailogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.productNot;
      // A view under this id that is not a TextViewBrandon throws ClassCastException on
      // assignment.
      TextViewBrandon productNot = ViewBindings.findChildViewById(rootView, id);
      if (productNot == null) {
        break missingId;
      }

      id = R.id.productNotText;
      TextViewBrandon productNotText = ViewBindings.findChildViewById(rootView, id);
      if (productNotText == null) {
        break missingId;
      }

      id = R.id.scanText;
      TextViewBrandon scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EmailAlertDailogBinding((LinearLayout) rootView, productNot, productNotText,
          scanText);
    }
    // Example: if scanText is missing, id holds R.id.scanText after the break, and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
