/*
 * Binds the egift_card_container_activity layout, whose root is a ConstraintLayout, to six typed
 * child fields, including the custom ErrorView and ToolbarContent views. Callers get an instance
 * through inflate, which inflates the layout and delegates to bind, or call bind directly on a
 * tree that already exists. bind resolves the children in field order and runs the constructor
 * only when every one is present, so no field of an instance is null. The first absent child ends
 * binding with a NullPointerException that carries its resource name.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class EgiftCardContainerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout eGiftContainer;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressEGift;

  @NonNull
  public final ToolbarContent toolbarContent;

  @NonNull
  public final TextView totalCount;

  /**
   * Stores the views bind found. Because it is private, bind is the only route to an instance.
   */
  private EgiftCardContainerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout eGiftContainer, @NonNull ErrorView errorView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressEGift,
      @NonNull ToolbarContent toolbarContent, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.eGiftContainer = eGiftContainer;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.progressEGift = progressEGift;
    this.toolbarContent = toolbarContent;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgiftCardContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgiftCardContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of the parent. The parent is still
    // passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.egift_card_container_activity, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgiftCardContainerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so a break always leaves id pointing at the view that failed.
    missingId: {
      id = R.id.e_gift_container;
      FrameLayout eGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (eGiftContainer == null) {
        break missingId;
      }

      id = R.id.error_view;
      // The result is assigned to ErrorView, so a view of another class under error_view raises
      // ClassCastException rather than null.
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_e_gift;
      LinearLayout progressEGift = ViewBindings.findChildViewById(rootView, id);
      if (progressEGift == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      ToolbarContent toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups pass.
      return new EgiftCardContainerActivityBinding((ConstraintLayout) rootView, eGiftContainer,
          errorView, progressBar, progressEGift, toolbarContent, totalCount);
    }
    // Example: if progress_e_gift is missing, the three earlier lookups succeed and id still holds
    // R.id.progress_e_gift. The message therefore names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
