/*
 * Inflates the expandable_view layout and collects its root CardView and six required views into
 * one holder. Both inflate overloads end in bind. bind checks children by id in order: arrow,
 * container, stub, layout_view, heading. It throws a NullPointerException naming the first id it
 * cannot find, so any returned holder has every field non-null. The root's type is checked by
 * cast, not by id.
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

public final class ExpandableViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton cardArrow;

  @NonNull
  public final LinearLayout cardContainer;

  /**
   * Same object as the root: bind casts rootView rather than searching for it.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ViewStub cardStub;

  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final TextViewBrandon txtHeading;

  private ExpandableViewBinding(@NonNull CardView rootView, @NonNull ImageButton cardArrow,
      @NonNull LinearLayout cardContainer, @NonNull CardView cardLayout,
      @NonNull ViewStub cardStub, @NonNull LinearLayout layoutView,
      @NonNull TextViewBrandon txtHeading) {
    this.rootView = rootView;
    this.cardArrow = cardArrow;
    this.cardContainer = cardContainer;
    this.cardLayout = cardLayout;
    this.cardStub = cardStub;
    this.layoutView = layoutView;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload yields a detached root with no parent layout params. With
   * attachToParent true, parent must be non-null, as the root is added to it after inflation.
   */
  @NonNull
  public static ExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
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

      // A root that is not a CardView fails here with ClassCastException, ahead of the card_stub,
      // layout_view and txtHeading checks.
      CardView cardLayout = (CardView) rootView;

      id = R.id.card_stub;
      ViewStub cardStub = ViewBindings.findChildViewById(rootView, id);
      if (cardStub == null) {
        break missingId;
      }

      // Example: a layout with everything but layout_view leaves id at R.id.layout_view when the
      // block is left, and the exception names that id.
      id = R.id.layout_view;
      LinearLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextViewBrandon txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      return new ExpandableViewBinding((CardView) rootView, cardArrow, cardContainer, cardLayout,
          cardStub, layoutView, txtHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
