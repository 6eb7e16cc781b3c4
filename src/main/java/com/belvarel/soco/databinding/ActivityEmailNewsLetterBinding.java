/*
 * Binds the fourteen child views of the activity_email_news_letter layout, plus its
 * CoordinatorLayout root, to typed public fields. Either inflate method builds the tree and passes
 * its root to bind. bind resolves each ID in a fixed order and stops at the first one that is
 * absent. Only bind calls the private constructor, so every instance holds a non-null reference
 * for each field. If a lookup fails, no binding is returned and an exception names the missing ID.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.CheckBoxBrandon;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityEmailNewsLetterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomActionBar;

  @NonNull
  public final CheckBoxBrandon choiceFour;

  @NonNull
  public final TextViewBrandon choiceInfoText;

  @NonNull
  public final CheckBoxBrandon choiceOne;

  @NonNull
  public final CheckBoxBrandon choiceThree;

  @NonNull
  public final CheckBoxBrandon choiceTwo;

  @NonNull
  public final ErrorView errorViewEmail;

  @NonNull
  public final TextViewBrandon headerText;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextViewBrandon multilpleChoiceText;

  @NonNull
  public final Space space;

  @NonNull
  public final TextViewBrandon subHeaderText;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * The parameters are positional, and several share a type: four are CheckBoxBrandon and four are
   * TextViewBrandon. Reordering them here or at the call in bind would still compile but would
   * assign the wrong views to fields.
   */
  private ActivityEmailNewsLetterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomActionBar, @NonNull CheckBoxBrandon choiceFour,
      @NonNull TextViewBrandon choiceInfoText, @NonNull CheckBoxBrandon choiceOne,
      @NonNull CheckBoxBrandon choiceThree, @NonNull CheckBoxBrandon choiceTwo,
      @NonNull ErrorView errorViewEmail, @NonNull TextViewBrandon headerText, @NonNull View line,
      @NonNull LinearLayout mainLayout, @NonNull TextViewBrandon multilpleChoiceText,
      @NonNull Space space, @NonNull TextViewBrandon subHeaderText, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.bottomActionBar = bottomActionBar;
    this.choiceFour = choiceFour;
    this.choiceInfoText = choiceInfoText;
    this.choiceOne = choiceOne;
    this.choiceThree = choiceThree;
    this.choiceTwo = choiceTwo;
    this.errorViewEmail = errorViewEmail;
    this.headerText = headerText;
    this.line = line;
    this.mainLayout = mainLayout;
    this.multilpleChoiceText = multilpleChoiceText;
    this.space = space;
    this.subHeaderText = subHeaderText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailNewsLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailNewsLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the returned view is the layout
    // root itself; any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_email_news_letter, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailNewsLetterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported by name.
    @SuppressWarnings("unused")
    int id;
    // The labeled block serves as a single failure exit. Each failed lookup breaks out to the
    // throw below, with id already set to the ID that failed.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in this
      // sequence is reported.
      id = R.id.bottomActionBar;
      FrameLayout bottomActionBar = ViewBindings.findChildViewById(rootView, R.id.bottomActionBar);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.choice_four;
      CheckBoxBrandon choiceFour = ViewBindings.findChildViewById(rootView, R.id.choice_four);
      if (choiceFour == null) {
        break missingId;
      }

      id = R.id.choice_info_text;
      TextViewBrandon choiceInfoText = ViewBindings.findChildViewById(rootView, R.id.choice_info_text);
      if (choiceInfoText == null) {
        break missingId;
      }

      id = R.id.choice_one;
      CheckBoxBrandon choiceOne = ViewBindings.findChildViewById(rootView, R.id.choice_one);
      if (choiceOne == null) {
        break missingId;
      }

      id = R.id.choice_three;
      CheckBoxBrandon choiceThree = ViewBindings.findChildViewById(rootView, R.id.choice_three);
      if (choiceThree == null) {
        break missingId;
      }

      id = R.id.choice_two;
      CheckBoxBrandon choiceTwo = ViewBindings.findChildViewById(rootView, R.id.choice_two);
      if (choiceTwo == null) {
        break missingId;
      }

      id = R.id.errorViewEmail;
      ErrorView errorViewEmail = ViewBindings.findChildViewById(rootView, R.id.errorViewEmail);
      if (errorViewEmail == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextViewBrandon headerText = ViewBindings.findChildViewById(rootView, R.id.header_text);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as a plain View, so any kind of view carrying this ID satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.multilple_choice_text;
      TextViewBrandon multilpleChoiceText = ViewBindings.findChildViewById(rootView, R.id.multilple_choice_text);
      if (multilpleChoiceText == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, R.id.space);
      if (space == null) {
        break missingId;
      }

      id = R.id.sub_header_text;
      TextViewBrandon subHeaderText = ViewBindings.findChildViewById(rootView, R.id.sub_header_text);
      if (subHeaderText == null) {
        break missingId;
      }

      // The fully qualified R is the same class as the imported R, so this is an ordinary ID
      // lookup like the others.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, com.belvarel.soco.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated layout root to be a CoordinatorLayout; any other type
      // throws ClassCastException here.
      return new ActivityEmailNewsLetterBinding((CoordinatorLayout) rootView, bottomActionBar,
          choiceFour, choiceInfoText, choiceOne, choiceThree, choiceTwo, errorViewEmail, headerText,
          line, mainLayout, multilpleChoiceText, space, subHeaderText, toolbar);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing choice_two
    // produces a message ending in that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
