/*
 * Gives typed access to the children of the social_view layout: five AppCompatEditText fields and
 * three TextInputLayout wrappers under a LinearLayout root. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up the eight children in a fixed order and
 * stops at the first one missing to report it; otherwise it returns a binding that holds all
 * eight. Input layouts are bound only for blog, fb and youtube.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belvarel.soco.R;

public final class SocialViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtBlog;

  @NonNull
  public final AppCompatEditText edtFb;

  @NonNull
  public final AppCompatEditText edtInsta;

  @NonNull
  public final AppCompatEditText edtTwitter;

  @NonNull
  public final AppCompatEditText edtYoutube;

  /**
   * Each input layout is found by its own id anywhere under the root; bind does not check that the
   * matching edit field sits inside it.
   */
  @NonNull
  public final TextInputLayout inputLayoutBlog;

  @NonNull
  public final TextInputLayout inputLayoutFb;

  @NonNull
  public final TextInputLayout inputLayoutYoutube;

  /**
   * The only constructor is private and bind calls it only after every lookup succeeds, so no
   * field of a binding is ever null.
   */
  private SocialViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText edtBlog,
      @NonNull AppCompatEditText edtFb, @NonNull AppCompatEditText edtInsta,
      @NonNull AppCompatEditText edtTwitter, @NonNull AppCompatEditText edtYoutube,
      @NonNull TextInputLayout inputLayoutBlog, @NonNull TextInputLayout inputLayoutFb,
      @NonNull TextInputLayout inputLayoutYoutube) {
    this.rootView = rootView;
    this.edtBlog = edtBlog;
    this.edtFb = edtFb;
    this.edtInsta = edtInsta;
    this.edtTwitter = edtTwitter;
    this.edtYoutube = edtYoutube;
    this.inputLayoutBlog = inputLayoutBlog;
    this.inputLayoutFb = inputLayoutFb;
    this.inputLayoutYoutube = inputLayoutYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, root stays the layout's own root, not the parent, and bind needs that root.
    // parent is used for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.social_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if edt_fb and edt_twitter are both absent,
      // the edt_fb check runs first and only that name appears in the exception.
      id = R.id.edt_blog;
      AppCompatEditText edtBlog = ViewBindings.findChildViewById(rootView, id);
      if (edtBlog == null) {
        break missingId;
      }

      id = R.id.edt_fb;
      AppCompatEditText edtFb = ViewBindings.findChildViewById(rootView, id);
      if (edtFb == null) {
        break missingId;
      }

      id = R.id.edt_insta;
      AppCompatEditText edtInsta = ViewBindings.findChildViewById(rootView, id);
      if (edtInsta == null) {
        break missingId;
      }

      id = R.id.edt_twitter;
      AppCompatEditText edtTwitter = ViewBindings.findChildViewById(rootView, id);
      if (edtTwitter == null) {
        break missingId;
      }

      id = R.id.edt_youtube;
      AppCompatEditText edtYoutube = ViewBindings.findChildViewById(rootView, id);
      if (edtYoutube == null) {
        break missingId;
      }

      id = R.id.input_layout_blog;
      TextInputLayout inputLayoutBlog = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBlog == null) {
        break missingId;
      }

      id = R.id.input_layout_fb;
      TextInputLayout inputLayoutFb = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFb == null) {
        break missingId;
      }

      id = R.id.input_layout_youtube;
      TextInputLayout inputLayoutYoutube = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutYoutube == null) {
        break missingId;
      }

      return new SocialViewBinding((LinearLayout) rootView, edtBlog, edtFb, edtInsta, edtTwitter,
          edtYoutube, inputLayoutBlog, inputLayoutFb, inputLayoutYoutube);
    }
    // getResourceName turns the numeric id back into its full resource name; a missing
    // input_layout_youtube gives a message ending in id/input_layout_youtube.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
