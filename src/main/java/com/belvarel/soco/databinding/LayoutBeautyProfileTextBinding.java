/*
 * Wraps an inflated layout_beauty_profile_text hierarchy so callers reach its one required child,
 * textAlertMessage, as a typed field on a ConstraintLayout root. Both inflate overloads build the
 * views and end in bind, and bind also accepts a root inflated elsewhere. bind either returns a
 * complete binding or throws, so a returned instance never holds a missing view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

@SuppressWarnings("ALL")
public final class LayoutBeautyProfileTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon textAlertMessage;

  private LayoutBeautyProfileTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon textAlertMessage) {
    this.rootView = rootView;
    this.textAlertMessage = textAlertMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeautyProfileTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeautyProfileTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take the root's layout params from
    // parent, while the real attach is left to the addView below.
    View root = inflater.inflate(R.layout.layout_beauty_profile_text, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautyProfileTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.text_alert_message;
      TextViewBrandon textAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (textAlertMessage == null) {
        break missingId;
      }

      return new LayoutBeautyProfileTextBinding((ConstraintLayout) rootView, textAlertMessage);
    }
    // id still holds the lookup that failed, so the message names that view, ending in
    // id/text_alert_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
