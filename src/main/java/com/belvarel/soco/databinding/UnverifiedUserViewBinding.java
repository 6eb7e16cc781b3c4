/*
 * Holds the unverified_user_view layout's ConstraintLayout root, a Button and a TextViewBrandon as
 * final fields. Views come either from inflate, which inflates and optionally attaches before
 * delegating, or from bind on an existing root. bind checks both children in a fixed order and
 * throws on the first absent one, so a returned binding always has every field set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class UnverifiedUserViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonVerifyNow;

  @NonNull
  public final TextViewBrandon unverifiedSpannableTextview;

  private UnverifiedUserViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonVerifyNow, @NonNull TextViewBrandon unverifiedSpannableTextview) {
    this.rootView = rootView;
    this.buttonVerifyNow = buttonVerifyNow;
    this.unverifiedSpannableTextview = unverifiedSpannableTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnverifiedUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnverifiedUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only. Attaching is done by addView below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.unverified_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnverifiedUserViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is button_verify_now, then unverified_spannable_textview. If both are missing,
    // only button_verify_now appears in the message, because the first break leaves id at that
    // value.
    missingId: {
      id = R.id.button_verify_now;
      Button buttonVerifyNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyNow == null) {
        break missingId;
      }

      id = R.id.unverified_spannable_textview;
      TextViewBrandon unverifiedSpannableTextview = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedSpannableTextview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both children are found. A root of
      // the wrong type throws ClassCastException only when no child is missing.
      return new UnverifiedUserViewBinding((ConstraintLayout) rootView, buttonVerifyNow,
          unverifiedSpannableTextview);
    }
    // Turns the numeric ID left by the break into its resource name, so the NullPointerException
    // text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
