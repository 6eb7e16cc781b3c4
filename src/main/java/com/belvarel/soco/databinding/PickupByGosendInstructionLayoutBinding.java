/*
 * Holds typed references to the views of the pickup_by_gosend_instruction_layout layout, so
 * callers need no ID lookups of their own. Either inflate method builds the view tree and passes
 * its root to bind, which finds eight child views by ID and stores them, with the root, in final
 * fields. bind can also be called directly on a tree inflated elsewhere. A binding is either
 * complete or never created, because bind throws at the first view it cannot find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class PickupByGosendInstructionLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given view to ConstraintLayout,
   * so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView instImageIv;

  @NonNull
  public final TextView instNoTv;

  @NonNull
  public final TextView instTv;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references when its own
   * visibility changes, so the views it lists can be shown or hidden as one.
   */
  @NonNull
  public final Group senderDetailsGroup;

  @NonNull
  public final AppCompatImageView senderDetailsIv;

  @NonNull
  public final TextView senderNameTv;

  @NonNull
  public final TextView senderPhoneTv;

  @NonNull
  public final View verticalLine;

  private PickupByGosendInstructionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView instImageIv, @NonNull TextView instNoTv, @NonNull TextView instTv,
      @NonNull Group senderDetailsGroup, @NonNull AppCompatImageView senderDetailsIv,
      @NonNull TextView senderNameTv, @NonNull TextView senderPhoneTv, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.instImageIv = instImageIv;
    this.instNoTv = instNoTv;
    this.instTv = instTv;
    this.senderDetailsGroup = senderDetailsGroup;
    this.senderDetailsIv = senderDetailsIv;
    this.senderNameTv = senderNameTv;
    this.senderPhoneTv = senderPhoneTv;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupByGosendInstructionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the layout_ attributes on the XML root are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupByGosendInstructionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, which
    // is the view bind must search; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.pickup_by_gosend_instruction_layout, parent, false);
    // A true flag needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupByGosendInstructionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the first.
      // For example, if instImageIv is found but instNoTv is absent, id is left at R.id.instNoTv.
      id = R.id.instImageIv;
      AppCompatImageView instImageIv = ViewBindings.findChildViewById(rootView, id);
      if (instImageIv == null) {
        break missingId;
      }

      id = R.id.instNoTv;
      TextView instNoTv = ViewBindings.findChildViewById(rootView, id);
      if (instNoTv == null) {
        break missingId;
      }

      id = R.id.instTv;
      TextView instTv = ViewBindings.findChildViewById(rootView, id);
      if (instTv == null) {
        break missingId;
      }

      id = R.id.senderDetailsGroup;
      Group senderDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (senderDetailsGroup == null) {
        break missingId;
      }

      id = R.id.sender_details_iv;
      AppCompatImageView senderDetailsIv = ViewBindings.findChildViewById(rootView, id);
      if (senderDetailsIv == null) {
        break missingId;
      }

      id = R.id.sender_name_tv;
      TextView senderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (senderNameTv == null) {
        break missingId;
      }

      id = R.id.sender_phone_tv;
      TextView senderPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (senderPhoneTv == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, so every public field is non-null; the cast
      // assumes the root is a ConstraintLayout.
      return new PickupByGosendInstructionLayoutBinding((ConstraintLayout) rootView, instImageIv,
          instNoTv, instTv, senderDetailsGroup, senderDetailsIv, senderNameTv, senderPhoneTv,
          verticalLine);
    }
    // getResourceName turns the numeric ID into package:type/entry text for the message. The label
    // and this local share a name but live in separate Java namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
