/*
 * Holds direct references to the views of the recommend-and-repurchase fragment layout so callers
 * can reach them without repeated lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up eleven child views by id, in a fixed order, and stops at the first
 * absent one by throwing a NullPointerException that names its resource. On success bind passes
 * the root, cast to ConstraintLayout, and all eleven views to the private constructor. Each public
 * field is then set once and is non-null for the binding's life.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.HighlyRecommendedRatingView;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentRecommendRepurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconRecommend;

  @NonNull
  public final AppCompatImageView iconRecommendYes;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutr;

  @NonNull
  public final HighlyRecommendedRatingView recommendedRepurchaseView;

  @NonNull
  public final TextViewBrandon text;

  @NonNull
  public final TextViewBrandon textHint;

  @NonNull
  public final TextViewBrandon textHintT;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  /**
   * Private, so an instance can only come from bind, which reaches this call only after every
   * argument was found.
   */
  private FragmentRecommendRepurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconRecommend, @NonNull AppCompatImageView iconRecommendYes,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutr,
      @NonNull HighlyRecommendedRatingView recommendedRepurchaseView, @NonNull TextViewBrandon text,
      @NonNull TextViewBrandon textHint, @NonNull TextViewBrandon textHintT, @NonNull View view1,
      @NonNull View viewBottom, @NonNull View viewLine) {
    this.rootView = rootView;
    this.iconRecommend = iconRecommend;
    this.iconRecommendYes = iconRecommendYes;
    this.layout = layout;
    this.layoutr = layoutr;
    this.recommendedRepurchaseView = recommendedRepurchaseView;
    this.text = text;
    this.textHint = textHint;
    this.textHintT = textHintT;
    this.view1 = view1;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendRepurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendRepurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are built for it, but attaching is
    // left to the next step. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_recommend_repurchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendRepurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order, so if several views are missing only the first one, starting
    // with icon_recommend, is reported.
    missingId: {
      id = R.id.icon_recommend;
      AppCompatImageView iconRecommend = ViewBindings.findChildViewById(rootView, id);
      if (iconRecommend == null) {
        break missingId;
      }

      id = R.id.icon_recommend_yes;
      AppCompatImageView iconRecommendYes = ViewBindings.findChildViewById(rootView, id);
      if (iconRecommendYes == null) {
        break missingId;
      }

      // com.belvarel.soco.R is the same class as the imported R, so this is the ordinary id for
      // the layout view.
      id = com.belvarel.soco.R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutr;
      LinearLayout layoutr = ViewBindings.findChildViewById(rootView, id);
      if (layoutr == null) {
        break missingId;
      }

      id = R.id.recommended_repurchase_view;
      HighlyRecommendedRatingView recommendedRepurchaseView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRepurchaseView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.text;
      TextViewBrandon text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextViewBrandon textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_hint_t;
      TextViewBrandon textHintT = ViewBindings.findChildViewById(rootView, id);
      if (textHintT == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new FragmentRecommendRepurchaseBinding((ConstraintLayout) rootView, iconRecommend,
          iconRecommendYes, layout, layoutr, recommendedRepurchaseView, text, textHint, textHintT,
          view1, viewBottom, viewLine);
    }
    // The name has the form package:type/entry, giving a message such as "Missing required view
    // with ID: com.belvarel.soco:id/view_line".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id still holding the id whose lookup just returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
