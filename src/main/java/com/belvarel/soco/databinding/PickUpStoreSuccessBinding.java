/*
 * Binds the pick_up_store_success layout, whose ConstraintLayout root holds an image, text views,
 * a ToolbarContent, a ButtonBrandonNew and its CardView. inflate produces the view tree and always
 * delegates to bind. bind finds each child by id and either returns a binding whose fields are all
 * non-null or throws for the first missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.ToolbarContent;

/**
 * Generated ViewBinding for {@code pick_up_store_success.xml} layout file.
 */
public final class PickUpStoreSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pickUpsuccessImage;

  @NonNull
  public final TextView textLevel1;

  @NonNull
  public final TextView textLevel2;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextView tvEnjoyProduct;

  @NonNull
  public final ButtonBrandonNew txtDone;

  /**
   * The card that holds txtDone; both are kept because bind looks each up by its own id.
   */
  @NonNull
  public final CardView txtDoneCardView;

  private PickUpStoreSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pickUpsuccessImage, @NonNull TextView textLevel1,
      @NonNull TextView textLevel2, @NonNull ToolbarContent toolbar,
      @NonNull TextView tvEnjoyProduct, @NonNull ButtonBrandonNew txtDone,
      @NonNull CardView txtDoneCardView) {
    this.rootView = rootView;
    this.pickUpsuccessImage = pickUpsuccessImage;
    this.textLevel1 = textLevel1;
    this.textLevel2 = textLevel2;
    this.toolbar = toolbar;
    this.tvEnjoyProduct = tvEnjoyProduct;
    this.txtDone = txtDone;
    this.txtDoneCardView = txtDoneCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickUpStoreSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickUpStoreSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while still using false for attachment lets the inflater use the
    // parent's layout params without adding the view; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.pick_up_store_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickUpStoreSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.pickUpsuccessImage;
      AppCompatImageView pickUpsuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (pickUpsuccessImage == null) {
        break missingId;
      }

      id = R.id.textLevel1;
      TextView textLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLevel1 == null) {
        break missingId;
      }

      id = R.id.textLevel2;
      TextView textLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (textLevel2 == null) {
        break missingId;
      }

      // Written with the full package name, but it is the same R class imported above, so this
      // lookup behaves like the others.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEnjoyProduct;
      TextView tvEnjoyProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyProduct == null) {
        break missingId;
      }

      id = R.id.txt_done;
      ButtonBrandonNew txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      // Example: with every other view present but txt_done_card_view absent, this is the last
      // check to run, and the message names txt_done_card_view.
      id = R.id.txt_done_card_view;
      CardView txtDoneCardView = ViewBindings.findChildViewById(rootView, id);
      if (txtDoneCardView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type fails with
      // ClassCastException after all seven children were found.
      return new PickUpStoreSuccessBinding((ConstraintLayout) rootView, pickUpsuccessImage,
          textLevel1, textLevel2, toolbar, tvEnjoyProduct, txtDone, txtDoneCardView);
    }
    // id still holds the id of the lookup that returned null, because each assignment precedes its
    // check and nothing reassigns it after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
