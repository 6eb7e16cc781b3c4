/*
 * Gives typed access to search_empty_view. inflate creates the tree, and bind resolves four
 * children (btn, dark_text, icon_image, light_text) in that order, then wraps them with the
 * LinearLayout root. The first ID that resolves to null ends binding with a NullPointerException
 * naming it, so callers get either every view or none.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class SearchEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView darkText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView lightText;

  private SearchEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull TextView darkText, @NonNull AppCompatImageView iconImage,
      @NonNull TextView lightText) {
    this.rootView = rootView;
    this.btn = btn;
    this.darkText = darkText;
    this.iconImage = iconImage;
    this.lightText = lightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params here; addView attaches it afterwards
    // when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEmptyViewBinding bind(@NonNull View rootView) {
    // Every lookup assigns id before searching, so a failed check leaves the failing ID in id for
    // the message below.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.dark_text;
      TextView darkText = ViewBindings.findChildViewById(rootView, id);
      if (darkText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      // The lookup result is cast to AppCompatImageView on assignment, so the element with
      // icon_image must be that class or a subclass.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.light_text;
      TextView lightText = ViewBindings.findChildViewById(rootView, id);
      if (lightText == null) {
        break missingId;
      }

      // btn, darkText and lightText share the TextView type, so the argument order must follow the
      // constructor's or the fields would point at the wrong text views.
      return new SearchEmptyViewBinding((LinearLayout) rootView, btn, darkText, iconImage,
          lightText);
    }
    // Only a break reaches here; the resource name of the failed id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
