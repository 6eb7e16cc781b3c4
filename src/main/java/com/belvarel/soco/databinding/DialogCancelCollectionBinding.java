/*
 * Binds the cancel-collection confirmation dialog, a ConstraintLayout holding a header, a
 * description, and yes and no texts. Both inflate overloads create the views from
 * dialog_cancel_collection and call bind. bind fetches each of the four children by id in field
 * order and either returns the finished binding or throws with the resource name of the first id
 * it could not resolve.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class DialogCancelCollectionBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the caller places this root, for example as a dialog's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon nobtn;

  @NonNull
  public final TextView txtConfirmHeader;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextViewBrandon yesbtn;

  private DialogCancelCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon nobtn, @NonNull TextView txtConfirmHeader,
      @NonNull TextView txtDescription, @NonNull TextViewBrandon yesbtn) {
    this.rootView = rootView;
    this.nobtn = nobtn;
    this.txtConfirmHeader = txtConfirmHeader;
    this.txtDescription = txtDescription;
    this.yesbtn = yesbtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attachment is left to the addView call
    // so that bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_cancel_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // nobtn is looked up first, so if every child is missing the message names nobtn.
      id = R.id.nobtn;
      TextViewBrandon nobtn = ViewBindings.findChildViewById(rootView, id);
      if (nobtn == null) {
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

      // yesbtn is the final lookup; on reaching here, id holds R.id.yesbtn if this one fails.
      id = R.id.yesbtn;
      TextViewBrandon yesbtn = ViewBindings.findChildViewById(rootView, id);
      if (yesbtn == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout root has that type; otherwise a
      // ClassCastException is thrown here.
      return new DialogCancelCollectionBinding((ConstraintLayout) rootView, nobtn, txtConfirmHeader,
          txtDescription, yesbtn);
    }
    // The message is built from the id left by whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
