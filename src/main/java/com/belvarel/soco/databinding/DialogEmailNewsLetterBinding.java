/*
 * Binds the dialog_email_news_letter layout: a CoordinatorLayout root with a LinearLayout, four
 * CheckBoxBrandon choices, a close image, an ErrorView and a ButtonBrandonNew save button. The
 * inflate overloads inflate the layout detached and hand its root to bind, which resolves all
 * eight children by ID before the private constructor stores them. The first child not found
 * aborts with a NullPointerException naming its ID. Reading which choices are checked, or what the
 * ErrorView shows, is left to the code holding the binding.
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

public final class DialogEmailNewsLetterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The four check boxes are declared and looked up in the alphabetical order of their IDs, so
   * choiceFour comes first and choiceTwo last.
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

  @NonNull
  public final ButtonBrandonNew saveBtn;

  /**
   * Takes the eight views in field order; bind is its only caller and passes nothing null.
   */
  private DialogEmailNewsLetterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBoxBrandon choiceFour, @NonNull CheckBoxBrandon choiceOne,
      @NonNull CheckBoxBrandon choiceThree, @NonNull CheckBoxBrandon choiceTwo,
      @NonNull AppCompatImageView closeIv, @NonNull ErrorView errorViewEmail,
      @NonNull LinearLayout mainLayout, @NonNull ButtonBrandonNew saveBtn) {
    this.rootView = rootView;
    this.choiceFour = choiceFour;
    this.choiceOne = choiceOne;
    this.choiceThree = choiceThree;
    this.choiceTwo = choiceTwo;
    this.closeIv = closeIv;
    this.errorViewEmail = errorViewEmail;
    this.mainLayout = mainLayout;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailNewsLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailNewsLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind searches. Attaching is then
    // done separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_email_news_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailNewsLetterBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Each of the eight lookups sets id first. If choiceThree and choiceTwo are both absent, the
    // message names choiceThree because it is checked first, and the views after it are never
    // searched.
    missingId: {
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

      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.error_view_email;
      ErrorView errorViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (errorViewEmail == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ButtonBrandonNew saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast demands a CoordinatorLayout root; any other type throws ClassCastException here.
      return new DialogEmailNewsLetterBinding((CoordinatorLayout) rootView, choiceFour, choiceOne,
          choiceThree, choiceTwo, closeIv, errorViewEmail, mainLayout, saveBtn);
    }
    // Converts the failed integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
