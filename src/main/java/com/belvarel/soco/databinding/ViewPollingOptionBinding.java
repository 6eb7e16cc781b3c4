/*
 * Binds one poll option row: a RelativeLayout root with two ImageViews and a TextView. inflate
 * builds the row from its layout and calls bind. bind finds each child by id in a fixed order,
 * stops at the first one absent and turns that id into a resource name for the exception message.
 * The root is reused as mainOptionView, so that field and getRoot return the same object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ViewPollingOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivPollingOptionDelete;

  @NonNull
  public final RelativeLayout mainOptionView;

  @NonNull
  public final TextView tvAnswer;

  private ViewPollingOptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAnswer,
      @NonNull ImageView ivPollingOptionDelete, @NonNull RelativeLayout mainOptionView,
      @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivPollingOptionDelete = ivPollingOptionDelete;
    this.mainOptionView = mainOptionView;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPollingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPollingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.view_polling_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPollingOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break skips the constructor and lands on the throw with id still holding the failed
    // lookup. For example, if ivAnswer is present but ivPollingOptionDelete is not, the message
    // names ivPollingOptionDelete.
    missingId: {
      id = R.id.ivAnswer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.ivPollingOptionDelete;
      ImageView ivPollingOptionDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPollingOptionDelete == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast and id
      // is left unchanged.
      RelativeLayout mainOptionView = (RelativeLayout) rootView;

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new ViewPollingOptionBinding((RelativeLayout) rootView, ivAnswer, ivPollingOptionDelete,
          mainOptionView, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
