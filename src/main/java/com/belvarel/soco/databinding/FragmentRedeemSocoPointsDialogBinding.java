/*
 * Binds the redeem-points dialog layout: a LinearLayout root with a title, a description, a
 * partner image, a text input and two text views named cancel and exchange. inflate builds the
 * layout and passes the root to bind. bind finds the six children by id in field order and throws
 * a NullPointerException naming the first missing one. Otherwise it stores them in a binding whose
 * fields never change.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentRedeemSocoPointsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon cancel;

  @NonNull
  public final TextViewBrandon descText;

  @NonNull
  public final TextViewBrandon dialogTitle;

  @NonNull
  public final TextViewBrandon exchange;

  /**
   * An EditTextBrandon rather than a TextViewBrandon, so bind expects the view under R.id.input to
   * be of that class.
   */
  @NonNull
  public final EditTextBrandon input;

  @NonNull
  public final ImageView partnerImage;

  private FragmentRedeemSocoPointsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon cancel, @NonNull TextViewBrandon descText,
      @NonNull TextViewBrandon dialogTitle, @NonNull TextViewBrandon exchange,
      @NonNull EditTextBrandon input, @NonNull ImageView partnerImage) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.descText = descText;
    this.dialogTitle = dialogTitle;
    this.exchange = exchange;
    this.input = input;
    this.partnerImage = partnerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemSocoPointsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemSocoPointsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it by
    // addView just below.
    View root = inflater.inflate(R.layout.fragment_redeem_soco_points_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemSocoPointsDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each step sets id before its lookup so a break leaves the failing id behind; assigning it
    // after the lookup would make the error name the previous view.
    missingId: {
      id = R.id.cancel;
      TextViewBrandon cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextViewBrandon descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextViewBrandon dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.exchange;
      TextViewBrandon exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.input;
      EditTextBrandon input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.partner_image;
      ImageView partnerImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerImage == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must be a LinearLayout for
      // the cast.
      return new FragmentRedeemSocoPointsDialogBinding((LinearLayout) rootView, cancel, descText,
          dialogTitle, exchange, input, partnerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
