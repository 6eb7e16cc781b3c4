/*
 * Wraps the tooltip_content layout, whose root is a ConstraintLayout, and exposes six of its
 * children as TextViewBrandon fields. inflate creates the view tree and calls bind. bind resolves
 * each id in order, throws at the first one it cannot find, and otherwise builds the binding.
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

public final class TooltipContentBinding implements ViewBinding {
  /**
   * The same instance that getRoot returns. bind casts the root to ConstraintLayout, so a root of
   * another class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon newText;

  @NonNull
  public final TextViewBrandon nextButton;

  @NonNull
  public final TextViewBrandon progressText;

  @NonNull
  public final TextViewBrandon scanTextValue;

  @NonNull
  public final TextViewBrandon skipText;

  @NonNull
  public final TextViewBrandon tooltipCount;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private TooltipContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewBrandon newText,
      @NonNull TextViewBrandon nextButton, @NonNull TextViewBrandon progressText,
      @NonNull TextViewBrandon scanTextValue, @NonNull TextViewBrandon skipText,
      @NonNull TextViewBrandon tooltipCount) {
    this.rootView = rootView;
    this.newText = newText;
    this.nextButton = nextButton;
    this.progressText = progressText;
    this.scanTextValue = scanTextValue;
    this.skipText = skipText;
    this.tooltipCount = tooltipCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static TooltipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned and bound; the parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.tooltip_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child must be a TextViewBrandon. A view of another class under one of these ids fails at
   * assignment with ClassCastException.
   */
  @NonNull
  public static TooltipContentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the error below.
    int id;
    // The order from newText to tooltipCount decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.newText;
      TextViewBrandon newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextViewBrandon nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextViewBrandon progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.scanTextValue;
      TextViewBrandon scanTextValue = ViewBindings.findChildViewById(rootView, id);
      if (scanTextValue == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextViewBrandon skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tooltipCount;
      TextViewBrandon tooltipCount = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCount == null) {
        break missingId;
      }

      return new TooltipContentBinding((ConstraintLayout) rootView, newText, nextButton,
          progressText, scanTextValue, skipText, tooltipCount);
    }
    // For example, a layout that lacks skipText yields a message ending in ":id/skipText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
