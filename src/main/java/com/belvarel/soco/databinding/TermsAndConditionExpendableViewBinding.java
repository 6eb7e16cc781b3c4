/*
 * Holds typed references to the views of the terms_and_condition_expendable_view layout, so
 * callers do not look them up by id. Both inflate overloads inflate the layout without attaching
 * it and add it to the parent only on request. They then hand the root to bind, which looks up
 * each required child and either builds the binding or throws. The root CardView is returned by
 * getRoot and also stored as cardLayout, so both refer to one object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class TermsAndConditionExpendableViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton cardArrow;

  @NonNull
  public final LinearLayout cardContainer;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child
   * with an id.
   */
  @NonNull
  public final CardView cardLayout;

  /**
   * Holds the ViewStub itself. After the stub is inflated it leaves the hierarchy, but this field
   * still points at the stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub cardStub;

  @NonNull
  public final TextViewBrandon txtHeading;

  private TermsAndConditionExpendableViewBinding(@NonNull CardView rootView,
      @NonNull ImageButton cardArrow, @NonNull LinearLayout cardContainer,
      @NonNull CardView cardLayout, @NonNull ViewStub cardStub,
      @NonNull TextViewBrandon txtHeading) {
    this.rootView = rootView;
    this.cardArrow = cardArrow;
    this.cardContainer = cardContainer;
    this.cardLayout = cardLayout;
    this.cardStub = cardStub;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsAndConditionExpendableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndConditionExpendableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind receives the layout root.
    // Inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.terms_and_condition_expendable_view, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndConditionExpendableViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_arrow;
      ImageButton cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a CardView.
      CardView cardLayout = (CardView) rootView;

      id = R.id.card_stub;
      ViewStub cardStub = ViewBindings.findChildViewById(rootView, id);
      if (cardStub == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextViewBrandon txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      return new TermsAndConditionExpendableViewBinding((CardView) rootView, cardArrow,
          cardContainer, cardLayout, cardStub, txtHeading);
    }
    // id holds the lookup that failed. For example, if card_arrow was found and card_container was
    // not, it names card_container, and getResourceName turns that into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
