/*
 * Holds typed references to the ten child views of the bottomsheet_freebies_pop_confirm layout,
 * among them a ButtonBrandonNew confirm button, an ErrorView, a LinearLayout and several image and
 * text views, all under a ConstraintLayout root. Both inflate overloads build the view tree and
 * then pass it to bind. bind looks the children up one by one in a fixed order and builds an
 * instance only when every one is found. The first lookup that returns null stops the search, and
 * a NullPointerException carrying that id's resource name is thrown, so only one missing view is
 * reported per failure.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.ErrorView;

public final class BottomsheetFreebiesPopConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonConfirm;

  @NonNull
  public final TextView claimMessage;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView freebiesOrderImage;

  @NonNull
  public final LinearLayout freebiewLL;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final TextView socoboxTextView;

  @NonNull
  public final TextView txtReceived;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView viewImage;

  /**
   * Private: bind calls this only after all ten lookups succeed, which is why every field can be
   * declared NonNull and final.
   */
  private BottomsheetFreebiesPopConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBrandonNew buttonConfirm, @NonNull TextView claimMessage,
      @NonNull ErrorView errorView, @NonNull AppCompatImageView freebiesOrderImage,
      @NonNull LinearLayout freebiewLL, @NonNull AppCompatImageView imgCross,
      @NonNull TextView socoboxTextView, @NonNull TextView txtReceived, @NonNull View view,
      @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.claimMessage = claimMessage;
    this.errorView = errorView;
    this.freebiesOrderImage = freebiesOrderImage;
    this.freebiewLL = freebiewLL;
    this.imgCross = imgCross;
    this.socoboxTextView = socoboxTextView;
    this.txtReceived = txtReceived;
    this.view = view;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFreebiesPopConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater cannot build layout params for the root, so the root
    // has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFreebiesPopConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the layout root itself and not
    // the parent; the parent still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.bottomsheet_freebies_pop_confirm, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFreebiesPopConfirmBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both txt_received and view are absent, the message
      // names txt_received, since it is checked first.
      id = R.id.button_confirm;
      ButtonBrandonNew buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.claimMessage;
      TextView claimMessage = ViewBindings.findChildViewById(rootView, id);
      if (claimMessage == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.freebiesOrderImage;
      AppCompatImageView freebiesOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (freebiesOrderImage == null) {
        break missingId;
      }

      id = R.id.freebiewLL;
      LinearLayout freebiewLL = ViewBindings.findChildViewById(rootView, id);
      if (freebiewLL == null) {
        break missingId;
      }

      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.socoboxTextView;
      TextView socoboxTextView = ViewBindings.findChildViewById(rootView, id);
      if (socoboxTextView == null) {
        break missingId;
      }

      id = R.id.txt_received;
      TextView txtReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtReceived == null) {
        break missingId;
      }

      // The field type is plain View, so any kind of view carrying this id satisfies the lookup.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_image;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new BottomsheetFreebiesPopConfirmBinding((ConstraintLayout) rootView, buttonConfirm,
          claimMessage, errorView, freebiesOrderImage, freebiewLL, imgCross, socoboxTextView,
          txtReceived, view, viewImage);
    }
    // The name has the form package:type/entry, for example
    // "com.belvarel.soco:id/txt_received", which is more readable than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
