/*
 * Binds the coach_mark_new_ui_review_filter layout, whose root is a ConstraintLayout holding seven
 * required child views, to typed fields. inflate builds the view tree and hands it to bind, which
 * resolves each id once and fails on the first one it cannot find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class CoachMarkNewUiReviewFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final TextView info;

  @NonNull
  public final FrameLayout layoutHighlight;

  @NonNull
  public final CardView layoutIntroDialog;

  @NonNull
  public final TextView layoutIntroDialogOk;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout top;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private CoachMarkNewUiReviewFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottom, @NonNull TextView info, @NonNull FrameLayout layoutHighlight,
      @NonNull CardView layoutIntroDialog, @NonNull TextView layoutIntroDialogOk,
      @NonNull TextView title, @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.info = info;
    this.layoutHighlight = layoutHighlight;
    this.layoutIntroDialog = layoutIntroDialog;
    this.layoutIntroDialogOk = layoutIntroDialogOk;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachMarkNewUiReviewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachMarkNewUiReviewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout parameters without
    // attaching. parent may be null only when attachToParent is false, since addView is called on
    // it otherwise.
    View root = inflater.inflate(R.layout.coach_mark_new_ui_review_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachMarkNewUiReviewFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layoutHighlight;
      // In this layout, layoutHighlight must be a FrameLayout; a view of another class under this
      // id makes the assignment throw ClassCastException.
      FrameLayout layoutHighlight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighlight == null) {
        break missingId;
      }

      id = R.id.layoutIntroDialog;
      CardView layoutIntroDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroDialog == null) {
        break missingId;
      }

      id = R.id.layoutIntroDialogOk;
      TextView layoutIntroDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroDialogOk == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new CoachMarkNewUiReviewFilterBinding((ConstraintLayout) rootView, bottom, info,
          layoutHighlight, layoutIntroDialog, layoutIntroDialogOk, title, top);
    }
    // Example: if title is absent, the lookups from bottom through layoutIntroDialogOk pass, id is
    // left as R.id.title, top is never looked up, and the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
