/*
 * Binds the login_reattamp layout, whose root must be a ConstraintLayout, to its two required
 * children. inflate creates the tree and delegates to bind, which returns a binding only when both
 * ids resolve and otherwise throws with the missing id's resource name.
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

public final class LoginReattampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView exclamationMarkImg;

  @NonNull
  public final TextViewBrandon reattamptSpannableText;

  private LoginReattampBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView exclamationMarkImg,
      @NonNull TextViewBrandon reattamptSpannableText) {
    this.rootView = rootView;
    this.exclamationMarkImg = exclamationMarkImg;
    this.reattamptSpannableText = reattamptSpannableText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginReattampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginReattampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is attached separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.login_reattamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginReattampBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first null, so if both views are absent the
    // error names exclamation_mark_img.
    missingId: {
      id = R.id.exclamation_mark_img;
      AppCompatImageView exclamationMarkImg = ViewBindings.findChildViewById(rootView, id);
      if (exclamationMarkImg == null) {
        break missingId;
      }

      id = R.id.reattampt_spannable_text;
      TextViewBrandon reattamptSpannableText = ViewBindings.findChildViewById(rootView, id);
      if (reattamptSpannableText == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the inflated or supplied root is not a
      // ConstraintLayout.
      return new LoginReattampBinding((ConstraintLayout) rootView, exclamationMarkImg,
          reattamptSpannableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
