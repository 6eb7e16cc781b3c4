/*
 * Gives typed references to the views of the exclusive-products section layout. The inflate
 * overloads inflate R.layout.layout_exclusive_products_beauty_xchange and pass the root to bind.
 * bind treats the root itself as constraintMain, then looks up six children by ID and throws on
 * the first one it cannot find. The instance holds only the captured references.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LayoutExclusiveProductsBeautyXchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final AppCompatImageView exclusiveBg;

  @NonNull
  public final AppCompatImageView exclusiveBg2;

  @NonNull
  public final RecyclerView recyclerExclusive;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView textSeeAllExclusive;

  @NonNull
  public final View viewSpace;

  private LayoutExclusiveProductsBeautyXchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMain, @NonNull AppCompatImageView exclusiveBg,
      @NonNull AppCompatImageView exclusiveBg2, @NonNull RecyclerView recyclerExclusive,
      @NonNull TextView textHeading, @NonNull TextView textSeeAllExclusive,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.exclusiveBg = exclusiveBg;
    this.exclusiveBg2 = exclusiveBg2;
    this.recyclerExclusive = recyclerExclusive;
    this.textHeading = textHeading;
    this.textSeeAllExclusive = textSeeAllExclusive;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same view as constraintMain.
    return rootView;
  }

  @NonNull
  public static LayoutExclusiveProductsBeautyXchangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExclusiveProductsBeautyXchangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the return value is the layout root that bind expects
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_exclusive_products_beauty_xchange, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExclusiveProductsBeautyXchangeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any break below jumps past the constructor to the error path, with id holding the ID that
    // failed.
    missingId: {
      // Not a lookup, so id is not set here; a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup runs.
      final ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.exclusive_bg;
      AppCompatImageView exclusiveBg = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveBg == null) {
        break missingId;
      }

      id = R.id.exclusive_bg2;
      AppCompatImageView exclusiveBg2 = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveBg2 == null) {
        break missingId;
      }

      id = R.id.recycler_exclusive;
      RecyclerView recyclerExclusive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExclusive == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.text_see_all_exclusive;
      TextView textSeeAllExclusive = ViewBindings.findChildViewById(rootView, id);
      if (textSeeAllExclusive == null) {
        break missingId;
      }

      id = R.id.view_space;
      // Held as a plain View, so the layout may use any view class under this ID.
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as constraintMain.
      return new LayoutExclusiveProductsBeautyXchangeBinding((ConstraintLayout) rootView,
          constraintMain, exclusiveBg, exclusiveBg2, recyclerExclusive, textHeading,
          textSeeAllExclusive, viewSpace);
    }
    // For example, if recycler_exclusive is missing, id still holds R.id.recycler_exclusive and
    // its full resource name is appended to the message; lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
