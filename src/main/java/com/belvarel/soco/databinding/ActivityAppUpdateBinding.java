/*
 * Binds the app-update layout, a LinearLayout root holding a background ImageView and four
 * TextViewBrandon views (newUpdateText, noThanks, updateNow, updateText). inflate builds the tree
 * from activity_app_update and calls bind. bind resolves all five ids in order and constructs the
 * binding only when every one is present. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is used exactly as the layout id, imageBackgroud.
   */
  @NonNull
  public final ImageView imageBackgroud;

  @NonNull
  public final TextViewBrandon newUpdateText;

  @NonNull
  public final TextViewBrandon noThanks;

  @NonNull
  public final TextViewBrandon updateNow;

  @NonNull
  public final TextViewBrandon updateText;

  /**
   * Four parameters share the type TextViewBrandon, so their order here must match the call in
   * bind or the fields would hold the wrong views without any compile error.
   */
  private ActivityAppUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBackgroud, @NonNull TextViewBrandon newUpdateText,
      @NonNull TextViewBrandon noThanks, @NonNull TextViewBrandon updateNow,
      @NonNull TextViewBrandon updateText) {
    this.rootView = rootView;
    this.imageBackgroud = imageBackgroud;
    this.newUpdateText = newUpdateText;
    this.noThanks = noThanks;
    this.updateNow = updateNow;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The five lookups run top to bottom and stop at the first miss. Example: if updateNow is
      // absent, the first three pass, the fourth fails, and updateText is never checked.
      id = R.id.imageBackgroud;
      ImageView imageBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroud == null) {
        break missingId;
      }

      id = R.id.newUpdateText;
      TextViewBrandon newUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (newUpdateText == null) {
        break missingId;
      }

      id = R.id.noThanks;
      TextViewBrandon noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.updateNow;
      TextViewBrandon updateNow = ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      id = R.id.updateText;
      TextViewBrandon updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // succeed.
      return new ActivityAppUpdateBinding((LinearLayout) rootView, imageBackgroud, newUpdateText,
          noThanks, updateNow, updateText);
    }
    // getResourceName converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
