/*
 * Binds the item_invite_friend layout to typed fields for its invite button and contact checkbox,
 * plus the root ConstraintLayout. Inflating creates the layout and passes it to bind, which
 * requires both children by id and fails with a NullPointerException naming the first one that is
 * absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.CheckBoxBrandon;

public final class ItemInviteFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInvite;

  @NonNull
  public final CheckBoxBrandon checkContact;

  @NonNull
  public final ConstraintLayout constraintMain;

  private ItemInviteFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonInvite, @NonNull CheckBoxBrandon checkContact,
      @NonNull ConstraintLayout constraintMain) {
    this.rootView = rootView;
    this.buttonInvite = buttonInvite;
    this.checkContact = checkContact;
    this.constraintMain = constraintMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens afterwards, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_invite;
      Button buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.check_contact;
      CheckBoxBrandon checkContact = ViewBindings.findChildViewById(rootView, id);
      if (checkContact == null) {
        break missingId;
      }

      // constraintMain and rootView are the same object, and the cast means bind also expects the
      // root to be a ConstraintLayout.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      return new ItemInviteFriendBinding((ConstraintLayout) rootView, buttonInvite, checkContact,
          constraintMain);
    }
    // Reached only through a break, with id still set to the lookup that failed, so a layout that
    // lacks check_contact reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
