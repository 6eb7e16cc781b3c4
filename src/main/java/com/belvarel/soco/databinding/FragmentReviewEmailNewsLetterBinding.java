/*
 * Binds the views of the fragment_review_email_news_letter layout, whose root is a
 * CoordinatorLayout, to nine typed fields. The inflate methods create the tree and pass its root
 * to bind, and bind can also be called on a tree inflated elsewhere. bind looks up each view by id
 * in a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * carries that id's resource name. Only when all nine are found does it cast the root and call the
 * private constructor.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.CheckBoxBrandon;
import com.belvarel.soco.view.ErrorView;

public final class FragmentReviewEmailNewsLetterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonReset;

  @NonNull
  public final ButtonBrandonNew buttonSubmit;

  /**
   * The four choice checkboxes are declared, looked up and passed in alphabetical order of their
   * ids (Four, One, Three, Two), not numeric order. Keep the constructor argument order in step
   * with that when editing.
   */
  @NonNull
  public final CheckBoxBrandon choiceFour;

  @NonNull
  public final CheckBoxBrandon choiceOne;

  @NonNull
  public final CheckBoxBrandon choiceThree;

  @NonNull
  public final CheckBoxBrandon choiceTwo;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ErrorView errorViewEmail;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Arguments are positional, and several share the type CheckBoxBrandon or ButtonBrandonNew, so
   * swapping two of them would still compile. The call in bind must list them in this same order.
   */
  private FragmentReviewEmailNewsLetterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonBrandonNew buttonReset, @NonNull ButtonBrandonNew buttonSubmit,
      @NonNull CheckBoxBrandon choiceFour, @NonNull CheckBoxBrandon choiceOne,
      @NonNull CheckBoxBrandon choiceThree, @NonNull CheckBoxBrandon choiceTwo,
      @NonNull AppCompatImageView closeIv, @NonNull ErrorView errorViewEmail,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.buttonSubmit = buttonSubmit;
    this.choiceFour = choiceFour;
    this.choiceOne = choiceOne;
    this.choiceThree = choiceThree;
    this.choiceTwo = choiceTwo;
    this.closeIv = closeIv;
    this.errorViewEmail = errorViewEmail;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewEmailNewsLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewEmailNewsLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CoordinatorLayout itself, which bind requires.
    // The parent only supplies layout params and is attached separately, so it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_email_news_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewEmailNewsLetterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonReset;
      // findChildViewById returns null when no view has this id, which sends control to the error
      // report. A view of another class under this id fails instead with ClassCastException at
      // this assignment.
      ButtonBrandonNew buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      ButtonBrandonNew buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.choiceFour;
      CheckBoxBrandon choiceFour = ViewBindings.findChildViewById(rootView, id);
      if (choiceFour == null) {
        break missingId;
      }

      id = R.id.choiceOne;
      CheckBoxBrandon choiceOne = ViewBindings.findChildViewById(rootView, id);
      if (choiceOne == null) {
        break missingId;
      }

      id = R.id.choiceThree;
      CheckBoxBrandon choiceThree = ViewBindings.findChildViewById(rootView, id);
      if (choiceThree == null) {
        break missingId;
      }

      id = R.id.choiceTwo;
      CheckBoxBrandon choiceTwo = ViewBindings.findChildViewById(rootView, id);
      if (choiceTwo == null) {
        break missingId;
      }

      id = R.id.closeIv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.errorViewEmail;
      ErrorView errorViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (errorViewEmail == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a CoordinatorLayout is reported only after
      // all nine lookups succeed.
      return new FragmentReviewEmailNewsLetterBinding((CoordinatorLayout) rootView, buttonReset,
          buttonSubmit, choiceFour, choiceOne, choiceThree, choiceTwo, closeIv, errorViewEmail,
          mainLayout);
    }
    // For example, if closeIv is the first absent view, id still holds R.id.closeIv here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
