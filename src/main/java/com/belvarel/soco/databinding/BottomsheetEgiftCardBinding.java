/*
 * Holds typed references to the views of the bottomsheet_egift_card layout: a close image, a
 * heading and two TextViewBrandon texts under a ConstraintLayout root. Both inflate overloads
 * build the view tree and then hand it to bind. bind looks up each child by id and builds an
 * instance only when all four are found; otherwise it throws a NullPointerException that names the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class BottomsheetEgiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextViewBrandon textLihatSociolla;

  @NonNull
  public final TextViewBrandon textMsg;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * view was found, which is why each field can be marked NonNull.
   */
  private BottomsheetEgiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageClose, @NonNull TextView textHeading,
      @NonNull TextViewBrandon textLihatSociolla, @NonNull TextViewBrandon textMsg) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.textHeading = textHeading;
    this.textLihatSociolla = textLihatSociolla;
    this.textMsg = textMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetEgiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // starts without them until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetEgiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here so that inflate returns the layout's own root rather than the
    // parent; the parent is passed only for layout params, and the optional attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.bottomsheet_egift_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetEgiftCardBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.text_lihat_sociolla;
      TextViewBrandon textLihatSociolla = ViewBindings.findChildViewById(rootView, id);
      if (textLihatSociolla == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextViewBrandon textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new BottomsheetEgiftCardBinding((ConstraintLayout) rootView, imageClose, textHeading,
          textLihatSociolla, textMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
