/*
 * Keeps typed references to an EditTextBrandon and a ProgressBar in R.layout.loader_edit_text,
 * along with the LinearLayout root under a second name. Both inflate methods create the tree and
 * call bind. bind looks up edit_text, then loader, and throws a NullPointerException naming the
 * first missing id. Otherwise it returns an instance whose loaderEditText field is the same
 * LinearLayout that getRoot returns.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;

public final class LoaderEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextBrandon editText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout loaderEditText;

  private LoaderEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditTextBrandon editText,
      @NonNull ProgressBar loader, @NonNull LinearLayout loaderEditText) {
    this.rootView = rootView;
    this.editText = editText;
    this.loader = loader;
    this.loaderEditText = loaderEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView so that bind receives
    // the new root.
    View root = inflater.inflate(R.layout.loader_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderEditTextBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still set to that view's id; success returns
    // from inside and skips the throw.
    missingId: {
      id = R.id.edit_text;
      EditTextBrandon editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById does not match the root view itself,
      // so this field and rootView always refer to the same object.
      LinearLayout loaderEditText = (LinearLayout) rootView;

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException at the earlier cast.
      return new LoaderEditTextBinding((LinearLayout) rootView, editText, loader,
          loaderEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
