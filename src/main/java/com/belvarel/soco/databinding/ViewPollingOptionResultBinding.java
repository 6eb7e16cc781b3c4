/*
 * Binds a poll option result row: a RelativeLayout root holding an answer image, a tick image and
 * two TextViewBrandon texts for the answer and the percentage. inflate creates the tree and calls
 * bind, which looks up the four children in field order and fails on the first one absent, naming
 * its resource. The root doubles as mainOptionView.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ViewPollingOptionResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivGivenAnswerTick;

  @NonNull
  public final RelativeLayout mainOptionView;

  /**
   * findChildViewById infers its return type from the assignment, so a view with this id but of
   * another class fails with ClassCastException.
   */
  @NonNull
  public final TextViewBrandon tvAnswer;

  @NonNull
  public final TextViewBrandon tvPercentage;

  private ViewPollingOptionResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAnswer, @NonNull ImageView ivGivenAnswerTick,
      @NonNull RelativeLayout mainOptionView, @NonNull TextViewBrandon tvAnswer,
      @NonNull TextViewBrandon tvPercentage) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivGivenAnswerTick = ivGivenAnswerTick;
    this.mainOptionView = mainOptionView;
    this.tvAnswer = tvAnswer;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPollingOptionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPollingOptionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens below, so parent must not be null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_polling_option_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPollingOptionResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The four lookups share one id variable, so after a break it still holds the id that failed,
    // e.g. R.id.tvPercentage when only that view is missing.
    missingId: {
      id = R.id.ivAnswer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.ivGivenAnswerTick;
      ImageView ivGivenAnswerTick = ViewBindings.findChildViewById(rootView, id);
      if (ivGivenAnswerTick == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById does not match the root itself.
      RelativeLayout mainOptionView = (RelativeLayout) rootView;

      id = R.id.tvAnswer;
      TextViewBrandon tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextViewBrandon tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      return new ViewPollingOptionResultBinding((RelativeLayout) rootView, ivAnswer,
          ivGivenAnswerTick, mainOptionView, tvAnswer, tvPercentage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
