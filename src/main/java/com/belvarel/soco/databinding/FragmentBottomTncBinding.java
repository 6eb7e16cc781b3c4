/*
 * Binds the fragment_bottom_tnc layout to typed fields. inflate turns the layout into a view tree,
 * then bind looks up each of the thirteen required child views by id and passes them all to the
 * private constructor at once. A binding exists only when every lookup succeeded, so callers can
 * use each public field without null checks; otherwise bind throws and names the first id it could
 * not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Holds final references to the views of one inflated layout, set once in the constructor, so each
 * field stays tied to that single view tree for the binding's lifetime.
 */
public final class FragmentBottomTncBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group is a helper rather than a container: changing its visibility applies
   * to the widgets it references.
   */
  @NonNull
  public final Group groupTnc2;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final TextViewBrandon text1;

  @NonNull
  public final TextViewBrandon text2;

  @NonNull
  public final TextViewBrandon text3;

  @NonNull
  public final TextViewBrandon textHeading;

  @NonNull
  public final TextViewBrandon textSub;

  @NonNull
  public final TextViewBrandon textSub1;

  @NonNull
  public final TextViewBrandon textSub2;

  @NonNull
  public final TextViewBrandon textSub3;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private FragmentBottomTncBinding(@NonNull NestedScrollView rootView, @NonNull Group groupTnc2,
      @NonNull AppCompatImageView imageClose, @NonNull TextViewBrandon text1,
      @NonNull TextViewBrandon text2, @NonNull TextViewBrandon text3,
      @NonNull TextViewBrandon textHeading, @NonNull TextViewBrandon textSub,
      @NonNull TextViewBrandon textSub1, @NonNull TextViewBrandon textSub2,
      @NonNull TextViewBrandon textSub3, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.groupTnc2 = groupTnc2;
    this.imageClose = imageClose;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textHeading = textHeading;
    this.textSub = textSub;
    this.textSub1 = textSub1;
    this.textSub2 = textSub2;
    this.textSub3 = textSub3;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomTncBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater cannot build layout params for the root from its XML
    // attributes; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attach set to true returns the parent
    // rather than the layout root, and bind needs the root; the parent is still passed so the root
    // gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_bottom_tnc, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomTncBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing id,
    // which skips the return and reaches the throw; for example, a missing text_3 leaves id equal
    // to R.id.text_3.
    missingId: {
      id = R.id.groupTnc2;
      Group groupTnc2 = ViewBindings.findChildViewById(rootView, id);
      if (groupTnc2 == null) {
        break missingId;
      }

      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = 2131366615;
      TextViewBrandon text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131366616;
      TextViewBrandon text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextViewBrandon text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextViewBrandon textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.text_sub;
      TextViewBrandon textSub = ViewBindings.findChildViewById(rootView, id);
      if (textSub == null) {
        break missingId;
      }

      id = R.id.text_sub_1;
      TextViewBrandon textSub1 = ViewBindings.findChildViewById(rootView, id);
      if (textSub1 == null) {
        break missingId;
      }

      id = R.id.text_sub_2;
      TextViewBrandon textSub2 = ViewBindings.findChildViewById(rootView, id);
      if (textSub2 == null) {
        break missingId;
      }

      id = R.id.text_sub_3;
      TextViewBrandon textSub3 = ViewBindings.findChildViewById(rootView, id);
      if (textSub3 == null) {
        break missingId;
      }

      id = 2131367673;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = 2131367674;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's NestedScrollView root; any other root type
      // throws ClassCastException even though every lookup succeeded.
      return new FragmentBottomTncBinding((NestedScrollView) rootView, groupTnc2, imageClose,
          text1, text2, text3, textHeading, textSub, textSub1, textSub2, textSub3, view1, view2,
          view3);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message, and it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
