/*
 * Wraps one inflated item_choice_interest layout and holds typed references to its root
 * FrameLayout and seven named descendants, so callers avoid repeated view lookups. Either inflate
 * overload builds the view tree and passes it to bind. Callers that already have a view call bind
 * directly. bind looks up every child by ID and calls the private constructor only when all are
 * found, so every public field is non-null once an instance exists.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemChoiceInterestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind takes it from the cast root, not from a child lookup, so it is
   * never a separate view.
   */
  @NonNull
  public final FrameLayout containerItem;

  @NonNull
  public final AppCompatImageView iconChecked;

  @NonNull
  public final LinearLayout isNewLabel;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatImageView itemImageSquare;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final AppCompatImageView questionMarkImage;

  @NonNull
  public final LinearLayout questionMarkImageLL;

  private ItemChoiceInterestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerItem, @NonNull AppCompatImageView iconChecked,
      @NonNull LinearLayout isNewLabel, @NonNull AppCompatImageView itemImage,
      @NonNull AppCompatImageView itemImageSquare, @NonNull TextView itemTitle,
      @NonNull AppCompatImageView questionMarkImage, @NonNull LinearLayout questionMarkImageLL) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.iconChecked = iconChecked;
    this.isNewLabel = isNewLabel;
    this.itemImage = itemImage;
    this.itemImageSquare = itemImageSquare;
    this.itemTitle = itemTitle;
    this.questionMarkImage = questionMarkImage;
    this.questionMarkImageLL = questionMarkImageLL;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout's own root instead of the parent,
    // while parent still supplies layout params. With attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_choice_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceInterestBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing falls through to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing-child check.
      FrameLayout containerItem = (FrameLayout) rootView;

      id = R.id.icon_checked;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself. A view found with this ID but of another class throws ClassCastException at this
      // assignment.
      AppCompatImageView iconChecked = ViewBindings.findChildViewById(rootView, id);
      if (iconChecked == null) {
        break missingId;
      }

      id = R.id.is_new_label;
      LinearLayout isNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (isNewLabel == null) {
        break missingId;
      }

      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_square;
      AppCompatImageView itemImageSquare = ViewBindings.findChildViewById(rootView, id);
      if (itemImageSquare == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.question_mark_image;
      AppCompatImageView questionMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (questionMarkImage == null) {
        break missingId;
      }

      id = R.id.question_mark_imageLL;
      LinearLayout questionMarkImageLL = ViewBindings.findChildViewById(rootView, id);
      if (questionMarkImageLL == null) {
        break missingId;
      }

      return new ItemChoiceInterestBinding((FrameLayout) rootView, containerItem, iconChecked,
          isNewLabel, itemImage, itemImageSquare, itemTitle, questionMarkImage, questionMarkImageLL);
    }
    // id still holds the lookup that failed. For example, if item_image is absent, icon_checked
    // and is_new_label were found, id was set to item_image, and the break lands here with that
    // value, so the message carries its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
