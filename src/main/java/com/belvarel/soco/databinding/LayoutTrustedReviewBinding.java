/*
 * Keeps a typed reference to the single TextViewBrandon in R.layout.layout_trusted_review, under a
 * ConstraintLayout root. Both inflate methods create the tree and call bind. bind returns an
 * instance only when text_descr_sp is found, and otherwise throws a NullPointerException naming
 * that id.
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

public final class LayoutTrustedReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon textDescrSp;

  private LayoutTrustedReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon textDescrSp) {
    this.rootView = rootView;
    this.textDescrSp = textDescrSp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrustedReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrustedReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to addView so that
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.layout_trusted_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrustedReviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_descr_sp;
      TextViewBrandon textDescrSp = ViewBindings.findChildViewById(rootView, id);
      if (textDescrSp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutTrustedReviewBinding((ConstraintLayout) rootView, textDescrSp);
    }
    // Reached only through the break above, so id is always R.id.text_descr_sp at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
