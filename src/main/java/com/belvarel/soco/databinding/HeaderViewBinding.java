/*
 * Binds the header_view layout, which holds three TextViewBrandon texts and an AppCompatImageView
 * under a ConstraintLayout root. inflate and bind work as a pair: inflate produces the tree, and
 * bind checks that every child exists before wrapping them in a holder with final fields.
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

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon coloredDescText;

  @NonNull
  public final TextViewBrandon descText;

  @NonNull
  public final AppCompatImageView headerimage;

  @NonNull
  public final TextViewBrandon headingText;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private HeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon coloredDescText, @NonNull TextViewBrandon descText,
      @NonNull AppCompatImageView headerimage, @NonNull TextViewBrandon headingText) {
    this.rootView = rootView;
    this.coloredDescText = coloredDescText;
    this.descText = descText;
    this.headerimage = headerimage;
    this.headingText = headingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it during inflation.
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here. A null parent would throw at this call, so attachToParent
      // true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run top to bottom, and a null at any step breaks out with id still set to
    // that step's id. For example, a missing headerimage leaves id equal to R.id.headerimage after
    // coloredDescText and descText were found.
    missingId: {
      id = R.id.coloredDescText;
      TextViewBrandon coloredDescText = ViewBindings.findChildViewById(rootView, id);
      if (coloredDescText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextViewBrandon descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.headerimage;
      AppCompatImageView headerimage = ViewBindings.findChildViewById(rootView, id);
      if (headerimage == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextViewBrandon headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new HeaderViewBinding((ConstraintLayout) rootView, coloredDescText, descText,
          headerimage, headingText);
    }
    // The exception carries the resource name of the missing view, not its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
