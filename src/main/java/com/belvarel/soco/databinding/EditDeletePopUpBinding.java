/*
 * Gives typed access to the two LinearLayouts under the CardView root of the edit_delete_pop_up
 * layout. inflate builds the tree and passes it to bind, which looks up delete_layout and then
 * edit_layout. The binding is constructed only if both exist; otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class EditDeletePopUpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout editLayout;

  private EditDeletePopUpBinding(@NonNull CardView rootView, @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout editLayout) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.editLayout = editLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDeletePopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDeletePopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card itself, not the parent, which is what bind
    // expects. Attaching follows as a separate step.
    View root = inflater.inflate(R.layout.edit_delete_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDeletePopUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the error after the block can name the missing view.
    missingId: {
      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new EditDeletePopUpBinding((CardView) rootView, deleteLayout, editLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
