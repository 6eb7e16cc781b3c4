/*
 * Binds the children of the activity_edit_answer layout, whose root is a LinearLayout, to typed
 * fields. Both inflate methods call bind. bind looks up each child by ID and throws on the first
 * one that is absent, then calls the private constructor. linear1 is the one field taken without a
 * lookup.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityEditAnswerBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnswer1;

  @NonNull
  public final ImageView ivBackgroundColor;

  @NonNull
  public final ImageView ivTextColor;

  /**
   * linear1 and rootView refer to the same object, so changes through either one affect both.
   */
  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final RadioButton radioPicColorBackground;

  @NonNull
  public final RelativeLayout rlSelectTextColor;

  @NonNull
  public final ToolbarContent toolbarWriteReview;

  @NonNull
  public final EditText tvAnswer1;

  /**
   * The arguments must arrive in this order. Several neighbouring parameters share a type, so a
   * swapped argument would still compile.
   */
  private ActivityEditAnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnswer1,
      @NonNull ImageView ivBackgroundColor, @NonNull ImageView ivTextColor,
      @NonNull LinearLayout linear1, @NonNull RadioButton radioPicColorBackground,
      @NonNull RelativeLayout rlSelectTextColor, @NonNull ToolbarContent toolbarWriteReview,
      @NonNull EditText tvAnswer1) {
    this.rootView = rootView;
    this.ivAnswer1 = ivAnswer1;
    this.ivBackgroundColor = ivBackgroundColor;
    this.ivTextColor = ivTextColor;
    this.linear1 = linear1;
    this.radioPicColorBackground = radioPicColorBackground;
    this.rlSelectTextColor = rlSelectTextColor;
    this.toolbarWriteReview = toolbarWriteReview;
    this.tvAnswer1 = tvAnswer1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload creates the view without attaching it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. Attaching,
    // when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAnswerBinding bind(@NonNull View rootView) {
    // id keeps the most recent lookup's ID so that the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.ivAnswer1;
      ImageView ivAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer1 == null) {
        break missingId;
      }

      id = R.id.ivBackgroundColor;
      ImageView ivBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundColor == null) {
        break missingId;
      }

      id = R.id.ivTextColor;
      ImageView ivTextColor = ViewBindings.findChildViewById(rootView, id);
      if (ivTextColor == null) {
        break missingId;
      }

      // The root view itself is the linear1 layout
      LinearLayout linear1 = (LinearLayout) rootView;

      // linear1 was taken without a lookup because findChildViewById searches only below rootView
      // and would not match the root's own ID. Its cast is the only step that can fail before the
      // remaining lookups run.
      id = R.id.radioPicColorBackground;
      RadioButton radioPicColorBackground = ViewBindings.findChildViewById(rootView, id);
      if (radioPicColorBackground == null) {
        break missingId;
      }

      id = R.id.rlSelectTextColor;
      RelativeLayout rlSelectTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectTextColor == null) {
        break missingId;
      }

      id = R.id.toolbar_write_review;
      ToolbarContent toolbarWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWriteReview == null) {
        break missingId;
      }

      id = R.id.tvAnswer1;
      EditText tvAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer1 == null) {
        break missingId;
      }

      // The constructor receives rootView twice, once as the root and once as linear1.
      return new ActivityEditAnswerBinding((LinearLayout) rootView, ivAnswer1, ivBackgroundColor,
          ivTextColor, linear1, radioPicColorBackground, rlSelectTextColor, toolbarWriteReview,
          tvAnswer1);
    }
    // For example, a missing tvAnswer1 gives a message ending in id/tvAnswer1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
