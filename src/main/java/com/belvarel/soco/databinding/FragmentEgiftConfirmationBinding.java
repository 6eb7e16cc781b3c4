/*
 * Holds typed references to the views of the fragment_egift_confirmation layout, whose root is a
 * ScrollView. Callers either let inflate build the layout from a LayoutInflater or pass an already
 * inflated root to bind; both paths end in bind. bind looks up every required child by id in a
 * fixed order and throws on the first one it cannot find. On success the private constructor
 * stores the root and each child in final fields, so a finished binding never holds a null view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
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
import com.belvarel.soco.view.ExpandableView;
import com.belvarel.soco.view.FixedAspectRatioFrameLayout;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Every public field is final and set once by the constructor. The fields refer to views inside
 * the hierarchy that bind received, so changes made through them show up directly in that
 * hierarchy.
 */
public final class FragmentEgiftConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonBrandonNew buttonConfirm;

  @NonNull
  public final ButtonBrandonNew buttonEdit;

  @NonNull
  public final CardView cardImageGift;

  @NonNull
  public final ExpandableView expandableLayout;

  @NonNull
  public final FrameLayout frameMessage;

  @NonNull
  public final FrameLayout frameTemplateMessage;

  @NonNull
  public final ConstraintLayout frameTop;

  @NonNull
  public final FixedAspectRatioFrameLayout frameWithMessage;

  @NonNull
  public final FixedAspectRatioFrameLayout frameWithoutMessage;

  @NonNull
  public final AppCompatImageView imageGiftCard;

  @NonNull
  public final AppCompatImageView imageOverlay;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final ProgressBar preLoader;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so no
   * missing-view error can come from this field.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextViewBrandon textAmount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textInfoMessage;

  @NonNull
  public final TextView textMessageOverlay;

  @NonNull
  public final TextView textMessageShow;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textPenegirim;

  @NonNull
  public final TextView textPenerima;

  @NonNull
  public final TextView textSenderName;

  @NonNull
  public final TextView textTermsConditions;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * Private, so in this code instances come only from bind, which has already checked that each
   * argument was found. The constructor itself does no checks and only copies the arguments in
   * order.
   */
  private FragmentEgiftConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull ButtonBrandonNew buttonConfirm, @NonNull ButtonBrandonNew buttonEdit,
      @NonNull CardView cardImageGift, @NonNull ExpandableView expandableLayout,
      @NonNull FrameLayout frameMessage, @NonNull FrameLayout frameTemplateMessage,
      @NonNull ConstraintLayout frameTop, @NonNull FixedAspectRatioFrameLayout frameWithMessage,
      @NonNull FixedAspectRatioFrameLayout frameWithoutMessage,
      @NonNull AppCompatImageView imageGiftCard, @NonNull AppCompatImageView imageOverlay,
      @NonNull LinearLayout linearButtons, @NonNull ProgressBar preLoader,
      @NonNull ScrollView scrollView, @NonNull TextViewBrandon textAmount,
      @NonNull TextView textDate, @NonNull TextView textEmail, @NonNull TextView textInfoMessage,
      @NonNull TextView textMessageOverlay, @NonNull TextView textMessageShow,
      @NonNull TextView textName, @NonNull TextView textNumber, @NonNull TextView textPenegirim,
      @NonNull TextView textPenerima, @NonNull TextView textSenderName,
      @NonNull TextView textTermsConditions, @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonEdit = buttonEdit;
    this.cardImageGift = cardImageGift;
    this.expandableLayout = expandableLayout;
    this.frameMessage = frameMessage;
    this.frameTemplateMessage = frameTemplateMessage;
    this.frameTop = frameTop;
    this.frameWithMessage = frameWithMessage;
    this.frameWithoutMessage = frameWithoutMessage;
    this.imageGiftCard = imageGiftCard;
    this.imageOverlay = imageOverlay;
    this.linearButtons = linearButtons;
    this.preLoader = preLoader;
    this.scrollView = scrollView;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textEmail = textEmail;
    this.textInfoMessage = textInfoMessage;
    this.textMessageOverlay = textMessageOverlay;
    this.textMessageShow = textMessageShow;
    this.textName = textName;
    this.textNumber = textNumber;
    this.textPenegirim = textPenegirim;
    this.textPenerima = textPenerima;
    this.textSenderName = textSenderName;
    this.textTermsConditions = textTermsConditions;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  /**
   * Implements ViewBinding by handing back the root given to bind, so callers get the whole
   * scrollable hierarchy rather than any single child.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the root element are not turned into layout
   * params, and nothing is attached.
   */
  @NonNull
  public static FragmentEgiftConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEgiftConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is still used to build the
    // root's layout params, while the attach itself is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_egift_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a child is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Each required child is looked up among the descendants of rootView, one after another. id
   * always holds the id of the lookup in progress, so when a lookup returns null the break leaves
   * id naming that view. For example, if button_confirm is found but button_edit is not, control
   * leaves the block at the second check with id equal to R.id.button_edit, and no later id is
   * tried.
   */
  @NonNull
  public static FragmentEgiftConfirmationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.button_confirm;
      // findChildViewById returns null rather than throwing when no descendant has the id. Its
      // generic result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException instead of the missing-view error.
      ButtonBrandonNew buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_edit;
      ButtonBrandonNew buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.card_image_gift;
      CardView cardImageGift = ViewBindings.findChildViewById(rootView, id);
      if (cardImageGift == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableView expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.frame_message;
      FrameLayout frameMessage = ViewBindings.findChildViewById(rootView, id);
      if (frameMessage == null) {
        break missingId;
      }

      id = R.id.frame_template_message;
      FrameLayout frameTemplateMessage = ViewBindings.findChildViewById(rootView, id);
      if (frameTemplateMessage == null) {
        break missingId;
      }

      id = R.id.frame_top;
      ConstraintLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.frame_with_message;
      FixedAspectRatioFrameLayout frameWithMessage = ViewBindings.findChildViewById(rootView, id);
      if (frameWithMessage == null) {
        break missingId;
      }

      id = R.id.frame_without_message;
      FixedAspectRatioFrameLayout frameWithoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (frameWithoutMessage == null) {
        break missingId;
      }

      id = R.id.image_gift_card;
      AppCompatImageView imageGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (imageGiftCard == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      AppCompatImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.pre_loader;
      ProgressBar preLoader = ViewBindings.findChildViewById(rootView, id);
      if (preLoader == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast instead of looked
      // up. A root that is not a ScrollView throws ClassCastException here, before the remaining
      // children are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.text_amount;
      TextViewBrandon textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_info_message;
      TextView textInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (textInfoMessage == null) {
        break missingId;
      }

      id = R.id.text_message_overlay;
      TextView textMessageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (textMessageOverlay == null) {
        break missingId;
      }

      id = R.id.text_message_show;
      TextView textMessageShow = ViewBindings.findChildViewById(rootView, id);
      if (textMessageShow == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_penegirim;
      TextView textPenegirim = ViewBindings.findChildViewById(rootView, id);
      if (textPenegirim == null) {
        break missingId;
      }

      id = R.id.text_penerima;
      TextView textPenerima = ViewBindings.findChildViewById(rootView, id);
      if (textPenerima == null) {
        break missingId;
      }

      id = R.id.text_sender_name;
      TextView textSenderName = ViewBindings.findChildViewById(rootView, id);
      if (textSenderName == null) {
        break missingId;
      }

      id = R.id.text_terms_conditions;
      TextView textTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (textTermsConditions == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is the last check; the id resource is view_line_1 while the field is viewLine1.
      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field,
      // giving the same object as scrollView.
      return new FragmentEgiftConfirmationBinding((ScrollView) rootView, buttonConfirm, buttonEdit,
          cardImageGift, expandableLayout, frameMessage, frameTemplateMessage, frameTop,
          frameWithMessage, frameWithoutMessage, imageGiftCard, imageOverlay, linearButtons,
          preLoader, scrollView, textAmount, textDate, textEmail, textInfoMessage,
          textMessageOverlay, textMessageShow, textName, textNumber, textPenegirim, textPenerima,
          textSenderName, textTermsConditions, viewLine, viewLine1);
    }
    // getResourceName turns the numeric id into the package:type/entry form, for example one
    // ending in id/button_edit. It throws Resources.NotFoundException if the id is unknown to
    // those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so the failure names
    // the first missing view rather than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
