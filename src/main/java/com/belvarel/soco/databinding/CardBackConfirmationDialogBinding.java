package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class CardBackConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon cancelBtn;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextViewBrandon continueBtn;

  @NonNull
  public final AppCompatImageView crossImg;

  @NonNull
  public final TextViewBrandon deleteText;

  private CardBackConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon cancelBtn, @NonNull LinearLayout cardLayout,
      @NonNull TextViewBrandon continueBtn, @NonNull AppCompatImageView crossImg,
      @NonNull TextViewBrandon deleteText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cardLayout = cardLayout;
    this.continueBtn = continueBtn;
    this.crossImg = crossImg;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBackConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBackConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as attaching at
    // once. It still lets the parent supply layout params, and passing attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.card_back_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBackConfirmationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextViewBrandon cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // This id is an R constant, as the others are. It is looked up and reported exactly like
      // the others.
      id = R.id.continueBtn;
      TextViewBrandon continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.crossImg;
      AppCompatImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      // The field is named deleteText but the id searched is delete_text, so the layout must
      // declare exactly that id for bind to succeed.
      id = R.id.delete_text;
      TextViewBrandon deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // This line is reached only when all five lookups found a view. The root is cast to
      // LinearLayout here, so a root of another type fails with ClassCastException only after
      // every child was found.
      return new CardBackConfirmationDialogBinding((LinearLayout) rootView, cancelBtn, cardLayout,
          continueBtn, crossImg, deleteText);
    }
    // For example, if cardLayout is missing, id was set to R.id.cardLayout just before the break.
    // The message then ends with that id's resource name, and continueBtn, crossImg and deleteText
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
