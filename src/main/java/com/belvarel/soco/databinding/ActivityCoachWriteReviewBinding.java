/*
 * Connects the ten views of the activity_coach_write_review layout, rooted in a FrameLayout, to
 * typed public final fields. inflate builds the layout and hands the root to bind. bind checks the
 * ten IDs one by one and constructs the instance only when all are present, so callers never see a
 * null field. Nothing beyond the view references is stored.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.TextInputLayoutBrandon;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityCoachWriteReviewBinding implements ViewBinding {

  /**
   * The view given to bind, cast to FrameLayout there. getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final EditTextBrandon edReview;

  @NonNull
  public final TextViewBrandon shareOk;

  @NonNull
  public final TextViewBrandon textHint;

  @NonNull
  public final TextViewBrandon totalCountReview;

  @NonNull
  public final TextViewBrandon txtCountReview;

  @NonNull
  public final TextInputLayoutBrandon txtInputReview;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ConstraintLayout writeTxt;

  /**
   * Called only from bind, with views already checked against null.
   */
  private ActivityCoachWriteReviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull EditTextBrandon edReview,
      @NonNull TextViewBrandon shareOk, @NonNull TextViewBrandon textHint,
      @NonNull TextViewBrandon totalCountReview, @NonNull TextViewBrandon txtCountReview,
      @NonNull TextInputLayoutBrandon txtInputReview, @NonNull View view1,
      @NonNull View viewBottom, @NonNull ConstraintLayout writeTxt) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.edReview = edReview;
    this.shareOk = shareOk;
    this.textHint = textHint;
    this.totalCountReview = totalCountReview;
    this.txtCountReview = txtCountReview;
    this.txtInputReview = txtInputReview;
    this.view1 = view1;
    this.viewBottom = viewBottom;
    this.writeTxt = writeTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root's XML layout params are not applied against any container.
   */
  @NonNull
  public static ActivityCoachWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root, while parent still supplies the
    // LayoutParams type for it.
    View root = inflater.inflate(R.layout.activity_coach_write_review, parent, false);
    // Attaches by hand: the root is added as parent's last child, and bind still runs on the root,
    // not on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run in a fixed order, and the first ID not found is the one named in the
   * exception. For example, if both ed_review and write_txt are absent, ed_review is reported.
   */
  @NonNull
  public static ActivityCoachWriteReviewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.dialogLayout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.ed_review;
      EditTextBrandon edReview = ViewBindings.findChildViewById(rootView, id);
      if (edReview == null) {
        break missingId;
      }

      id = R.id.share_ok;
      TextViewBrandon shareOk = ViewBindings.findChildViewById(rootView, id);
      if (shareOk == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextViewBrandon textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.total_count_review;
      TextViewBrandon totalCountReview = ViewBindings.findChildViewById(rootView, id);
      if (totalCountReview == null) {
        break missingId;
      }

      id = R.id.txt_count_review;
      TextViewBrandon txtCountReview = ViewBindings.findChildViewById(rootView, id);
      if (txtCountReview == null) {
        break missingId;
      }

      id = R.id.txt_input_review;
      TextInputLayoutBrandon txtInputReview = ViewBindings.findChildViewById(rootView, id);
      if (txtInputReview == null) {
        break missingId;
      }

      // view_1 is also looked up by the point-reward binding. Each lookup searches only under this
      // rootView, so the shared ID does not clash.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.write_txt;
      ConstraintLayout writeTxt = ViewBindings.findChildViewById(rootView, id);
      if (writeTxt == null) {
        break missingId;
      }

      // All ten views were found. A root that is not a FrameLayout fails here with
      // ClassCastException.
      return new ActivityCoachWriteReviewBinding((FrameLayout) rootView, dialogLayout, edReview,
          shareOk, textHint, totalCountReview, txtCountReview, txtInputReview, view1, viewBottom,
          writeTxt);
    }
    // Converts the failed id to its resource name for the message. No binding is returned on this
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
