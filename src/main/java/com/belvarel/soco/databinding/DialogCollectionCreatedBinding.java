/*
 * Holds typed references to the views of the dialog_collection_created layout: a CardView root
 * with a logo image, two TextViewBrandon buttons and two text views. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds each child by ID and throws if one is
 * absent, so an instance exists only once every field holds a view. getRoot then returns the
 * CardView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class DialogCollectionCreatedBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose CardView return type narrows the View that
   * ViewBinding declares.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final TextViewBrandon textBtnLater;

  @NonNull
  public final TextViewBrandon textNowBtn;

  @NonNull
  public final TextView txtConfirmHeader;

  @NonNull
  public final TextView txtDescription;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogCollectionCreatedBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageLogo, @NonNull TextViewBrandon textBtnLater,
      @NonNull TextViewBrandon textNowBtn, @NonNull TextView txtConfirmHeader,
      @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.textBtnLater = textBtnLater;
    this.textNowBtn = textNowBtn;
    this.txtConfirmHeader = txtConfirmHeader;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectionCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectionCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so this call returns the layout root rather than the
    // parent, which is the view bind needs. Attaching is then done by hand, and a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_collection_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectionCreatedBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id keeps the last ID tried: if imageLogo is found and text_btnLater is not, the exception
    // names text_btnLater.
    missingId: {
      id = R.id.imageLogo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.text_btnLater;
      TextViewBrandon textBtnLater = ViewBindings.findChildViewById(rootView, id);
      if (textBtnLater == null) {
        break missingId;
      }

      id = R.id.text_nowBtn;
      TextViewBrandon textNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (textNowBtn == null) {
        break missingId;
      }

      id = R.id.txt_confirm_header;
      TextView txtConfirmHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmHeader == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException here.
      return new DialogCollectionCreatedBinding((CardView) rootView, imageLogo, textBtnLater,
          textNowBtn, txtConfirmHeader, txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
