/*
 * Binds the success notification dialog layout, a ConstraintLayout root with an AppCompatImageView
 * and a TextViewBrandon. inflate builds the layout and passes its root to bind, which returns a
 * binding only when both children are found and otherwise throws with the missing ID.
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

public final class DialogNotifySuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final TextViewBrandon txtThank;

  private DialogNotifySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCross, @NonNull TextViewBrandon txtThank) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.txtThank = txtThank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notify_success, parent, false);
    // addView throws a NullPointerException when this branch runs with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifySuccessBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_cross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.txt_thank;
      TextViewBrandon txtThank = ViewBindings.findChildViewById(rootView, id);
      if (txtThank == null) {
        break missingId;
      }

      // Runs only after both lookups succeeded; a root of another type throws ClassCastException
      // here.
      return new DialogNotifySuccessBinding((ConstraintLayout) rootView, imgCross, txtThank);
    }
    // id still holds the failed ID: img_cross if the image was absent, or txt_thank if only the
    // text was.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
