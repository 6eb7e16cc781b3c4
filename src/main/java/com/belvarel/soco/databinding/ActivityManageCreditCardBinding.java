/*
 * Wraps the manage-credit-card screen's layout and holds direct references to its named views, so
 * callers need no findViewById calls of their own. Either inflate method builds the view tree and
 * hands it to bind. bind looks up each required view beneath the root in a fixed order and fails
 * on the first one that is absent. Only bind calls the private constructor, and it does so once
 * every lookup has succeeded, so a returned binding never holds a null view. The included card
 * message layout is exposed as its own nested binding object, not as a plain view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityManageCreditCardBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and reached only through getRoot, and it is typed
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat addNewCard;

  @NonNull
  public final TextView cancelAddingNewCard;

  @NonNull
  public final FrameLayout cancelAddingNewCardLayout;

  @NonNull
  public final TextViewBrandon cardCount;

  /**
   * The included card message layout is held as a nested binding, so its child views are reached
   * through that object's fields.
   */
  @NonNull
  public final CardMessageLayoutBinding cardMessageLayout;

  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final EditText creditCardExpiry;

  @NonNull
  public final TextView creditCardExpiryError;

  @NonNull
  public final TextView creditCardExpiryLabel;

  @NonNull
  public final EditText creditCardNumber;

  @NonNull
  public final TextView creditCardNumberError;

  @NonNull
  public final TextView creditCardNumberLabel;

  @NonNull
  public final ConstraintLayout editableLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView info;

  @NonNull
  public final androidx.cardview.widget.CardView infoLayout;

  @NonNull
  public final TextViewBrandon msg1;

  @NonNull
  public final TextView saveNewCard;

  @NonNull
  public final ConstraintLayout savedCardLayout;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Private so that the only way to get an instance is through bind, which passes a non-null view
   * for every parameter.
   */
  private ActivityManageCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat addNewCard, @NonNull TextView cancelAddingNewCard,
      @NonNull FrameLayout cancelAddingNewCardLayout, @NonNull TextViewBrandon cardCount,
      @NonNull CardMessageLayoutBinding cardMessageLayout, @NonNull RecyclerView cardRecyclerView,
      @NonNull EditText creditCardExpiry, @NonNull TextView creditCardExpiryError,
      @NonNull TextView creditCardExpiryLabel, @NonNull EditText creditCardNumber,
      @NonNull TextView creditCardNumberError, @NonNull TextView creditCardNumberLabel,
      @NonNull ConstraintLayout editableLayout, @NonNull ErrorView errorView,
      @NonNull TextView info, @NonNull androidx.cardview.widget.CardView infoLayout,
      @NonNull TextViewBrandon msg1, @NonNull TextView saveNewCard,
      @NonNull ConstraintLayout savedCardLayout, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.addNewCard = addNewCard;
    this.cancelAddingNewCard = cancelAddingNewCard;
    this.cancelAddingNewCardLayout = cancelAddingNewCardLayout;
    this.cardCount = cardCount;
    this.cardMessageLayout = cardMessageLayout;
    this.cardRecyclerView = cardRecyclerView;
    this.creditCardExpiry = creditCardExpiry;
    this.creditCardExpiryError = creditCardExpiryError;
    this.creditCardExpiryLabel = creditCardExpiryLabel;
    this.creditCardNumber = creditCardNumber;
    this.creditCardNumberError = creditCardNumberError;
    this.creditCardNumberLabel = creditCardNumberLabel;
    this.editableLayout = editableLayout;
    this.errorView = errorView;
    this.info = info;
    this.infoLayout = infoLayout;
    this.msg1 = msg1;
    this.saveNewCard = saveNewCard;
    this.savedCardLayout = savedCardLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object bind received as rootView, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityManageCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params that
    // suit the parent while adding stays under this method's control. If attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_manage_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any root carrying this layout, including a view that was inflated elsewhere, because
   * it only searches beneath rootView by id.
   */
  @NonNull
  public static ActivityManageCreditCardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the id of the view that was not
    // found.
    int id;
    // The labeled block works like a jump. Any failed lookup breaks out to the error code after
    // it, and only a run in which every view is found reaches the return.
    missingId: {
      id = R.id.addNewCard;
      LinearLayoutCompat addNewCard = ViewBindings.findChildViewById(rootView, id);
      if (addNewCard == null) {
        break missingId;
      }

      id = R.id.cancel_adding_new_card;
      TextView cancelAddingNewCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelAddingNewCard == null) {
        break missingId;
      }

      id = R.id.cancel_adding_new_card_layout;
      FrameLayout cancelAddingNewCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelAddingNewCardLayout == null) {
        break missingId;
      }

      id = R.id.cardCount;
      TextViewBrandon cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.cardMessageLayout;
      // Looked up as a plain View because it is wrapped in its own binding on the next step, not
      // stored directly.
      View cardMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageLayout == null) {
        break missingId;
      }
      CardMessageLayoutBinding binding_cardMessageLayout = CardMessageLayoutBinding.bind(cardMessageLayout);

      id = R.id.cardRecyclerView;
      RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.creditCardExpiry;
      EditText creditCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpiry == null) {
        break missingId;
      }

      id = R.id.creditCardExpiryError;
      TextView creditCardExpiryError = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpiryError == null) {
        break missingId;
      }

      id = R.id.creditCardExpiryLabel;
      TextView creditCardExpiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpiryLabel == null) {
        break missingId;
      }

      id = R.id.creditCardNumber;
      EditText creditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumber == null) {
        break missingId;
      }

      id = R.id.creditCardNumberError;
      TextView creditCardNumberError = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberError == null) {
        break missingId;
      }

      id = R.id.creditCardNumberLabel;
      TextView creditCardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberLabel == null) {
        break missingId;
      }

      id = R.id.editableLayout;
      ConstraintLayout editableLayout = ViewBindings.findChildViewById(rootView, id);
      if (editableLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      androidx.cardview.widget.CardView infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.msg1;
      TextViewBrandon msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.saveNewCard;
      TextView saveNewCard = ViewBindings.findChildViewById(rootView, id);
      if (saveNewCard == null) {
        break missingId;
      }

      id = R.id.savedCardLayout;
      ConstraintLayout savedCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (savedCardLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all the child lookups have already passed.
      return new ActivityManageCreditCardBinding((ConstraintLayout) rootView, addNewCard,
          cancelAddingNewCard, cancelAddingNewCardLayout, cardCount, binding_cardMessageLayout,
          cardRecyclerView, creditCardExpiry, creditCardExpiryError, creditCardExpiryLabel,
          creditCardNumber, creditCardNumberError, creditCardNumberLabel, editableLayout, errorView,
          info, infoLayout, msg1, saveNewCard, savedCardLayout, toolbar);
    }
    // Turns the numeric id into a readable name for the message. For example, if creditCardExpiry
    // is absent, id equals R.id.creditCardExpiry and the message ends with that id's full resource
    // name, in the form package:id/creditCardExpiry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
