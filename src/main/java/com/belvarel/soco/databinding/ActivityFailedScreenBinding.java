/*
 * Binds the views of the activity_failed_screen layout, including an included sub-layout that gets
 * its own nested binding. The inflate overloads build the layout and defer to bind. bind looks up
 * five children in a fixed order and wraps the included one with LayoutPopupErrorCardBinding.bind.
 * If any child is absent, it throws with that child's resource name before any instance is built.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ActivityFailedScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView continueShopping;

  @NonNull
  public final ImageView imgCloseLike;

  /**
   * A nested binding for the include_error_dialog subtree, so the views inside that subtree are
   * reached through this object rather than as fields of this class.
   */
  @NonNull
  public final LayoutPopupErrorCardBinding includeErrorDialog;

  @NonNull
  public final TextView msg1;

  @NonNull
  public final TextView msg2;

  private ActivityFailedScreenBinding(@NonNull FrameLayout rootView,
      @NonNull TextView continueShopping, @NonNull ImageView imgCloseLike,
      @NonNull LayoutPopupErrorCardBinding includeErrorDialog, @NonNull TextView msg1,
      @NonNull TextView msg2) {
    this.rootView = rootView;
    this.continueShopping = continueShopping;
    this.imgCloseLike = imgCloseLike;
    this.includeErrorDialog = includeErrorDialog;
    this.msg1 = msg1;
    this.msg2 = msg2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFailedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFailedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_failed_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFailedScreenBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.continue_shopping;
      TextView continueShopping = ViewBindings.findChildViewById(rootView, id);
      if (continueShopping == null) {
        break missingId;
      }

      id = R.id.img_close_like;
      ImageView imgCloseLike = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseLike == null) {
        break missingId;
      }

      id = R.id.include_error_dialog;
      // Fetched as a plain View because this method checks only the include's root. The views
      // inside it are left to LayoutPopupErrorCardBinding.bind.
      View includeErrorDialog = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDialog == null) {
        break missingId;
      }
      // This runs before msg_1 and msg_2 are looked up, so anything it throws takes precedence
      // over a missing later ID.
      LayoutPopupErrorCardBinding binding_includeErrorDialog = LayoutPopupErrorCardBinding.bind(includeErrorDialog);

      id = R.id.msg_1;
      TextView msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.msg_2;
      TextView msg2 = ViewBindings.findChildViewById(rootView, id);
      if (msg2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException. The nested binding
      // is stored here instead of the raw include view.
      return new ActivityFailedScreenBinding((FrameLayout) rootView, continueShopping, imgCloseLike,
          binding_includeErrorDialog, msg1, msg2);
    }
    // id still holds the lookup that broke out, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
