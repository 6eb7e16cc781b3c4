/*
 * Wraps the view_read_all_notification layout, whose root is a ConstraintLayout with one required
 * child, text_clear_notif. Both inflate methods pass through to bind, which returns a binding
 * holding the root and that text view, or throws a NullPointerException that names the ID.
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

public final class ViewReadAllNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textClearNotif;

  private ViewReadAllNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textClearNotif) {
    this.rootView = rootView;
    this.textClearNotif = textClearNotif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadAllNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadAllNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only shapes the root's layout params; adding the view to it happens
    // afterwards, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_read_all_notification, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadAllNotificationBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.text_clear_notif;
      TextView textClearNotif = ViewBindings.findChildViewById(rootView, id);
      if (textClearNotif == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewReadAllNotificationBinding((ConstraintLayout) rootView, textClearNotif);
    }
    // Only text_clear_notif can be assigned to id before the break, so this message can name no
    // other ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
