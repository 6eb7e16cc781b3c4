/*
 * Binds the text_tags_view layout, a LinearLayout root holding a bullet image, a FrameLayout
 * stored as progressBar, and a text view. Callers get an instance through inflate, which may
 * attach the root to a parent before calling bind, or by calling bind directly on a root inflated
 * elsewhere. bind checks bullet, progress_bar and text in that order and throws on the first id it
 * cannot find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class TextTagsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bullet;

  /**
   * Declared as FrameLayout; the assignment from the lookup throws ClassCastException if the
   * progress_bar view is of another type.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * Same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout tagsViewLayout;

  @NonNull
  public final TextViewBrandon text;

  private TextTagsViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView bullet,
      @NonNull FrameLayout progressBar, @NonNull LinearLayout tagsViewLayout,
      @NonNull TextViewBrandon text) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.progressBar = progressBar;
    this.tagsViewLayout = tagsViewLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextTagsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, so the root, not the parent, is passed on to bind.
    View root = inflater.inflate(R.layout.text_tags_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextTagsViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bullet;
      ImageView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast sits between lookups but never breaks out. id still holds progress_bar here
      // and is reassigned before the next break.
      LinearLayout tagsViewLayout = (LinearLayout) rootView;

      id = R.id.text;
      TextViewBrandon text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TextTagsViewBinding((LinearLayout) rootView, bullet, progressBar, tagsViewLayout,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
