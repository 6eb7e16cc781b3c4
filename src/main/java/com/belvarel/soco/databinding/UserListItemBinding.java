/*
 * Binds the views of the user_list_item layout to one holder object. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up the three required child views by id
 * and throws a NullPointerException naming the first one it cannot find; otherwise it wraps them,
 * with the root, in a new instance. The root is also exposed as userlistLayout, so getRoot and
 * that field return the same RelativeLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class UserListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewBrandon Name;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final TextViewBrandon userName;

  @NonNull
  public final RelativeLayout userlistLayout;

  private UserListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextViewBrandon Name,
      @NonNull AppCompatImageView userImage, @NonNull TextViewBrandon userName,
      @NonNull RelativeLayout userlistLayout) {
    this.rootView = rootView;
    this.Name = Name;
    this.userImage = userImage;
    this.userName = userName;
    this.userlistLayout = userlistLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while
    // parent still supplies layout parameters; the view is attached by hand afterwards so bind
    // receives that root.
    View root = inflater.inflate(R.layout.user_list_item, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first missing view,
    // which the code after the block turns into the exception message.
    missingId: {
      id = R.id.Name;
      TextViewBrandon Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.userImage;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextViewBrandon userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root itself serves as userlistLayout; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout userlistLayout = (RelativeLayout) rootView;

      return new UserListItemBinding((RelativeLayout) rootView, Name, userImage, userName,
          userlistLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
